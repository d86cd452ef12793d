/*
 * Event names that the library itself reserves: they never trigger a tracker reload.
 */
package analytics;

import java.util.Set;

public final class EventFilters {
    public static final Set<String> reservedNames = Set.of("$feature_flag_called", "$snapshot");
}
