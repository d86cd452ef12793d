/*
 * Coordinates the replay sessions: which session is active, the host whose recorder records it,
 * the listener told of each new snapshot, and whether the coordinator is active at all.
 */
package replaycontrol;

import replaysession.ReplayMode;

public final class ReplayCoordinator {
    public ReplaySession activeSession;
    public final ReplayHost host;
    public final SnapshotListener listener;
    public boolean active = true;

    public ReplayCoordinator(ReplayHost host, SnapshotListener listener) {
        this.host = host;
        this.listener = listener;
    }

    /** Moves session into mode. */
    public void moveTo(ReplaySession session, ReplayMode mode) {
        session.mode = mode;
    }

    public static void setActive(ReplayCoordinator coordinator, boolean active) {
        coordinator.active = active;
    }
}
