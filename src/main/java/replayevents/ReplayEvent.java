/*
 * An event that a recorder handles.
 */
package replayevents;

public class ReplayEvent {
}
