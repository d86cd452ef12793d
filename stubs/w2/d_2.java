/*
 * Stand-in for the outside session linked to a client: flags i, K and H, and its own client a.
 */
package w2;

import java.util.concurrent.atomic.AtomicBoolean;

public class d_2 {
    public final AtomicBoolean i = new AtomicBoolean();
    public boolean K;
    public boolean H;
    public b_2 a;
}
