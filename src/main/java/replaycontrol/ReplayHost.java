/*
 * What hosts the replay: the recorder (a norlavo.ReplayRecorder) that a coordinator's snapshots
 * are applied to.
 */
package replaycontrol;

public final class ReplayHost {
    public final Object recorder;

    public ReplayHost(Object recorder) {
        this.recorder = recorder;
    }
}
