/*
 * Stand-in for the outside client: w its state, T the linked session (null when none).
 */
package w2;

public class b_2 {
    public c_2 w;
    public d_2 T;
}
