/*
 * Stand-in for the Flutter engine's method-call result: how the answer to a call that came from
 * the Flutter side is given back.
 */
package X2;

public interface g_2 {
    /** Answers the call with a value. */
    void b(Object value);

    /** Answers that the method is not implemented. */
    void c();
}
