/*
 * Stand-in for the outside logger of the surveys config: writes each message to android.util.Log.
 */
package v2;

import android.util.Log;

public class j_2 {
    public static final String TAG = "SurveysConfig";

    public void a(String message) {
        Log.i(TAG, message);
    }
}
