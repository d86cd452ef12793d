/*
 * Stand-in for the outside audio output held by l2.o_2: f is its player.
 */
package l2;

public class p_2 {
    public h_2 f;
}
