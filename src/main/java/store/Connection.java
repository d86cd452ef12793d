/*
 * An open connection to a store's file; close closes it.
 */
package store;

public class Connection {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
