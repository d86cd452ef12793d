/*
 * A tracker's settings: the clock it reads the time from.
 */
package analytics;

import timing.Clock;

public final class TrackerConfig {
    public final Clock clock;

    public TrackerConfig(Clock clock) {
        this.clock = clock;
    }
}
