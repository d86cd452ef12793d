/*
 * Recording utilities: formats days and records, per stored value, the days it was seen on.
 */
package replay;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import properties.PropertyKey;
import properties.PropertyMap;

public final class ReplayRecorder {
    /** Holds the last symbolicated value. */
    public static final PropertyKey symbolicatedKey = new PropertyKey("symbolicated");
    /** Holds the number of values recorded today. */
    public static final PropertyKey recordedDaysKey = new PropertyKey("recorded_days");

    /** Formats millis as yyyy-MM-dd in the default time zone. */
    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }

    /** Adds today's date to the set of days stored under the key named value (a new set, old days kept). */
    public static void storeValue(PropertyMap map, String value) {
        PropertyKey key = new PropertyKey(value);
        Set<Object> days = new HashSet<>();
        Object old = map.get(key);
        if (old != null) {
            days.addAll((Set) old);
        }
        days.add(formatDate(System.currentTimeMillis()));
        map.set(key, days);
    }
}
