/*
 * Adapts a two-argument call into ReplayRecorder.handleEvent: e() casts its arguments to a
 * ReplayEvent and an EventContext, passes each through z3.i_2.e under the names "p0" and "p1", and
 * forwards both with the recorder held in j.
 */
package norlavo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import replayevents.EventContext;
import replayevents.ReplayEvent;

import z3.g_2;

public final class HandlerReference extends g_2 implements Function2 {
    public final int referenceKind;

    /**
     * referenceKind picks the branch in e(); all the other arguments go to the superclass.
     */
    public HandlerReference(int arity, Object receiver, Class ownerClass, String name, String signature, int flags, int referenceKind) {
        super(arity, receiver, ownerClass, name, signature, flags);
        this.referenceKind = referenceKind;
    }

    @Override
    public final Object e(Object first, Object second) {
        // Kind 0 and every other kind run identical code, so referenceKind does not change the
        // outcome.
        switch (this.referenceKind) {
            case 0:
                ReplayEvent event = (ReplayEvent) first;
                EventContext context = (EventContext) second;
                z3.i_2.e("p0", event);
                z3.i_2.e("p1", context);
                ReplayRecorder.handleEvent((ReplayRecorder) this.j, event, context);
                return Unit.INSTANCE;
            default:
                ReplayEvent otherEvent = (ReplayEvent) first;
                EventContext otherContext = (EventContext) second;
                z3.i_2.e("p0", otherEvent);
                z3.i_2.e("p1", otherContext);
                ReplayRecorder.handleEvent((ReplayRecorder) this.j, otherEvent, otherContext);
                return Unit.INSTANCE;
        }
    }
}
