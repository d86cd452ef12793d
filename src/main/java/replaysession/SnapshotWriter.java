/*
 * Writes a session snapshot: keeps it as the last one written, then completes with null (success).
 */
package replaysession;

import callbacks.CompletionCallback;

public final class SnapshotWriter {
    public SessionSnapshot written;

    public void write(SessionSnapshot snapshot, CompletionCallback completion) {
        written = snapshot;
        completion.complete(null);
    }
}
