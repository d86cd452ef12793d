/*
 * Told of each snapshot that a coordinator's active session takes.
 */
package replaycontrol;

import replaysession.SessionSnapshot;

public interface SnapshotListener {
    void onSnapshot(SessionSnapshot snapshot);
}
