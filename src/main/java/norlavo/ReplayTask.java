/*
 * Packs one of eight deferred actions into a single task object: a constructor records a kind
 * number plus three untyped slots (owner, subject, sink), and invoke() switches on the kind, casts the
 * slots to the types that kind expects and runs it. The kinds cover running an action and
 * reporting its result to a callback, writing a session snapshot, refreshing a coordinator's
 * active session, throttling tracker reloads for "$"-prefixed event names, a draw-time mask walk
 * checked against a stored baseline, a fresh mask walk, pushing identity values over the Flutter
 * bridge, and delivering a captured bitmap. What each slot holds differs per kind, so callers must
 * pass objects in exactly the order that kind casts them.
 */
package norlavo;

import Y2.n_2;

import analytics.TrackerConfig;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;

import flutterbridge.CaptureRequest;
import flutterbridge.FlutterBridge;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import masking.MaskCollector;
import masking.MaskConfig;
import masking.ViewMasker;

import timing.Clock;

/**
 * Every slot is final and set once in a constructor, so invoke() can run repeatedly but always acts on
 * the same objects.
 */
public final class ReplayTask implements Function0 {

    /**
     * Selects the branch in invoke(); 0 to 6 have their own cases and any other value falls through to
     * bitmap delivery.
     */
    public final int taskKind;
    /**
     * The slots are typed Object because each kind casts them differently; owner is the recorder
     * in kinds 0 and 1 but the completion callback in kind 2.
     */
    public final Object owner;
    public final Object subject;
    public final Object sink;

    /**
     * Returns Unit.INSTANCE except in kind 3, which returns the reload decision as a Boolean, and
     * kind 5, which returns the filled collector.
     */
    @Override
    public final Object invoke() {
        switch (this.taskKind) {
            case 0:
                Function0 action = (Function0) this.subject;
                ReplayCallback callback = (ReplayCallback) this.sink;
                // Any exception from the action goes to the callback through notifyFailure instead
                // of escaping, so success and failure both reach the caller through the same
                // callback.
                try {
                    Object result = action.invoke();
                    // A result that Intrinsics.areEqual matches against Unit.INSTANCE is replaced by null
                    // before it reaches the callback.
                    if (Intrinsics.areEqual(result, Unit.INSTANCE)) {
                        result = null;
                    }
                    callback.b(result);
                } catch (Exception e) {
                    ((ReplayRecorder) this.owner).getClass();
                    ReplayRecorder.notifyFailure(callback, e);
                }
                return Unit.INSTANCE;
            case 1:
                ReplayRecorder recorder = (ReplayRecorder) this.owner;
                replaysession.SessionSnapshot sessionSnapshot = (replaysession.SessionSnapshot) this.subject;
                ReplayCallback resultCallback = (ReplayCallback) this.sink;
                // The completion callback carries both the caller's callback and the recorder; a
                // synchronous throw from write is reported through notifyFailure instead.
                try {
                    recorder.snapshotWriter.write(sessionSnapshot, new callbacks.CompletionCallback(1, resultCallback, recorder));
                } catch (Exception e) {
                    recorder.getClass();
                    ReplayRecorder.notifyFailure(resultCallback, e);
                }
                return Unit.INSTANCE;
            case 2:
                replaycontrol.ReplayCoordinator coordinator = (replaycontrol.ReplayCoordinator) this.subject;
                replaycontrol.ReplaySession activeSession = coordinator.activeSession;
                replaycontrol.ReplaySession session = (replaycontrol.ReplaySession) this.sink;
                callbacks.CompletionCallback completion = (callbacks.CompletionCallback) this.owner;
                // A session that is no longer the coordinator's active one is completed with null,
                // the same value used on success, and nothing else is touched.
                if (activeSession != session) {
                    completion.complete(null);
                } else {
                    try {
                        replaysession.SessionSnapshot latestSnapshot = session.snapshotSource.current();
                        replaysession.SessionSnapshot previousSnapshot = session.snapshot;
                        latestSnapshot.getClass();
                        // A change in width, height or density, or forceRefresh on the stored
                        // snapshot, posts a kind-3 RecorderTask with the new snapshot to the main
                        // thread; a density change alone at the same width and height is enough.
                        if (latestSnapshot.width != previousSnapshot.width || latestSnapshot.height != previousSnapshot.height || latestSnapshot.density != previousSnapshot.density || session.snapshot.forceRefresh) {
                            ReplayRecorder hostRecorder = (ReplayRecorder) coordinator.host.recorder;
                            hostRecorder.getClass();
                            mainthread.MainThread.post(new uitasks.RecorderTask(3, hostRecorder, latestSnapshot));
                        }
                        // The stored snapshot is replaced only after the comparison, which needs
                        // the old values; the listener and the switch to RECORD mode come after.
                        session.snapshot = latestSnapshot;
                        coordinator.listener.onSnapshot(latestSnapshot);
                        coordinator.moveTo(session, replaysession.ReplayMode.RECORD);
                    } catch (Exception e) {
                        replaycontrol.ReplayCoordinator.setActive(coordinator, false);
                        completion.complete(e);
                        return Unit.INSTANCE;
                    }
                    completion.complete(null);
                }
                return Unit.INSTANCE;
            case 3:
                String eventName = (String) this.subject;
                analytics.EventTracker tracker = (analytics.EventTracker) this.sink;
                Ref.BooleanRef reloadFlag = (Ref.BooleanRef) this.owner;
                // Only names for which StringsKt.startsWith holds with "$" reach the throttle, and
                // "$feature_flag_called" and "$snapshot" are excluded; every other name returns
                // false without touching the tracker.
                boolean isSystemEvent = StringsKt.startsWith(eventName, "$", false);
                boolean shouldReload = false;
                if (isSystemEvent) {
                    if (!eventName.equals("$feature_flag_called") && !eventName.equals("$snapshot")) {
                        // Allows at most one reload every 30 seconds while none is pending.
                        synchronized (tracker.reloadLock) {
                            if (!tracker.reloadPending) {
                                Long lastReloadAt = tracker.lastReloadAt;
                                TrackerConfig trackerConfig = tracker.config;
                                Clock clock;
                                // Time comes from the config's clock when both the config and its
                                // clock exist, otherwise from System.currentTimeMillis().
                                long currentTimeMillis = (trackerConfig == null || (clock = trackerConfig.clock) == null) ? System.currentTimeMillis() : clock.now();
                                // With the last reload at 100000 ms and now 125000 ms the gap is
                                // 25000, below 30000, so no reload; at 130000 the gap is exactly
                                // 30000 and one is granted. A null lastReloadAt grants the first
                                // reload when none is pending.
                                if (lastReloadAt == null || currentTimeMillis - lastReloadAt.longValue() >= 30000) {
                                    // Setting reloadPending inside the lock stops concurrent
                                    // callers from also winning; this branch never clears the flag
                                    // or records lastReloadAt.
                                    tracker.reloadPending = true;
                                    shouldReload = true;
                                }
                            }
                        }
                        // The decision is also written to reloadFlag's element, but only for names
                        // that reached the throttle, so excluded names leave it unchanged.
                        reloadFlag.element = shouldReload;
                    }
                }
                return Boolean.valueOf(shouldReload);
            case 4:
                int baselineMismatch = 0;
                ViewMasker masker = (ViewMasker) this.subject;
                View view = (View) this.sink;
                maskstate.DrawTracker drawTracker = (maskstate.DrawTracker) this.owner;
                masker.getClass();
                Intrinsics.checkNotNullParameter(view, "view");
                // Each draw marks the tracker as drawing, bumps drawCount and clears pendingRedraw
                // before deciding again whether a redraw is needed.
                drawTracker.drawing = true;
                drawTracker.drawCount++;
                drawTracker.pendingRedraw = false;
                // The redraw check runs only when captureView returns false or forceMask is set; a
                // redraw is requested when the masker is not suspended, the tracker is not
                // released, and the view has transient state or is animating with an animation
                // that is absent, not yet started, or already ended.
                if (!masker.captureView(view, drawTracker) || drawTracker.forceMask) {
                    masker.config.maskOptions.getClass();
                    boolean redraw = false;
                    if (!masker.isSuspended() && !drawTracker.released) {
                        if (view.hasTransientState() || masker.isAnimating(view)) {
                            Animation animation = view.getAnimation();
                            if (animation == null || !animation.hasStarted()) {
                                redraw = true;
                            } else {
                                Animation currentAnimation = view.getAnimation();
                                if (currentAnimation != null && currentAnimation.hasEnded()) {
                                    redraw = true;
                                }
                            }
                        }
                    }
                    drawTracker.pendingRedraw = redraw;
                }
                // Take the baseline under the lock; the mask walk itself runs outside of it.
                n_2 comparisonTask = null;
                // Only a live, non-invalidated comparison starts a check, and a missing baseline
                // invalidates it instead; pendingChecks rises here and falls after the walk, so it
                // counts walks in flight.
                synchronized (drawTracker.lock) {
                    maskstate.BaselineComparison comparison = drawTracker.comparison;
                    if (comparison != null && !comparison.invalidated && !drawTracker.released) {
                        ArrayList baseline = comparison.baseline;
                        if (baseline != null) {
                            comparison.pendingChecks++;
                            maskstate.FrameKey frame = comparison.frame;
                            Intrinsics.checkNotNullParameter(baseline, "compareBaseline");
                            // The frame and baseline seen under the lock are held in
                            // comparisonTask, so the walk outside the lock uses that same pair.
                            comparisonTask = new n_2();
                            comparisonTask.i_3 = frame;
                            comparisonTask.j_3 = baseline;
                        } else {
                            comparison.invalidated = true;
                        }
                    }
                }
                if (comparisonTask != null) {
                    MaskCollector collector = masker.collector;
                    ArrayList baselineRects = (ArrayList) comparisonTask.j_3;
                    collector.getClass();
                    Intrinsics.checkNotNullParameter(baselineRects, "baselineRects");
                    // The collector is fully reset before reuse (rects, mismatch and finish flags,
                    // the baseline cursor, overflow and the count buffer) so state from an earlier
                    // walk cannot leak into this comparison.
                    collector.rects.clear();
                    collector.mismatched = false;
                    collector.finished = false;
                    collector.baselineRects = baselineRects;
                    collector.baselineIndex = 0;
                    collector.overflowed = false;
                    maskstate.IntBuffer counts = collector.counts;
                    Arrays.fill(counts.values, 0, counts.values.length, 0);
                    counts.count = 0;
                    counts.full = false;
                    try {
                        masker.walk(view, collector, false);
                        if (!collector.mismatched) {
                            ArrayList expectedRects = collector.baselineRects;
                            boolean diverged;
                            // Agreement needs no mismatch during the walk, no overflow, and the
                            // cursor ending exactly at the baseline size; a 5-rect baseline with
                            // baselineIndex 4 after the walk counts as diverged. Without a
                            // baseline list only overflow decides.
                            if (expectedRects == null) {
                                diverged = collector.overflowed;
                            } else if (!collector.overflowed && collector.baselineIndex == expectedRects.size()) {
                                diverged = false;
                            } else {
                                diverged = true;
                            }
                            if (diverged) {
                                baselineMismatch = 1;
                            }
                        } else {
                            baselineMismatch = 1;
                        }
                    } catch (Throwable throwable) {
                        logging.LogFormat.logFailure("Session Replay draw-time mask walk failed: ", throwable, '.', masker.config.logger);
                        baselineMismatch = 1;
                    }
                    maskstate.FrameKey comparedFrame = (maskstate.FrameKey) comparisonTask.i_3;
                    synchronized (drawTracker.lock) {
                        maskstate.BaselineComparison currentComparison = drawTracker.comparison;
                        // The outcome applies only if the tracker still holds a comparison for the
                        // same frame; if it was replaced during the walk, both the decrement and
                        // any invalidation are dropped.
                        if (Intrinsics.areEqual(currentComparison != null ? currentComparison.frame : null, comparedFrame)) {
                            currentComparison.pendingChecks--;
                            if (baselineMismatch != 0) {
                                currentComparison.invalidated = true;
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 5:
                // Walks a fresh collector built from the MaskConfig, with no baseline comparison,
                // and returns it; here subject is the config, sink the masker and owner the view.
                MaskCollector freshCollector = new MaskCollector(false, (MaskConfig) this.subject);
                ((ViewMasker) this.sink).walk((View) this.owner, freshCollector, false);
                return freshCollector;
            case 6:
                Function1 onResult = (Function1) this.subject;
                String distinctId = (String) this.sink;
                String appId = (String) this.owner;
                Y2.q_2 channel = FlutterBridge.channel;
                // Without a channel the callback fails at once; otherwise the distinctId and appId
                // pairs go through MapsKt.mapOf and are sent under "pushIdentityProvider" with a kind-2
                // ReplayCallback wrapping onResult, and a throw while dispatching fails the
                // callback with its message.
                if (channel == null) {
                    results.ResultErrors.fail("no Flutter engine attached", onResult);
                } else {
                    try {
                        channel.a("pushIdentityProvider", MapsKt.mapOf(new Pair("distinctId", distinctId), new Pair("appId", appId)), new ReplayCallback(2, onResult));
                    } catch (Throwable throwable) {
                        results.ResultErrors.fail("pushIdentityProvider dispatch failed: " + throwable.getMessage(), onResult);
                    }
                }
                return Unit.INSTANCE;
            default:
                // Any kind outside 0 to 6 lands here and has the bridge deliver the bitmap for the
                // capture request.
                ((FlutterBridge) this.subject).deliver((Bitmap) this.sink, (CaptureRequest) this.owner);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes the kind at 1, so a snapshot write needs no kind argument.
     */
    public ReplayTask(ReplayRecorder replayRecorder, replaysession.SessionSnapshot sessionSnapshot, ReplayCallback replayCallback) {
        this.taskKind = 1;
        this.owner = replayRecorder;
        this.subject = sessionSnapshot;
        this.sink = replayCallback;
    }

    /**
     * The argument order is subject, sink, owner, then kind, unlike the field order; swapping them
     * sends the wrong objects into the casts in invoke().
     */
    public ReplayTask(Object subject, Object sink, Object owner, int taskKind) {
        this.taskKind = taskKind;
        this.subject = subject;
        this.sink = sink;
        this.owner = owner;
    }
}
