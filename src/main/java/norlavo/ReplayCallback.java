/*
 * The answer to a call made over the Flutter bridge: a value from b() goes to onResult as it is,
 * and c() ("not implemented") reaches onResult as an UnsupportedOperationException.
 */
package norlavo;

import kotlin.jvm.functions.Function1;

public final class ReplayCallback implements X2.g_2 {
    public final int kind;
    public final Function1 onResult;

    public ReplayCallback(int kind, Function1 onResult) {
        this.kind = kind;
        this.onResult = onResult;
    }

    @Override
    public void b(Object value) {
        onResult.invoke(value);
    }

    @Override
    public void c() {
        onResult.invoke(new UnsupportedOperationException());
    }
}
