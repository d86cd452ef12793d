/*
 * The bridge to the Flutter side: the method channel of the attached engine (null until one
 * attaches), and delivery of captured bitmaps to their requests.
 */
package flutterbridge;

import android.graphics.Bitmap;

public final class FlutterBridge {
    public static Y2.q_2 channel;

    public void deliver(Bitmap bitmap, CaptureRequest request) {
        request.onBitmap.invoke(bitmap);
    }
}
