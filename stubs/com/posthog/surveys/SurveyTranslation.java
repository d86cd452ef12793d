/*
 * Stand-in for the outside survey translation: a survey's translated name and description, equal by content.
 */
package com.posthog.surveys;

import java.util.Objects;

public class SurveyTranslation {
    public final String name;
    public final String description;

    public SurveyTranslation(String name, String description) {
        this.name = name;
        this.description = description;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SurveyTranslation)) {
            return false;
        }
        SurveyTranslation other = (SurveyTranslation) obj;
        return Objects.equals(name, other.name) && Objects.equals(description, other.description);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, description);
    }

    @Override
    public String toString() {
        return "SurveyTranslation(name=" + name + ", description=" + description + ")";
    }
}
