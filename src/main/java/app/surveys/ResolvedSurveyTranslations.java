/*
 * Holds the result of resolving survey translations: the key that matched, the survey-level
 * translation and the list of question translations, with equality and hashing over all three.
 */
package app.surveys;

import com.posthog.surveys.SurveyTranslation;

import java.util.ArrayList;

import checks.NullChecks;

public final class ResolvedSurveyTranslations {
    public final ArrayList questions;
    public final String matchedKey;
    public final SurveyTranslation survey;

    public ResolvedSurveyTranslations(String matchedKey, SurveyTranslation survey, ArrayList questions) {
        this.matchedKey = matchedKey;
        this.survey = survey;
        this.questions = questions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ResolvedSurveyTranslations)) {
                return false;
            } else {
                ResolvedSurveyTranslations resolvedSurveyTranslations = (ResolvedSurveyTranslations) obj;
                String matchedKey = this.matchedKey;
                String matchedKey2 = resolvedSurveyTranslations.matchedKey;
                if (!NullChecks.equal(matchedKey, matchedKey2)) {
                    return false;
                } else {
                    if (!NullChecks.equal(this.survey, resolvedSurveyTranslations.survey)) {
                        return false;
                    } else {
                        // questions is compared with its own equals and is never null-checked, so
                        // it must be non-null for equals to work.
                        if (!this.questions.equals(resolvedSurveyTranslations.questions)) {
                            return false;
                        } else {
                            return true;
                        }
                    }
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        String str = this.matchedKey;
        int hashCode = 0;
        int i;
        if (str == null) {
            i = 0;
        } else {
            i = str.hashCode();
        }
        i = i * 31;
        SurveyTranslation surveyTranslation = this.survey;
        if (surveyTranslation != null) {
            hashCode = surveyTranslation.hashCode();
        }
        // Combines the fields as (h(matchedKey) * 31 + h(survey)) * 31 + h(questions), with 0 for
        // a null key or survey. Field hashes 1, 2 and 3 give (31 + 2) * 31 + 3 = 1026.
        return this.questions.hashCode() + ((i + hashCode) * 31);
    }

    @Override
    public final String toString() {
        return "ResolvedSurveyTranslations(matchedKey=" + this.matchedKey + ", survey=" + this.survey + ", questions=" + this.questions + ")";
    }
}
