/*
 * Stand-in for the outside audio routing watcher: g_3 is the current output (null when there is
 * none), j the listener told of its routed device.
 */
package l2;

public class o_2 {
    public p_2 g_3;
    public k_2 j;
}
