/*
 * Stand-in for the outside survey enum of how a rating question is shown; each constant carries its wire value.
 */
package com.posthog.surveys;

public enum SurveyRatingDisplayType {
    NUMBER("number"),
    EMOJI("emoji");

    private final String value;

    SurveyRatingDisplayType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static final class Companion {
        /** The constant with the given value, or null for an unknown value. */
        public static SurveyRatingDisplayType fromValue(String value) {
            for (SurveyRatingDisplayType item : values()) {
                if (item.value.equals(value)) {
                    return item;
                }
            }
            return null;
        }

        /** The constant's wire value. */
        public static String a(SurveyRatingDisplayType item) {
            return item.value;
        }
    }
}
