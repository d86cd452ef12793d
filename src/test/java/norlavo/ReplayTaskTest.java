/*
 * Checks ReplayTask under Robolectric, where a trailing integer kind on the constructor picks what
 * invoke does, and ReplayCallback kind 0 forwards every reported result into the shared results
 * list. Tests are grouped by kind: running a supplied action, writing a session snapshot,
 * refreshing the active session after a layout change, limiting reloads, comparing mask layouts
 * between draws, collecting mask rects, pushing identity over the bridge channel and delivering a
 * bitmap. Kind 2 posts work to the main looper, so its tests idle the looper before asserting. The
 * static bridge channel is cleared after each test, so no test sees a channel set by another.
 */
package norlavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import analytics.EventTracker;
import analytics.TrackerConfig;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import callbacks.CompletionCallback;

import flutterbridge.CaptureRequest;
import flutterbridge.FlutterBridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import logging.Logger;

import masking.MaskCollector;
import masking.MaskConfig;
import masking.MaskOptions;
import masking.ViewMasker;

import maskstate.DrawTracker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import replaycontrol.ReplayCoordinator;
import replaycontrol.ReplayHost;
import replaycontrol.ReplaySession;
import replaycontrol.SnapshotSource;

import replaysession.ReplayMode;
import replaysession.SessionSnapshot;

import timing.Clock;

@RunWith(RobolectricTestRunner.class)
public class ReplayTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> results = new ArrayList<>();
    /**
     * Every result reported through the callback is appended to results in order, so tests can
     * check both the values and how many there were.
     */
    private final Function1<Object, Object> onResult = value -> results.add(value);
    private final ReplayCallback callback = new ReplayCallback(0, onResult);
    private final ReplayRecorder recorder = new ReplayRecorder();

    @After
    public void detachEngine() {
        // The bridge channel is static, so a channel left set here would carry over into later
        // kind 6 tests.
        FlutterBridge.channel = null;
    }

    // kind 0

    @Test
    public void kind0ReportsTheActionsResult() {
        new ReplayTask((Function0<Object>) () -> "done", callback, recorder, 0).invoke();
        assertEquals(List.of("done"), results);
    }

    @Test
    public void kind0ReportsFailuresAndUnitAsNull() {
        IllegalStateException failure = new IllegalStateException("broken");
        // A thrown exception is reported as the exception object itself instead of being rethrown,
        // and a Unit result is reported as null.
        new ReplayTask((Function0<Object>) () -> { throw failure; }, callback, recorder, 0).invoke();
        new ReplayTask((Function0<Object>) () -> Unit.INSTANCE, callback, recorder, 0).invoke();
        assertSame(failure, results.get(0));
        assertNull(results.get(1));
    }

    // kind 1

    @Test
    public void kind1WritesTheSnapshot() {
        SessionSnapshot first = new SessionSnapshot(100, 200, 2f, false);
        SessionSnapshot second = new SessionSnapshot(300, 400, 3f, false);
        new ReplayTask(first, callback, recorder, 1).invoke();
        assertSame(first, recorder.snapshotWriter.written);
        // The three-argument constructor with the recorder first writes the snapshot the same way
        // as kind 1, and the second write reports null through the callback.
        new ReplayTask(recorder, second, callback).invoke();
        assertSame(second, recorder.snapshotWriter.written);
        assertEquals(2, results.size());
        assertNull(results.get(1));
    }

    // kind 2

    private View laidOut(View view, int width, int height) {
        // Exact measure specs plus a layout at the origin give the view exactly width by height
        // pixels without attaching it to a window.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        return view;
    }

    private final List<SessionSnapshot> announced = new ArrayList<>();
    /**
     * Snapshots the coordinator announces are collected in announced, in order.
     */
    private final ReplayCoordinator coordinator = new ReplayCoordinator(new ReplayHost(recorder), announced::add);
    /**
     * Completion kind 2 reports through callback, so kind 2 outcomes show up in results.
     */
    private final CompletionCallback completion = new CompletionCallback(2, callback, recorder);

    private ReplaySession activeSession(SnapshotSource source, SessionSnapshot stored) {
        ReplaySession session = new ReplaySession(source, stored);
        // The coordinator refreshes only the session stored here, and the inactive-session test
        // shows that other sessions are left untouched.
        coordinator.activeSession = session;
        return session;
    }

    @Test
    public void kind2DensityChangeAlonePostsARecorderTaskAndRecords() {
        float density = context.getResources().getDisplayMetrics().density;
        // The view has the stored size but the stored density is one higher than the real one, so
        // density is the only difference.
        ReplaySession session = activeSession(new SnapshotSource(laidOut(new View(context), 320, 480)),
                new SessionSnapshot(320, 480, density + 1, false));

        // Invoke itself applies nothing; the recorder update waits for a task posted to the main
        // looper.
        new ReplayTask(coordinator, session, completion, 2).invoke();
        assertNull(recorder.appliedSnapshot);
        // After the looper runs, the session holds a snapshot with the real density. That snapshot
        // is applied, announced once and switches the mode to RECORD, and the completion reports
        // null.
        shadowOf(Looper.getMainLooper()).idle();

        SessionSnapshot latest = session.snapshot;
        assertEquals(density, latest.density, 0f);
        assertSame(latest, recorder.appliedSnapshot);
        assertEquals(List.of(latest), announced);
        assertEquals(ReplayMode.RECORD, session.mode);
        assertEquals(Collections.singletonList(null), results);
    }

    @Test
    public void kind2InactiveOrUnchangedSessionPostsNothing() {
        float density = context.getResources().getDisplayMetrics().density;
        SessionSnapshot stored = new SessionSnapshot(320, 480, density, false);
        SnapshotSource source = new SnapshotSource(laidOut(new View(context), 320, 480));
        // other is not the active session, since the coordinator holds one with no snapshot. So
        // its snapshot, its mode and the announcements all stay untouched.
        ReplaySession other = new ReplaySession(source, stored);
        activeSession(source, null);

        new ReplayTask(coordinator, other, completion, 2).invoke();
        assertSame(stored, other.snapshot);
        assertNull(other.mode);
        assertTrue(announced.isEmpty());

        ReplaySession same = activeSession(source, stored);
        // Size and density match the stored snapshot, so nothing is applied, yet the mode still
        // becomes RECORD. Both runs report through completion, which gives two nulls.
        new ReplayTask(coordinator, same, completion, 2).invoke();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(recorder.appliedSnapshot);
        assertEquals(ReplayMode.RECORD, same.mode);
        assertEquals(Arrays.asList(null, null), results);
    }

    @Test
    public void kind2FailingSnapshotSourceDeactivatesTheCoordinator() {
        IllegalStateException failure = new IllegalStateException("root detached");
        // When current() throws, the coordinator is marked inactive, the exception itself is
        // reported as the result and the session mode stays unset.
        ReplaySession session = activeSession(new SnapshotSource(null) {
            @Override
            public SessionSnapshot current() {
                throw failure;
            }
        }, new SessionSnapshot(1, 1, 1f, false));

        new ReplayTask(coordinator, session, completion, 2).invoke();
        assertFalse(coordinator.active);
        assertEquals(List.of(failure), results);
        assertNull(session.mode);
    }

    // kind 3

    private static Clock at(long millis) {
        return new Clock() {
            @Override
            public long now() {
                return millis;
            }
        };
    }

    /**
     * Kind 3 takes the event name, the tracker and a shared flag, and returns whether a reload was
     * allowed.
     */
    private boolean reload(String name, EventTracker tracker, Ref.BooleanRef flag) {
        return (Boolean) new ReplayTask(name, tracker, flag, 3).invoke();
    }

    @Test
    public void kind3AllowsOneReloadPer30Seconds() {
        // A reload is allowed only once 30 seconds have passed since lastReloadAt. At 125000 the
        // gap from 100000 is 25000 ms, which is too early; at 130000 it is exactly 30000 and
        // allowed, which sets the flag and reloadPending. A second try on the same tracker returns
        // false and resets the flag to false.
        Ref.BooleanRef flag = new Ref.BooleanRef();
        EventTracker early = new EventTracker(new TrackerConfig(at(125_000)));
        early.lastReloadAt = 100_000L;
        EventTracker due = new EventTracker(new TrackerConfig(at(130_000)));
        due.lastReloadAt = 100_000L;

        assertFalse(reload("$screen", early, flag));
        assertTrue(reload("$screen", due, flag));
        assertTrue(flag.element);
        assertTrue(due.reloadPending);
        assertFalse(reload("$screen", due, flag));
        assertFalse(flag.element);
    }

    @Test
    public void kind3ExcludedNamesLeaveTheFlag() {
        Ref.BooleanRef flag = new Ref.BooleanRef();
        flag.element = true;
        EventTracker tracker = new EventTracker(new TrackerConfig(at(0)));

        // For these two names the call returns false and leaves the flag true, unlike the rejected
        // $screen reload above, which reset it. Nothing is marked pending.
        assertFalse(reload("$snapshot", tracker, flag));
        assertFalse(reload("screen_viewed", tracker, flag));
        assertTrue(flag.element);
        assertFalse(tracker.reloadPending);
    }

    // kind 4 and 5

    private final MaskConfig maskConfig = new MaskConfig(new MaskOptions(true, false), new Logger());
    private final ViewMasker masker = new ViewMasker(maskConfig);

    /**
     * Adds a 50 by 20 text view at the given margins, so its rect in root coordinates is (left,
     * top, left + 50, top + 20).
     */
    private TextView label(FrameLayout root, int left, int top) {
        TextView text = new TextView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(50, 20);
        params.leftMargin = left;
        params.topMargin = top;
        root.addView(text, params);
        return text;
    }

    /** A text view at (10, 10) and an image view at (0, 0), shown in an activity window. */
    private FrameLayout screen() {
        FrameLayout root = new FrameLayout(context);
        label(root, 10, 10);
        root.addView(new ImageView(context), new FrameLayout.LayoutParams(40, 40));
        // Attaching to an activity window gives real screen locations, and the explicit layout
        // afterwards fixes root at 200 by 200.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(root);
        laidOut(root, 200, 200);
        return root;
    }

    /** The screen rect of the given rect of root. */
    private static Rect onScreen(View root, int left, int top, int right, int bottom) {
        int[] origin = new int[2];
        // Shifts the rect by root's on-screen origin, because the expected mask rects are in
        // screen coordinates.
        root.getLocationOnScreen(origin);
        return new Rect(left + origin[0], top + origin[1], right + origin[0], bottom + origin[1]);
    }

    @Test
    public void kind4SameLayoutKeepsTheBaselineValid() {
        FrameLayout root = screen();
        DrawTracker tracker = new DrawTracker();

        // Two draws of an unchanged layout count 2 and keep the first draw's text rect, (10,
        // 10)-(60, 30) shifted to screen coordinates, as the baseline. The baseline stays valid
        // and no checks are left pending.
        new ReplayTask(masker, root, tracker, 4).invoke();
        new ReplayTask(masker, root, tracker, 4).invoke();
        assertEquals(2, tracker.drawCount);
        assertEquals(List.of(onScreen(root, 10, 10, 60, 30)), tracker.comparison.baseline);
        assertFalse(tracker.comparison.invalidated);
        assertEquals(0, tracker.comparison.pendingChecks);
    }

    @Test
    public void kind4ChangedMaskedViewsInvalidateTheBaseline() {
        FrameLayout moved = screen();
        DrawTracker movedTracker = new DrawTracker();
        new ReplayTask(masker, moved, movedTracker, 4).invoke();
        // Moving the masked text view 5 pixels right between draws changes its rect, which
        // invalidates the baseline.
        moved.getChildAt(0).offsetLeftAndRight(5);
        new ReplayTask(masker, moved, movedTracker, 4).invoke();
        assertTrue(movedTracker.comparison.invalidated);

        FrameLayout added = screen();
        DrawTracker addedTracker = new DrawTracker();
        new ReplayTask(masker, added, addedTracker, 4).invoke();
        // A second text view added and laid out before the next draw also invalidates the
        // baseline, and no check is left pending afterwards.
        label(added, 10, 100);
        laidOut(added, 200, 200);
        new ReplayTask(masker, added, addedTracker, 4).invoke();
        assertTrue(addedTracker.comparison.invalidated);
        assertEquals(0, addedTracker.comparison.pendingChecks);

        DrawTracker released = new DrawTracker();
        new ReplayTask(masker, moved, released, 4).invoke();
        // Once the tracker is marked released, the same move no longer invalidates the baseline
        // and nothing is queued.
        released.released = true;
        moved.getChildAt(0).offsetLeftAndRight(5);
        new ReplayTask(masker, moved, released, 4).invoke();
        assertFalse(released.comparison.invalidated);
        assertEquals(0, released.comparison.pendingChecks);
    }

    @Test
    public void kind5WalksAFreshCollector() {
        MaskConfig both = new MaskConfig(new MaskOptions(true, true), new Logger());
        FrameLayout root = screen();
        // The collector lists the text rect first and the image rect, (0, 0)-(40, 40), second, in
        // screen coordinates.
        MaskCollector collector = (MaskCollector) new ReplayTask(both, new ViewMasker(both), root, 5).invoke();
        assertEquals(List.of(onScreen(root, 10, 10, 60, 30), onScreen(root, 0, 0, 40, 40)), collector.rects);
    }

    // kind 6

    @Test
    public void kind6PushesIdentityOverTheChannel() {
        Y2.q_2 channel = new Y2.q_2();
        FlutterBridge.channel = channel;
        // The call sends pushIdentityProvider with distinctId and appId, and on success reports
        // nothing through onResult.
        new ReplayTask(onResult, "user-1", "app-9", 6).invoke();
        assertEquals(List.of(List.of("pushIdentityProvider", Map.of("distinctId", "user-1", "appId", "app-9"))), channel.calls);
        assertTrue(results.isEmpty());
    }

    @Test
    public void kind6FailsWithoutOrOnAFailingChannel() {
        // With no channel set, the failure is reported through onResult as an
        // IllegalStateException instead of being thrown.
        new ReplayTask(onResult, "user-1", "app-9", 6).invoke();
        FlutterBridge.channel = new Y2.q_2() {
            @Override
            public void a(String method, Object arguments, X2.g_2 result) {
                throw new IllegalArgumentException("codec");
            }
        };
        // A channel that throws has its message wrapped in an IllegalStateException that names the
        // method, so codec becomes "pushIdentityProvider dispatch failed: codec".
        new ReplayTask(onResult, "user-1", "app-9", 6).invoke();
        assertEquals("no Flutter engine attached", ((IllegalStateException) results.get(0)).getMessage());
        assertEquals("pushIdentityProvider dispatch failed: codec", ((IllegalStateException) results.get(1)).getMessage());
    }

    // other kinds

    @Test
    public void otherKindsDeliverTheBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // Kind 7, outside the listed cases, hands the bitmap unchanged to the capture request's
        // callback.
        new ReplayTask(new FlutterBridge(), bitmap, new CaptureRequest(onResult), 7).invoke();
        assertEquals(List.of(bitmap), results);
    }
}
