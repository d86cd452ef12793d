/*
 * Marks a lazily computed value that has not been computed yet.
 */
package lazy;

public final class Uninitialized {
    public static final Uninitialized INSTANCE = new Uninitialized();

    private Uninitialized() {
    }
}
