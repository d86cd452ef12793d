/*
 * Stand-in for the outside byte array helper: reads one byte, boxed.
 */
package android.support.v4.media.session;

public class a_2 {
    public static Object o(byte[] bytes, int index) {
        return bytes[index];
    }
}
