/*
 * Tracks events and decides when its data is reloaded: reloadPending and lastReloadAt (millis, null
 * before the first reload) are read and set under reloadLock; config supplies the clock.
 */
package analytics;

public final class EventTracker {
    public final Object reloadLock = new Object();
    public boolean reloadPending;
    public Long lastReloadAt;
    public final TrackerConfig config;

    public EventTracker(TrackerConfig config) {
        this.config = config;
    }
}
