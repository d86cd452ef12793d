/*
 * Reports a failed call to its result function as an IllegalStateException carrying the message.
 */
package results;

import kotlin.jvm.functions.Function1;

public final class ResultErrors {
    public static void fail(String message, Function1 onResult) {
        onResult.invoke(new IllegalStateException(message));
    }
}
