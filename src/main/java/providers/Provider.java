/*
 * Supplies a value on demand.
 */
package providers;

public interface Provider {
    Object get();
}
