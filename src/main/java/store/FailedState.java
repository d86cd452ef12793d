/*
 * The state of a store that has failed, with the failure.
 */
package store;

public final class FailedState {
    public final Throwable error;

    public FailedState(Throwable error) {
        this.error = error;
    }
}
