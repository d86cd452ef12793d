/*
 * Reads the current session snapshot from a root View: its laid-out width and height and the
 * density of the display it is shown on.
 */
package replaycontrol;

import android.view.View;

import replaysession.SessionSnapshot;

public class SnapshotSource {
    public final View root;

    public SnapshotSource(View root) {
        this.root = root;
    }

    public SessionSnapshot current() {
        return new SessionSnapshot(root.getWidth(), root.getHeight(), root.getResources().getDisplayMetrics().density, false);
    }
}
