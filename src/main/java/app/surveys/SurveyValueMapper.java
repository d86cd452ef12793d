/*
 * Converts one value per call, and the kind fixed at construction picks the branch of invoke, so
 * one class serves as many separate functions. Kinds 0–13 map each survey enum to its string value
 * and back, and kind 24 trims stored per-day sets to today's date and recounts them. Kind 25
 * builds a FileCoordinator from a canonical path, and kind 27 renders a property entry as an
 * indented text line. Each branch casts its argument to the type it expects, so the wrong type for
 * a kind fails with ClassCastException. Any exception, checked or not, leaves invoke as it was
 * thrown, through sneakyThrow.
 */
package app.surveys;

import handlers.SurveyEventHandler;

import replay.ReplayRecorder;

import store.FileCoordinator;

import android.content.Context;

import com.posthog.surveys.SurveyAppearancePosition;
import com.posthog.surveys.SurveyAppearanceWidgetType;
import com.posthog.surveys.SurveyMatchType;
import com.posthog.surveys.SurveyQuestionBranchingType;
import com.posthog.surveys.SurveyQuestionType;
import com.posthog.surveys.SurveyRatingDisplayType;
import com.posthog.surveys.SurveySchedule;
import com.posthog.surveys.SurveyTextContentType;
import com.posthog.surveys.SurveyType;

import model.Element;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import kotlin.Unit;

import collections.EmptyItems;

import events.SurveyEvent;

import properties.PropertyKey;
import properties.PropertyMap;

import functions.UnaryFunction;

import checks.NullChecks;

public final class SurveyValueMapper implements UnaryFunction {
    /**
     * Selects the branch of invoke; any value outside 0–28 falls to the default branch, which
     * returns its UUID argument.
     */
    public final int kind;

    public SurveyValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                // Each even kind from 0 to 12 maps an enum constant to its value through getValue,
                // and the odd kind after it maps that string back through the same enum's
                // Companion.fromValue, so kinds 0 and 1 undo each other.
                case 0:
                    SurveyAppearancePosition position = (SurveyAppearancePosition) obj;
                    NullChecks.requireArgument("it", position);
                    return position.getValue();
                case 1:
                    String positionName = (String) obj;
                    NullChecks.requireArgument("it", positionName);
                    return SurveyAppearancePosition.Companion.fromValue(positionName);
                case 2:
                    SurveyAppearanceWidgetType widgetType = (SurveyAppearanceWidgetType) obj;
                    NullChecks.requireArgument("it", widgetType);
                    return widgetType.getValue();
                case 3:
                    String widgetTypeName = (String) obj;
                    NullChecks.requireArgument("it", widgetTypeName);
                    return SurveyAppearanceWidgetType.Companion.fromValue(widgetTypeName);
                case 4:
                    SurveyMatchType matchType = (SurveyMatchType) obj;
                    NullChecks.requireArgument("it", matchType);
                    return matchType.getValue();
                case 5:
                    String matchTypeName = (String) obj;
                    NullChecks.requireArgument("it", matchTypeName);
                    return SurveyMatchType.Companion.fromValue(matchTypeName);
                case 6:
                    SurveyQuestionType questionType = (SurveyQuestionType) obj;
                    NullChecks.requireArgument("it", questionType);
                    return questionType.getValue();
                case 7:
                    String questionTypeName = (String) obj;
                    NullChecks.requireArgument("it", questionTypeName);
                    return SurveyQuestionType.Companion.fromValue(questionTypeName);
                case 8:
                    SurveyRatingDisplayType ratingDisplayType = (SurveyRatingDisplayType) obj;
                    NullChecks.requireArgument("it", ratingDisplayType);
                    return ratingDisplayType.getValue();
                case 9:
                    String ratingDisplayTypeName = (String) obj;
                    NullChecks.requireArgument("it", ratingDisplayTypeName);
                    return SurveyRatingDisplayType.Companion.fromValue(ratingDisplayTypeName);
                case 10:
                    SurveySchedule schedule = (SurveySchedule) obj;
                    NullChecks.requireArgument("it", schedule);
                    return schedule.getValue();
                case 11:
                    String scheduleName = (String) obj;
                    NullChecks.requireArgument("it", scheduleName);
                    return SurveySchedule.Companion.fromValue(scheduleName);
                case 12:
                    SurveyType surveyType = (SurveyType) obj;
                    NullChecks.requireArgument("it", surveyType);
                    return surveyType.getValue();
                case 13:
                    String surveyTypeName = (String) obj;
                    NullChecks.requireArgument("it", surveyTypeName);
                    return SurveyType.Companion.fromValue(surveyTypeName);
                case 14:
                    return SurveyAppearancePosition.Companion.a((SurveyAppearancePosition) obj);
                case 15:
                    return SurveyAppearanceWidgetType.Companion.a((SurveyAppearanceWidgetType) obj);
                case 16:
                    return SurveyMatchType.Companion.a((SurveyMatchType) obj);
                case 17:
                    return SurveyQuestionBranchingType.Companion.a((SurveyQuestionBranchingType) obj);
                case 18:
                    return SurveyQuestionType.Companion.a((SurveyQuestionType) obj);
                case 19:
                    return SurveyRatingDisplayType.Companion.a((SurveyRatingDisplayType) obj);
                case 20:
                    return SurveySchedule.Companion.a((SurveySchedule) obj);
                case 21:
                    return SurveyTextContentType.Companion.a((SurveyTextContentType) obj);
                case 22:
                    return SurveyType.Companion.a((SurveyType) obj);
                case 23:
                    SurveyEvent event = (SurveyEvent) obj;
                    // Works as a narrowing filter: an event that is also a SurveyEventHandler is
                    // returned as itself, and any other event, or null, gives null.
                    if (event instanceof SurveyEventHandler) {
                        return (SurveyEventHandler) event;
                    }
                    return null;
                case 24:
                    // Keeps only entries recorded for today. Every Set-valued entry either shrinks
                    // to a one-element set holding today's formatted date or is removed, and
                    // recordCalendarDate counts the ones kept. Entries whose values are not sets
                    // are left alone.
                    PropertyMap preferences = (PropertyMap) obj;
                    long recordCalendarDate = 0;
                    for (Object item : preferences.asMap().entrySet()) {
                        Map.Entry entry = (Map.Entry) item;
                        if (entry.getValue() instanceof Set) {
                            PropertyKey key = (PropertyKey) entry.getKey();
                            Set calendars = (Set) entry.getValue();
                            // Membership is tested against ReplayRecorder.formatDate of the
                            // current time, so a set survives only if it holds today's date as a
                            // string in that same format.
                            String today = ReplayRecorder.formatDate(System.currentTimeMillis());
                            if (calendars.contains(today)) {
                                // keep only today's entry, as an unmodifiable single-element set
                                HashSet todayOnly = new HashSet<>(1);
                                Objects.requireNonNull(today);
                                if (!todayOnly.add(today)) {
                                    throw new IllegalArgumentException("duplicate element: " + today);
                                }
                                // The replacement set is unmodifiable, so code that reads it back
                                // cannot add days to it in place.
                                preferences.set(key, Collections.unmodifiableSet(todayOnly));
                                recordCalendarDate++;
                            } else {
                                preferences.remove(key);
                            }
                        }
                    }
                    // The number of kept entries is written under recordedDaysKey. With two kept
                    // entries the key holds 2L, and with none the key is removed rather than set
                    // to 0.
                    PropertyKey countKey = ReplayRecorder.recordedDaysKey;
                    if (recordCalendarDate == 0) {
                        preferences.remove(countKey);
                        return null;
                    }
                    preferences.set(countKey, Long.valueOf(recordCalendarDate));
                    return null;
                case 25:
                    java.io.File file = (java.io.File) obj;
                    NullChecks.requireArgument("it", file);
                    // getCanonicalFile resolves "." and ".." segments and symbolic links and may
                    // throw IOException, which reaches the caller through sneakyThrow. For
                    // example, "/base/x/../logs" becomes "/base/logs" when no links are involved.
                    String absolutePath = file.getCanonicalFile().getAbsolutePath();
                    NullChecks.requireResult("getAbsolutePath(...)", absolutePath);
                    return new FileCoordinator(absolutePath);
                case 26:
                    Context context = (Context) obj;
                    NullChecks.requireArgument("it", context);
                    // The context is only null-checked, and the result is always the shared
                    // EmptyItems instance, whatever context is given.
                    return EmptyItems.INSTANCE;
                case 27:
                    Map.Entry mapEntry = (Map.Entry) obj;
                    NullChecks.requireArgument("entry", mapEntry);
                    // Builds one line of the form "  name = value" from the key's name. A key
                    // named count with value 5 gives "  count = 5", and a null value gives "
                    // count = null".
                    Object value = mapEntry.getValue();
                    String valueText;
                    if (value instanceof byte[]) {
                        // byte arrays are listed element by element, e.g. "[1, 2, 3]"
                        StringBuilder builder = new StringBuilder();
                        builder.append("[");
                        int count = 0;
                        for (byte element : (byte[]) value) {
                            // count is raised before the test, so the separator goes before every
                            // element except the first.
                            if (++count > 1) {
                                builder.append(", ");
                            }
                            builder.append(String.valueOf(element));
                        }
                        builder.append("]");
                        valueText = builder.toString();
                    } else {
                        // Any other value, including arrays that are not byte[], goes through
                        // String.valueOf, so such arrays print as their identity string.
                        valueText = String.valueOf(mapEntry.getValue());
                    }
                    return "  " + ((PropertyKey) mapEntry.getKey()).name + " = " + valueText;
                case 28:
                    NullChecks.requireArgument("it", (Element) obj);
                    // Only the null check has an effect; the element itself is not used.
                    return Unit.INSTANCE;
                default:
                    UUID uuid = (UUID) obj;
                    NullChecks.requireArgument("it", uuid);
                    return uuid;
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unwrapped, so callers see an IOException from case
            // 25, or a ClassCastException from a wrong argument type, as it is.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Always selects case 24; the recordingUtils argument is neither stored nor used.
     */
    public SurveyValueMapper(ReplayRecorder recordingUtils) {
        this.kind = 24;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally. The RuntimeException return type exists only so that invoke can
        // write "throw sneakyThrow(...)" and pass the compiler's return checks.
        throw (T) thrown;
    }
}
