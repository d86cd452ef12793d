/*
 * A fixed-size int buffer: values[0..count) are in use, and full says no slot is left.
 */
package maskstate;

public final class IntBuffer {
    public final int[] values;
    public int count;
    public boolean full;

    public IntBuffer(int size) {
        this.values = new int[size];
    }
}
