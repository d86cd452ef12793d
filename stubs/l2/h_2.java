/*
 * Stand-in for the outside audio player: routedDevice is the device it plays to.
 */
package l2;

public class h_2 {
    public Object routedDevice;
}
