/*
 * Stand-in for the Flutter engine's event stream: k is an AtomicReference holding the active sink,
 * l the event channel (a B0.j_2).
 */
package Y2;

public class h_2 {
    public Object k;
    public Object l;
}
