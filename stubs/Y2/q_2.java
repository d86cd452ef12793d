/*
 * Stand-in for the Flutter engine's method channel. There is no Dart side here: each call is kept,
 * as (method, arguments), in calls, in the order it was made.
 */
package Y2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class q_2 {
    public final List<List<Object>> calls = new ArrayList<>();

    public void a(String method, Object arguments, X2.g_2 result) {
        calls.add(Arrays.asList(method, arguments));
    }
}
