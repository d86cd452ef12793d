/*
 * Checks SurveyValueMapper.invoke kind by kind under Robolectric, where the integer passed to the
 * constructor selects the mapping. The enum kinds come in pairs: for the i-th class in ROUND_TRIP,
 * kind 2i turns a constant into its lower-case name and kind 2i+1 turns that name back into the
 * same constant, so kinds 0 to 13 cover seven enums. Kinds 14 to 22 name each COMPANION_A enum
 * through its companion. The remaining tests pin the handler filter, the daily pruning of recorded
 * dates in a preference map, file coordinators on canonical paths, entry rendering, and a
 * fallthrough that returns a UUID argument unchanged.
 */
package app.surveys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.posthog.surveys.SurveyAppearancePosition;
import com.posthog.surveys.SurveyAppearanceWidgetType;
import com.posthog.surveys.SurveyMatchType;
import com.posthog.surveys.SurveyQuestionBranchingType;
import com.posthog.surveys.SurveyQuestionType;
import com.posthog.surveys.SurveyRatingDisplayType;
import com.posthog.surveys.SurveySchedule;
import com.posthog.surveys.SurveyTextContentType;
import com.posthog.surveys.SurveyType;

import java.io.File;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import collections.EmptyItems;
import events.SurveyEvent;
import handlers.SurveyEventHandler;
import model.Element;
import properties.PropertyKey;
import properties.PropertyMap;
import replay.ReplayRecorder;
import store.FileCoordinator;

@RunWith(RobolectricTestRunner.class)
public class SurveyValueMapperTest {
    /**
     * Order matters, because a class's index fixes its pair of kinds. For example, SurveySchedule
     * at index 5 is encoded by kind 10 and decoded by kind 11.
     */
    private static final Class[] ROUND_TRIP = {SurveyAppearancePosition.class, SurveyAppearanceWidgetType.class,
            SurveyMatchType.class, SurveyQuestionType.class, SurveyRatingDisplayType.class, SurveySchedule.class,
            SurveyType.class};
    /**
     * Index i maps to kind 14 + i. This list also includes the branching and text-content enums,
     * so SurveyTextContentType at index 7 is kind 21.
     */
    private static final Class[] COMPANION_A = {SurveyAppearancePosition.class, SurveyAppearanceWidgetType.class,
            SurveyMatchType.class, SurveyQuestionBranchingType.class, SurveyQuestionType.class,
            SurveyRatingDisplayType.class, SurveySchedule.class, SurveyTextContentType.class, SurveyType.class};

    private static Object map(int kind, Object value) {
        return new SurveyValueMapper(kind).invoke(value);
    }

    @Test
    public void kinds0To13RoundTripEveryEnum() {
        for (int i = 0; i < ROUND_TRIP.length; i++) {
            for (Object constant : ROUND_TRIP[i].getEnumConstants()) {
                Object value = map(2 * i, constant);
                assertEquals(((Enum) constant).name().toLowerCase(), value);
                // Decoding the encoded name returns the very constant that was encoded, which
                // assertSame checks.
                assertSame(constant, map(2 * i + 1, value));
            }
        }
    }

    @Test
    public void kinds14To22GiveEachValueThroughCompanion() {
        for (int i = 0; i < COMPANION_A.length; i++) {
            for (Object constant : COMPANION_A[i].getEnumConstants()) {
                assertEquals(((Enum) constant).name().toLowerCase(), map(14 + i, constant));
            }
        }
    }

    /**
     * A SurveyEvent that also implements SurveyEventHandler, so kind 23 has something to keep.
     */
    static class HandlingEvent extends SurveyEvent implements SurveyEventHandler {
    }

    @Test
    public void kind23KeepsOnlyHandlers() {
        HandlingEvent handler = new HandlingEvent();
        // Kind 23 returns its argument only when it is a handler and null otherwise, so it acts as
        // a type filter.
        assertSame(handler, map(23, handler));
        assertNull(map(23, new SurveyEvent()));
    }

    @Test
    public void kind24KeepsTodayOnlyAndCountsKept() {
        String today = ReplayRecorder.formatDate(System.currentTimeMillis());
        PropertyKey a = new PropertyKey("a"), b = new PropertyKey("b"), old = new PropertyKey("old"), text = new PropertyKey("text");
        PropertyMap prefs = new PropertyMap();
        prefs.set(a, Set.of("2001-01-01", today));
        prefs.set(b, Set.of(today));
        prefs.set(old, Set.of("2001-01-01"));
        prefs.set(text, "kept");
        // Within every set-valued entry, only today's date survives and entries left empty are
        // removed; non-set values such as text are kept. The count of kept entries, a and b here
        // so 2, is stored as a Long under recordedDaysKey.
        assertNull(new SurveyValueMapper(new ReplayRecorder()).invoke(prefs));
        assertEquals(Set.of(today), prefs.get(a));
        // The surviving set rejects additions, so callers must replace it rather than change it in
        // place.
        assertThrows(UnsupportedOperationException.class, () -> ((Set) prefs.get(a)).add("2001-01-02"));
        assertNull(prefs.get(old));
        assertEquals("kept", prefs.get(text));
        assertEquals(2L, prefs.get(ReplayRecorder.recordedDaysKey));
    }

    @Test
    public void kind24RemovesCountWhenNoneKept() {
        PropertyMap prefs = new PropertyMap();
        prefs.set(new PropertyKey("old"), Set.of("2001-01-01"));
        prefs.set(ReplayRecorder.recordedDaysKey, 3L);
        // When no entry keeps a date, both the stale entry and the earlier day count are removed,
        // leaving the map empty.
        map(24, prefs);
        assertTrue(prefs.asMap().isEmpty());
    }

    @Test
    public void kind25GivesCoordinatorOnCanonicalPath() throws IOException {
        File base = new File(System.getProperty("java.io.tmpdir")).getCanonicalFile();
        // The coordinator's path is the canonical form, so the x/.. detour collapses to base/logs.
        // The base directory is made canonical first so both sides of the comparison are in the
        // same form.
        FileCoordinator coordinator = (FileCoordinator) map(25, new File(base, "x/../logs"));
        assertEquals(new File(base, "logs").getPath(), coordinator.filePath);
    }

    @Test
    public void kind25ErrorsReachCallerUnwrapped() {
        File broken = new File("broken") {
            @Override
            public File getCanonicalFile() throws IOException {
                throw new IOException("no path");
            }
        };
        // The IOException from canonicalisation reaches the caller as itself, not wrapped in
        // another type, and a non-File argument fails with ClassCastException.
        Exception thrown = assertThrows(Exception.class, () -> map(25, broken));
        assertEquals(IOException.class, thrown.getClass());
        assertThrows(ClassCastException.class, () -> map(25, "not a file"));
    }

    @Test
    public void kind26GivesEmptyItems() {
        // Given the application context, kind 26 returns the shared EmptyItems instance.
        assertSame(EmptyItems.INSTANCE, map(26, RuntimeEnvironment.getApplication()));
    }

    @Test
    public void kind27RendersEntries() {
        PropertyKey key = new PropertyKey("count");
        // Each entry renders as two spaces, the key name, " = " and the value. Byte arrays render
        // element by element as signed values, and a null value renders as the word null.
        assertEquals("  count = 5", map(27, new AbstractMap.SimpleEntry(key, 5)));
        assertEquals("  count = [1, -2, 3]", map(27, new AbstractMap.SimpleEntry(key, new byte[] {1, -2, 3})));
        assertEquals("  count = null", map(27, new AbstractMap.SimpleEntry(key, null)));
    }

    @Test
    public void kind28GivesUnitAndOtherKindsGiveUuidBack() {
        // Kind 28 returns Unit for an Element, while kind 99, outside the named cases, returns the
        // same UUID instance it was given.
        assertSame(Unit.INSTANCE, map(28, new Element()));
        UUID id = UUID.randomUUID();
        assertSame(id, map(99, id));
    }
}
