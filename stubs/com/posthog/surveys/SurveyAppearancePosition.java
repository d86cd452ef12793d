/*
 * Stand-in for the outside survey enum of where a survey appears on screen; each constant carries its wire value.
 */
package com.posthog.surveys;

public enum SurveyAppearancePosition {
    LEFT("left"),
    RIGHT("right"),
    CENTER("center");

    private final String value;

    SurveyAppearancePosition(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static final class Companion {
        /** The constant with the given value, or null for an unknown value. */
        public static SurveyAppearancePosition fromValue(String value) {
            for (SurveyAppearancePosition item : values()) {
                if (item.value.equals(value)) {
                    return item;
                }
            }
            return null;
        }

        /** The constant's wire value. */
        public static String a(SurveyAppearancePosition item) {
            return item.value;
        }
    }
}
