/*
 * Reports a failed call to its result function as an IllegalStateException carrying the message.
 */
package results;

import y3.l_2;

public final class ResultErrors {
    public static void fail(String message, l_2 onResult) {
        onResult.invoke(new IllegalStateException(message));
    }
}
