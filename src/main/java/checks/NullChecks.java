/*
 * Null checks for arguments and results, and a null-safe equality test.
 */
package checks;

public final class NullChecks {
    private NullChecks() {
    }

    /** Throws NullPointerException naming the parameter when value is null. */
    public static void requireArgument(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    /** Throws NullPointerException naming the expression when its result is null. */
    public static void requireResult(String what, Object value) {
        if (value == null) {
            throw new NullPointerException(what + " must not be null");
        }
    }

    /** Equality that accepts null on either side. */
    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
