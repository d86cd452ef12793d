/*
 * Adapts a two-argument call into ReplayRecorder.handleEvent: invoke() casts its arguments to a
 * ReplayEvent and an EventContext, null-checks each through Intrinsics.checkNotNullParameter under
 * the names "p0" and "p1", and forwards both with the recorder that the reference is bound to.
 */
package norlavo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import replayevents.EventContext;
import replayevents.ReplayEvent;

public final class HandlerReference extends FunctionReferenceImpl implements Function2 {
    public final int referenceKind;

    /**
     * referenceKind picks the branch in invoke(); all the other arguments go to the superclass.
     */
    public HandlerReference(int arity, Object receiver, Class ownerClass, String name, String signature, int flags, int referenceKind) {
        super(arity, receiver, ownerClass, name, signature, flags);
        this.referenceKind = referenceKind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Kind 0 and every other kind run identical code, so referenceKind does not change the
        // outcome.
        switch (this.referenceKind) {
            case 0:
                ReplayEvent event = (ReplayEvent) first;
                EventContext context = (EventContext) second;
                Intrinsics.checkNotNullParameter(event, "p0");
                Intrinsics.checkNotNullParameter(context, "p1");
                ReplayRecorder.handleEvent((ReplayRecorder) this.receiver, event, context);
                return Unit.INSTANCE;
            default:
                ReplayEvent otherEvent = (ReplayEvent) first;
                EventContext otherContext = (EventContext) second;
                Intrinsics.checkNotNullParameter(otherEvent, "p0");
                Intrinsics.checkNotNullParameter(otherContext, "p1");
                ReplayRecorder.handleEvent((ReplayRecorder) this.receiver, otherEvent, otherContext);
                return Unit.INSTANCE;
        }
    }
}
