/*
 * A request for a screen capture: onBitmap receives the captured bitmap.
 */
package flutterbridge;

import kotlin.jvm.functions.Function1;

public final class CaptureRequest {
    public final Function1 onBitmap;

    public CaptureRequest(Function1 onBitmap) {
        this.onBitmap = onBitmap;
    }
}
