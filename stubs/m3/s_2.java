/*
 * Stand-in for the Kotlin runtime's map builder: a map of the given pairs, in their order.
 */
package m3;

import java.util.LinkedHashMap;
import java.util.Map;

import l3.e_2;

public class s_2 {
    public static Map<Object, Object> b0(e_2... pairs) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (e_2 pair : pairs) {
            map.put(pair.i, pair.j);
        }
        return map;
    }
}
