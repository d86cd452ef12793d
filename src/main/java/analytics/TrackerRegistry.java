/*
 * Where the process-wide shared tracker is kept; null until one is set.
 */
package analytics;

import registry.SharedTracker;

public final class TrackerRegistry {
    public static SharedTracker shared;
}
