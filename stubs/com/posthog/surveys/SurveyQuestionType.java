/*
 * Stand-in for the outside survey enum of the type of a survey question; each constant carries its wire value.
 */
package com.posthog.surveys;

public enum SurveyQuestionType {
    OPEN("open"),
    LINK("link"),
    RATING("rating"),
    MULTIPLE_CHOICE("multiple_choice"),
    SINGLE_CHOICE("single_choice");

    private final String value;

    SurveyQuestionType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static final class Companion {
        /** The constant with the given value, or null for an unknown value. */
        public static SurveyQuestionType fromValue(String value) {
            for (SurveyQuestionType item : values()) {
                if (item.value.equals(value)) {
                    return item;
                }
            }
            return null;
        }

        /** The constant's wire value. */
        public static String a(SurveyQuestionType item) {
            return item.value;
        }
    }
}
