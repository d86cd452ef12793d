/*
 * The event of the connected devices having changed.
 */
package monitoring;

public final class DeviceChange {
    public static final DeviceChange INSTANCE = new DeviceChange();

    private DeviceChange() {
    }
}
