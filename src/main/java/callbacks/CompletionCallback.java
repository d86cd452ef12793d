/*
 * Completes a recorder operation for its caller: a null outcome is success and answers the
 * callback with null; an Exception outcome is reported through ReplayRecorder.notifyFailure.
 */
package callbacks;

import norlavo.ReplayCallback;
import norlavo.ReplayRecorder;

public final class CompletionCallback {
    public final int kind;
    public final ReplayCallback callback;
    public final ReplayRecorder recorder;

    public CompletionCallback(int kind, ReplayCallback callback, ReplayRecorder recorder) {
        this.kind = kind;
        this.callback = callback;
        this.recorder = recorder;
    }

    public void complete(Object outcome) {
        if (outcome == null) {
            callback.b(null);
        } else {
            ReplayRecorder.notifyFailure(callback, (Exception) outcome);
        }
    }
}
