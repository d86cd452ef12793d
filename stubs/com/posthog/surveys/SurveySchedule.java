/*
 * Stand-in for the outside survey enum of how often a survey may be shown; each constant carries its wire value.
 */
package com.posthog.surveys;

public enum SurveySchedule {
    ONCE("once"),
    RECURRING("recurring"),
    ALWAYS("always");

    private final String value;

    SurveySchedule(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static final class Companion {
        /** The constant with the given value, or null for an unknown value. */
        public static SurveySchedule fromValue(String value) {
            for (SurveySchedule item : values()) {
                if (item.value.equals(value)) {
                    return item;
                }
            }
            return null;
        }

        /** The constant's wire value. */
        public static String a(SurveySchedule item) {
            return item.value;
        }
    }
}
