/*
 * The bridge to the Flutter side: the method channel of the attached engine (null until one
 * attaches), the registered listeners, and delivery of captured bitmaps to their requests.
 */
package flutterbridge;

import android.graphics.Bitmap;

import java.util.LinkedHashSet;

public final class FlutterBridge {
    public static Y2.q_2 channel;
    public static final LinkedHashSet<Object> listeners = new LinkedHashSet<>();

    public void deliver(Bitmap bitmap, CaptureRequest request) {
        request.onBitmap.invoke(bitmap);
    }
}
