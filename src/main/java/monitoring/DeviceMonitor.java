/*
 * Watches the connected devices for a client and tells its listener when they change.
 */
package monitoring;

import devices.DeviceIdSet;

public final class DeviceMonitor {
    /** The attached client; null until attached. */
    public Object client;
    public final DeviceIdSet deviceIdSet = new DeviceIdSet();
    public final DeviceChangeListener listener;

    public DeviceMonitor(DeviceChangeListener listener) {
        this.listener = listener;
    }
}
