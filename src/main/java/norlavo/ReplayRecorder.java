/*
 * The session recorder: writes snapshots through its snapshotWriter, holds the snapshot that a
 * RecorderTask last applied, and keeps the events it was handed, in order.
 */
package norlavo;

import java.util.ArrayList;
import java.util.List;

import replayevents.EventContext;
import replayevents.ReplayEvent;
import replaysession.SessionSnapshot;
import replaysession.SnapshotWriter;

public final class ReplayRecorder {
    public final SnapshotWriter snapshotWriter = new SnapshotWriter();
    /** The snapshot the recorder currently records with; null until one is applied. */
    public SessionSnapshot appliedSnapshot;
    public final List<ReplayEvent> events = new ArrayList<>();

    /** Records event, which came in with context. */
    public static void handleEvent(ReplayRecorder recorder, ReplayEvent event, EventContext context) {
        recorder.events.add(event);
    }

    /** Reports a failure to the caller: the exception goes to the callback's onResult. */
    public static void notifyFailure(ReplayCallback callback, Exception failure) {
        callback.onResult.invoke(failure);
    }
}
