/*
 * The context that an event comes with when it is handed to a recorder.
 */
package replayevents;

public class EventContext {
}
