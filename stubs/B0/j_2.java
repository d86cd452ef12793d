/*
 * Stand-in for the Flutter engine's event channel: j is its name (a String), k its messenger (a Y2.f_2).
 */
package B0;

public class j_2 {
    public Object j;
    public Object k;
}
