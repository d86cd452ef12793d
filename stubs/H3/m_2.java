/*
 * Stand-in for the Kotlin runtime's string helpers: startsWith, handed on to kotlin.text.
 */
package H3;

import kotlin.text.StringsKt;

public class m_2 {
    public static boolean l0(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }
}
