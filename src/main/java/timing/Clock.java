/*
 * The time source: now() is the wall clock in milliseconds.
 */
package timing;

public class Clock {
    public long now() {
        return System.currentTimeMillis();
    }
}
