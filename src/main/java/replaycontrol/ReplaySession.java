/*
 * One replay session: where its snapshots come from, the snapshot it records with now, and its mode
 * (null until a coordinator moves it).
 */
package replaycontrol;

import replaysession.ReplayMode;
import replaysession.SessionSnapshot;

public final class ReplaySession {
    public final SnapshotSource snapshotSource;
    public SessionSnapshot snapshot;
    public ReplayMode mode;

    public ReplaySession(SnapshotSource snapshotSource, SessionSnapshot snapshot) {
        this.snapshotSource = snapshotSource;
        this.snapshot = snapshot;
    }
}
