/*
 * Stand-in for the outside invoker that wraps a Runnable.
 */
package c2;

public class h_2 {
    public Runnable i;

    /** Runs the wrapped Runnable. */
    public void a() {
        i.run();
    }
}
