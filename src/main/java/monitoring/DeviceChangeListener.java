/*
 * Told when a DeviceMonitor sees its devices change.
 */
package monitoring;

public interface DeviceChangeListener {
    void onChange(DeviceMonitor monitor, DeviceChange change);
}
