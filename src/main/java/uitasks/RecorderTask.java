/*
 * Main-thread work on a recorder: run() applies the snapshot to it.
 */
package uitasks;

import norlavo.ReplayRecorder;

import replaysession.SessionSnapshot;

public final class RecorderTask implements Runnable {
    public final int kind;
    public final ReplayRecorder recorder;
    public final SessionSnapshot snapshot;

    public RecorderTask(int kind, ReplayRecorder recorder, SessionSnapshot snapshot) {
        this.kind = kind;
        this.recorder = recorder;
        this.snapshot = snapshot;
    }

    @Override
    public void run() {
        recorder.appliedSnapshot = snapshot;
    }
}
