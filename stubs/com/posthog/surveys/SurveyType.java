/*
 * Stand-in for the outside survey enum of the type of a survey; each constant carries its wire value.
 */
package com.posthog.surveys;

public enum SurveyType {
    POPOVER("popover"),
    API("api"),
    WIDGET("widget");

    private final String value;

    SurveyType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static final class Companion {
        /** The constant with the given value, or null for an unknown value. */
        public static SurveyType fromValue(String value) {
            for (SurveyType item : values()) {
                if (item.value.equals(value)) {
                    return item;
                }
            }
            return null;
        }

        /** The constant's wire value. */
        public static String a(SurveyType item) {
            return item.value;
        }
    }
}
