/*
 * Stand-in for the outside survey enum of where a survey goes after a question; each constant carries its wire value.
 */
package com.posthog.surveys;

public enum SurveyQuestionBranchingType {
    NEXT_QUESTION("next_question"),
    END("end"),
    RESPONSE_BASED("response_based"),
    SPECIFIC_QUESTION("specific_question");

    private final String value;

    SurveyQuestionBranchingType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static final class Companion {
        /** The constant with the given value, or null for an unknown value. */
        public static SurveyQuestionBranchingType fromValue(String value) {
            for (SurveyQuestionBranchingType item : values()) {
                if (item.value.equals(value)) {
                    return item;
                }
            }
            return null;
        }

        /** The constant's wire value. */
        public static String a(SurveyQuestionBranchingType item) {
            return item.value;
        }
    }
}
