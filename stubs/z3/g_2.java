/*
 * Stand-in for the Kotlin runtime's two-argument function reference: a FunctionReferenceImpl whose
 * bound receiver is kept in j and whose invoke(Object, Object) runs e.
 */
package z3;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class g_2 extends FunctionReferenceImpl {
    public final Object j;

    public g_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
        this.j = receiver;
    }

    public abstract Object e(Object first, Object second);

    public Object invoke(Object first, Object second) {
        return e(first, second);
    }
}
