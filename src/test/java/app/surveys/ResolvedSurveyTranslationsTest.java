/*
 * Checks the value semantics of ResolvedSurveyTranslations: equals, hashCode and toString over its
 * matched key, survey translation and questions, and how a null key and survey are handled.
 */
package app.surveys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.posthog.surveys.SurveyTranslation;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ResolvedSurveyTranslationsTest {
    private static ResolvedSurveyTranslations resolved(String key, String name, List questions) {
        // Each instance gets its own ArrayList, so equality must compare contents; a null name
        // gives a null survey.
        return new ResolvedSurveyTranslations(key, name == null ? null : new SurveyTranslation(name, "d"), new ArrayList(questions));
    }

    @Test
    public void equalFieldsGiveEqualObjectsHashAndText() {
        ResolvedSurveyTranslations a = resolved("fr", "Nom", List.of("q1"));
        ResolvedSurveyTranslations b = resolved("fr", "Nom", List.of("q1"));
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertEquals("ResolvedSurveyTranslations(matchedKey=fr, survey=SurveyTranslation(name=Nom, description=d), questions=[q1])",
                a.toString());
    }

    @Test
    public void differsWhenAnyOneFieldDiffers() {
        ResolvedSurveyTranslations a = resolved("fr", "Nom", List.of("q1"));
        assertNotEquals(a, resolved("de", "Nom", List.of("q1")));
        assertNotEquals(a, resolved("fr", "Name", List.of("q1")));
        assertNotEquals(a, resolved("fr", "Nom", List.of("q2")));
        // An object of another type is never equal.
        assertNotEquals(a, "fr");
    }

    @Test
    public void nullKeyAndSurveyHashAsZero() {
        ResolvedSurveyTranslations a = resolved(null, null, List.of("q1"));
        // A null key and survey add nothing to the hash, which leaves exactly the question list's
        // hash.
        assertEquals(List.of("q1").hashCode(), a.hashCode());
        assertEquals(a, resolved(null, null, List.of("q1")));
    }
}
