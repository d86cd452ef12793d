/*
 * Writes the library's messages to android.util.Log under one tag.
 */
package logging;

import android.util.Log;

public class Logger {
    public static final String TAG = "Logger";

    public void log(String message) {
        Log.i(TAG, message);
    }
}
