/*
 * The latest state of a store. Once a FailedState is held, later states are refused.
 */
package store;

public final class StoreUpdates {
    public Object state;

    public synchronized boolean tryPublish(Object newState) {
        if (state instanceof FailedState) {
            return false;
        }
        state = newState;
        return true;
    }
}
