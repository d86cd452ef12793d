/*
 * Stand-in for the outside survey enum of the format of a survey's text; each constant carries its wire value.
 */
package com.posthog.surveys;

public enum SurveyTextContentType {
    HTML("html"),
    TEXT("text");

    private final String value;

    SurveyTextContentType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static final class Companion {
        /** The constant with the given value, or null for an unknown value. */
        public static SurveyTextContentType fromValue(String value) {
            for (SurveyTextContentType item : values()) {
                if (item.value.equals(value)) {
                    return item;
                }
            }
            return null;
        }

        /** The constant's wire value. */
        public static String a(SurveyTextContentType item) {
            return item.value;
        }
    }
}
