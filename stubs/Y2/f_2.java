/*
 * Stand-in for the Flutter engine's binary messenger. There is no Dart side here: each message is
 * kept, as (channel, message), in sent, in the order it was sent.
 */
package Y2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class f_2 {
    public final List<List<Object>> sent = new ArrayList<>();

    public void d(String channel, Object message) {
        sent.add(Arrays.asList(channel, message));
    }
}
