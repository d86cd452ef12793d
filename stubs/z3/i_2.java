/*
 * Stand-in for the Kotlin runtime's intrinsics helper: parameter null checks and null-safe
 * equality, handed on to kotlin.jvm.internal.Intrinsics.
 */
package z3;

import kotlin.jvm.internal.Intrinsics;

public class i_2 {
    public static void e(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
