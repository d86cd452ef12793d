/*
 * Runs work later on the main (UI) thread, through a Handler on the main looper.
 */
package mainthread;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
