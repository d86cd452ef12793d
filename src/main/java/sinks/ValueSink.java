/*
 * Receives values one at a time.
 */
package sinks;

public interface ValueSink {
    void accept(Object value);
}
