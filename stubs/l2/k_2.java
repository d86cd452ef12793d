/*
 * Stand-in for the outside listener told of a player's routed device.
 */
package l2;

public interface k_2 {
    void e(Object routedDevice);
}
