/*
 * Stored properties by key. asMap returns a copy, so a caller may change the map while walking it.
 */
package properties;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PropertyMap {
    private final Map<PropertyKey, Object> values = new LinkedHashMap<>();

    public void set(PropertyKey key, Object value) {
        values.put(key, value);
    }

    public void remove(PropertyKey key) {
        values.remove(key);
    }

    public Object get(PropertyKey key) {
        return values.get(key);
    }

    public Map<PropertyKey, Object> asMap() {
        return new LinkedHashMap<>(values);
    }
}
