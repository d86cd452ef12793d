/*
 * A request for a screen capture: onBitmap receives the captured bitmap.
 */
package flutterbridge;

import y3.l_2;

public final class CaptureRequest {
    public final l_2 onBitmap;

    public CaptureRequest(l_2 onBitmap) {
        this.onBitmap = onBitmap;
    }
}
