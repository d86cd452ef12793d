/*
 * The last known device ids, and whether a change of them has been notified.
 */
package devices;

import java.util.ArrayList;
import java.util.List;

public final class DeviceIdSet {
    public boolean notified;
    private List ids = new ArrayList();

    /** Stores the ids; returns whether they differ from the ones stored before. */
    public boolean update(List newIds) {
        if (ids.equals(newIds)) {
            return false;
        }
        ids = new ArrayList(newIds);
        return true;
    }
}
