/*
 * Stand-in for the outside survey enum of the kind of widget that opens a survey; each constant carries its wire value.
 */
package com.posthog.surveys;

public enum SurveyAppearanceWidgetType {
    BUTTON("button"),
    TAB("tab"),
    SELECTOR("selector");

    private final String value;

    SurveyAppearanceWidgetType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static final class Companion {
        /** The constant with the given value, or null for an unknown value. */
        public static SurveyAppearanceWidgetType fromValue(String value) {
            for (SurveyAppearanceWidgetType item : values()) {
                if (item.value.equals(value)) {
                    return item;
                }
            }
            return null;
        }

        /** The constant's wire value. */
        public static String a(SurveyAppearanceWidgetType item) {
            return item.value;
        }
    }
}
