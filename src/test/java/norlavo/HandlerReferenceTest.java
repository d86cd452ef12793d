/*
 * Checks that a HandlerReference built with 2, a recorder, its class, and handleEvent's name and
 * JVM signature forwards a two-argument invoke to that recorder, which records the event, and that
 * the call returns Unit.
 */
package norlavo;

import static org.junit.Assert.assertEquals;

import java.util.List;

import kotlin.Unit;

import org.junit.Test;

import replayevents.EventContext;
import replayevents.ReplayEvent;

public class HandlerReferenceTest {
    @Test
    public void twoArgumentCallReachesTheRecordersHandleEvent() {
        ReplayRecorder recorder = new ReplayRecorder();
        HandlerReference reference = new HandlerReference(2, recorder, ReplayRecorder.class, "handleEvent",
                "handleEvent(Lreplayevents/ReplayEvent;Lreplayevents/EventContext;)V", 0, 0);
        ReplayEvent event = new ReplayEvent();

        assertEquals(Unit.INSTANCE, reference.invoke(event, new EventContext()));
        assertEquals(List.of(event), recorder.events);
    }
}
