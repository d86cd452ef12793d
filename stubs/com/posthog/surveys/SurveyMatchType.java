/*
 * Stand-in for the outside survey enum of how a survey's targeting value is matched; each constant carries its wire value.
 */
package com.posthog.surveys;

public enum SurveyMatchType {
    REGEX("regex"),
    NOT_REGEX("not_regex"),
    EXACT("exact"),
    IS_NOT("is_not"),
    ICONTAINS("icontains"),
    NOT_ICONTAINS("not_icontains");

    private final String value;

    SurveyMatchType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static final class Companion {
        /** The constant with the given value, or null for an unknown value. */
        public static SurveyMatchType fromValue(String value) {
            for (SurveyMatchType item : values()) {
                if (item.value.equals(value)) {
                    return item;
                }
            }
            return null;
        }

        /** The constant's wire value. */
        public static String a(SurveyMatchType item) {
            return item.value;
        }
    }
}
