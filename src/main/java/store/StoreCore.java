/*
 * The core of a file-backed store: the state updates it publishes and its lazily opened connection.
 */
package store;

import l3.h_2;

import providers.Provider;

public final class StoreCore {
    public final StoreUpdates updates = new StoreUpdates();
    /** Opens the connection on first use; holds a store.Connection. */
    public final h_2 connection;

    public StoreCore(Provider openConnection) {
        this.connection = new h_2(openConnection);
    }
}
