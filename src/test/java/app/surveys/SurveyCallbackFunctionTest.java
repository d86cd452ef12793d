/*
 * Checks, kind by kind, what SurveyCallbackFunction.invoke does with its argument under
 * Robolectric, where the integer given to the constructor selects the behaviour and the second
 * constructor argument is the target it works on. Most tests go through the call helper, which
 * builds a new function for each call, so any state that carries over between calls lives in the
 * target itself (a map, store, monitor or recorder). The kind 3 test uses a two-argument
 * constructor that takes a recorder and a library name instead. Each test pins one kind's return
 * value and side effects, including the null, repeat and missing-state cases.
 */
package app.surveys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import collections.SurveyCollection;
import lazy.Uninitialized;
import logging.Logger;
import monitoring.DeviceChange;
import monitoring.DeviceMonitor;
import properties.PropertyKey;
import properties.PropertyMap;
import providers.Provider;
import replay.ReplayRecorder;
import sinks.ValueSink;
import store.Connection;
import store.FailedState;
import store.StoreCore;

@RunWith(RobolectricTestRunner.class)
public class SurveyCallbackFunctionTest {
    /**
     * A fresh function per call means the result depends only on the kind, the target passed in
     * and the argument.
     */
    private static Object call(int kind, Object target, Object value) {
        return new SurveyCallbackFunction(kind, target).invoke(value);
    }

    @Test
    public void kind0FindsKeyByLowerCaseName() {
        Map headers = Map.of("Content-Type", "text/plain");
        // The key is found by lower-casing each map key and comparing it with the argument, and it
        // comes back with its original casing. A mixed-case argument therefore never matches, as
        // the next assertion shows.
        assertEquals("Content-Type", call(0, headers, "content-type"));
        assertNull(call(0, headers, "Content-Type"));
    }

    @Test
    public void kind1GivesProvidersValue() {
        // The invoke argument plays no part here; the result is the provider's own value.
        assertEquals("value", call(1, (Provider) () -> "value", "ignored"));
    }

    @Test
    public void kind2PassesValueThroughSink() {
        List seen = new ArrayList();
        // The value goes into the sink once and is also returned as the result.
        assertEquals("v", call(2, (ValueSink) seen::add, "v"));
        assertEquals(List.of("v"), seen);
    }

    @Test
    public void kind3StoresSymbolicatedValueAndDay() {
        PropertyMap prefs = new PropertyMap();
        // This constructor takes no kind. Invoking it with the preference map returns null and
        // writes two entries: the library name under the recorder's symbolicated key, and a
        // one-element set holding today's formatted date under a key named after the library.
        assertNull(new SurveyCallbackFunction(new ReplayRecorder(), "lib.so").invoke(prefs));
        assertEquals("lib.so", prefs.get(ReplayRecorder.symbolicatedKey));
        assertEquals(Set.of(ReplayRecorder.formatDate(System.currentTimeMillis())), prefs.get(new PropertyKey("lib.so")));
    }

    @Test
    public void kind4PublishesFailureAndClosesOpenedConnection() {
        StoreCore store = new StoreCore(Connection::new);
        // Reading getValue opens the lazy connection, so the call below has an opened connection
        // to close.
        Connection connection = (Connection) store.connection.getValue();
        IllegalStateException error = new IllegalStateException("disk");
        // A non-null error makes the call return Unit, publish a FailedState carrying that same
        // error instance and close the connection opened above.
        assertSame(Unit.INSTANCE, call(4, store, error));
        assertSame(error, ((FailedState) store.updates.state).error);
        assertTrue(connection.closed);
    }

    @Test
    public void kind4NullErrorPublishesNothingAndUnopenedConnectionStaysUnopened() {
        StoreCore opened = new StoreCore(Connection::new);
        Connection connection = (Connection) opened.connection.getValue();
        // A null error publishes no state, but the opened connection is still closed.
        call(4, opened, null);
        assertNull(opened.updates.state);
        assertTrue(connection.closed);

        StoreCore unopened = new StoreCore(Connection::new);
        call(4, unopened, new IllegalStateException());
        // Without an earlier getValue, the lazy holder stays Uninitialized even after an error, so
        // closing does not create a connection.
        assertSame(Uninitialized.INSTANCE, unopened.connection.currentValue);
    }

    @Test
    public void kind5ResolvesIntentToActivityShortName() {
        Context context = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW);
        // While the package manager has no handler for the intent, resolution finds nothing and
        // the result is null.
        assertNull(call(5, context, view));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example";
        info.activityInfo.name = "com.example.MainActivity";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(view, info);
        // Once a resolve entry is registered, the result is the component's short string form:
        // braces around the package and class name joined by a slash.
        assertEquals("{com.example/com.example.MainActivity}", call(5, context, view));
    }

    @Test
    public void kind6NotifiesFirstChangeOnce() {
        List changes = new ArrayList();
        // The listener records each change it receives, and setting a client is what lets the
        // first delivered list produce a DeviceChange.
        DeviceMonitor monitor = new DeviceMonitor((m, change) -> changes.add(change));
        monitor.client = new Object();
        assertSame(Unit.INSTANCE, call(6, monitor, List.of(1)));
        // A second list on the same monitor adds nothing, so the change is notified only once.
        call(6, monitor, List.of(2));
        assertEquals(List.of(DeviceChange.INSTANCE), changes);
    }

    @Test
    public void kind6WithoutClientDoesNotNotify() {
        List changes = new ArrayList();
        DeviceMonitor monitor = new DeviceMonitor((m, change) -> changes.add(change));
        // Without a client nothing is notified, and the monitor's notified flag stays false.
        call(6, monitor, List.of(1));
        assertTrue(changes.isEmpty());
        assertFalse(monitor.deviceIdSet.notified);
    }

    @Test
    public void kind7RendersElementOrThisCollection() {
        SurveyCollection surveys = new SurveyCollection();
        // When the element is the collection itself, the placeholder text comes back instead of
        // the collection's own string form. Any other element is rendered through its string form,
        // so 7 gives "7".
        assertEquals("(this Collection)", call(7, surveys, surveys));
        assertEquals("7", call(7, surveys, 7));
    }

    @Test
    public void kind8LogsSimpleClassName() {
        // Only the exception's simple class name reaches the log; its message text is left out of
        // the logged line.
        call(8, new Logger(), new IllegalStateException("secret"));
        assertEquals("Error in beforeSend function: IllegalStateException",
                ShadowLog.getLogsForTag(Logger.TAG).get(0).msg);
    }

    @Test
    public void otherKindsGiveByteAtIndex() {
        byte[] bytes = {4, 5, 6};
        // Kind 9, outside the named cases, treats the argument as an index into the byte array. A
        // null index fails with NullPointerException rather than reading any element.
        assertEquals((byte) 5, call(9, bytes, 1));
        assertThrows(NullPointerException.class, () -> call(9, bytes, null));
    }
}
