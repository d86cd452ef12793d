/*
 * Stand-in for the outside store registry: the absolute paths of the store files in use, and the
 * lock that guards them.
 */
package L;

import java.util.HashSet;
import java.util.Set;

public class V_2 {
    public static final Set<String> c = new HashSet<>();
    public static final Object d = new Object();
}
