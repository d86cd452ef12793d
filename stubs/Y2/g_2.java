/*
 * Stand-in for the Flutter engine's event sink: a says whether it has ended, b is its stream.
 */
package Y2;

import java.util.concurrent.atomic.AtomicBoolean;

public class g_2 {
    public final AtomicBoolean a = new AtomicBoolean();
    public h_2 b;
}
