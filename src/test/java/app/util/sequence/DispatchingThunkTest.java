/*
 * Checks DispatchingThunk, a no-argument function built from an integer kind and a payload, whose
 * invoke picks its work by that kind. The run helper builds a fresh thunk for each call, so any
 * state shared between runs lives in the payloads or in static collections such as L.V_2.c. Tests
 * fill public fields on payload objects by hand, then check either the returned value or what
 * invoke changed: recorded answers, sent messages, cleared fields, log output or a rebuilt
 * configuration. The last test uses kind 99 to reach the branch taken for kinds not listed.
 */
package app.util.sequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DispatchingThunkTest {

    /** Call result that records how it was answered. */
    static class Result implements X2.g_2 {
        /**
         * Answers are appended in call order: b adds a pair of the word value and the argument,
         * and c adds the word notImplemented. Comparing the whole list checks both which answer
         * was given and how many times.
         */
        final List<Object> answers = new ArrayList<>();

        public void b(Object value) {
            answers.add(Arrays.asList("value", value));
        }

        public void c() {
            answers.add("notImplemented");
        }
    }

    /**
     * Each call gets a new thunk, so only the payload carries state from one run to the next.
     */
    private static Object run(int kind, Object payload) {
        return new DispatchingThunk(kind, payload).invoke();
    }

    @Test
    public void kind0ReturnsPayload() {
        Object payload = new Object();
        assertSame(payload, run(0, payload));
    }

    @Test
    public void kind1ReleasesOnlyTheFilesAbsolutePath() {
        File file = new File("store/data.preferences_pb");
        String other = new File("store/other.preferences_pb").getAbsolutePath();
        // Both absolute paths are added first. Only the one matching the payload file is removed,
        // and remove returning true for the other shows it stayed, while also clearing it from the
        // shared static collection for later tests.
        L.V_2.c.add(file.getAbsolutePath());
        L.V_2.c.add(other);
        assertSame(Unit.INSTANCE, run(1, file));
        assertFalse(L.V_2.c.contains(file.getAbsolutePath()));
        assertTrue(L.V_2.c.remove(other));
    }

    @Test
    public void kind2PassesPreferencesFileAsAbsolute() {
        N.a_2 holder = new N.a_2();
        holder.file = new File("data.preferences_pb");
        // A relative file with the preferences_pb extension comes back as its absolute form.
        assertEquals(new File("data.preferences_pb").getAbsoluteFile(), run(2, holder));
    }

    @Test
    public void kind2RejectsOtherOrMissingExtension() {
        // A different extension and no extension at all both throw IllegalStateException.
        for (String name : new String[] {"data.json", "data"}) {
            N.a_2 holder = new N.a_2();
            holder.file = new File(name);
            assertThrows(IllegalStateException.class, () -> run(2, holder));
        }
    }

    @Test
    public void kind3AnswersNotImplemented() {
        c2.b_2 call = new c2.b_2();
        Result result = new Result();
        call.b = result;
        // The result stored in field b gets exactly one notImplemented answer and no value.
        run(3, call);
        assertEquals(List.of("notImplemented"), result.answers);
    }

    @Test
    public void kind4WrapsDownloadTask() {
        e.n_2 task = new e.n_2();
        // The returned e.m_2 holds the very same payload instance in its field a.
        assertSame(task, ((e.m_2) run(4, task)).a);
    }

    @Test
    public void kind5RunsInvoker() {
        int[] runs = {0};
        c2.h_2 invoker = new c2.h_2();
        invoker.i = () -> runs[0]++;
        // The action set on the invoker runs exactly once per invoke.
        run(5, invoker);
        assertEquals(1, runs[0]);
    }

    @Test
    public void kind6OpensFlutterSharedPreferences() {
        Context context = RuntimeEnvironment.getApplication();
        // Kind 6 opens the preferences file written just above, using the context in field j, so
        // the committed string can be read back through the returned SharedPreferences.
        context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
                .edit().putString("flutter.key", "v").commit();
        h3.j_2 plugin = new h3.j_2();
        plugin.j = context;
        assertEquals("v", ((SharedPreferences) run(6, plugin)).getString("flutter.key", null));
    }

    @Test
    public void kind7PassesRoutedDeviceOnAndNothingWithoutOutput() {
        List<Object> devices = new ArrayList<>();
        l2.o_2 watcher = new l2.o_2();
        watcher.j = devices::add;
        // With g_3 unset, nothing reaches the callback in j and the call completes without error.
        run(7, watcher);
        assertTrue(devices.isEmpty());

        watcher.g_3 = new l2.p_2();
        watcher.g_3.f = new l2.h_2();
        watcher.g_3.f.routedDevice = "speaker";
        // Once g_3.f carries a routed device, that value is passed once to the callback and invoke
        // returns Unit.
        assertSame(Unit.INSTANCE, run(7, watcher));
        assertEquals(List.of("speaker"), devices);
    }

    /** An open stream on channel "events" whose active sink is the returned one. */
    private static Y2.g_2 openSink(Y2.f_2 messenger) {
        B0.j_2 channel = new B0.j_2();
        channel.j = "events";
        channel.k = messenger;
        Y2.g_2 sink = new Y2.g_2();
        sink.b = new Y2.h_2();
        // Pointing the holder's reference back at this sink is what the tests treat as an active
        // sink. Replacing the reference with another sink makes kind 8 send nothing.
        sink.b.k = new AtomicReference<>(sink);
        sink.b.l = channel;
        return sink;
    }

    @Test
    public void kind8EndsEventStreamOnce() {
        Y2.f_2 messenger = new Y2.f_2();
        X2.j_2 handler = new X2.j_2();
        handler.j = openSink(messenger);
        // Ending the stream sends one message on the events channel with a null payload, then
        // clears handler.j.
        run(8, handler);
        assertEquals(List.of(Arrays.asList("events", null)), messenger.sent);
        assertNull(handler.j);
    }

    @Test
    public void kind8SendsNothingAgainOrForInactiveSinkAndAlwaysClears() {
        Y2.f_2 messenger = new Y2.f_2();
        X2.j_2 handler = new X2.j_2();
        Y2.g_2 sink = openSink(messenger);
        handler.j = sink;
        run(8, handler);
        // Putting the same sink back and running again sends nothing more, so the stream is ended
        // at most once even when the handler is refilled.
        handler.j = sink;
        run(8, handler);
        assertEquals(1, messenger.sent.size());
        assertNull(handler.j);

        Y2.g_2 replaced = openSink(messenger);
        // When the holder points at a different sink, nothing is sent, but handler.j is still
        // cleared.
        replaced.b.k = new AtomicReference<>(openSink(messenger));
        handler.j = replaced;
        run(8, handler);
        assertEquals(1, messenger.sent.size());
        assertNull(handler.j);
    }

    @Test
    public void kind9BuildsOnBinding() {
        o2.l_2 binding = new o2.l_2();
        // The returned object wraps the same binding instance in its field a.
        assertSame(binding, ((y2.z0_2) run(9, binding)).a);
    }

    @Test
    public void kind10ReadsLazyPackageInfo() {
        Context context = RuntimeEnvironment.getApplication();
        int[] computed = {0};
        l3.h_2 holder = new l3.h_2(() -> {
            computed[0]++;
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // The supplier runs only once, and the second run returns the same PackageInfo, so the
        // holder keeps the value it computed first.
        PackageInfo info = (PackageInfo) run(10, holder);
        assertEquals(context.getPackageName(), info.packageName);
        assertSame(info, run(10, holder));
        assertEquals(1, computed[0]);
    }

    @Test
    public void kind11BuildsFromVerifierValues() {
        q2.b_2 verifier = new q2.b_2();
        verifier.i = "id";
        verifier.j = new q2.c_2();
        verifier.j.E = "key";
        // The built object copies the verifier's i into a and j.E into b.
        s2.d_2 built = (s2.d_2) run(11, verifier);
        assertEquals(Arrays.asList("id", "key"), Arrays.asList(built.a, built.b));
    }

    @Test
    public void kind12LogsAndGivesNullWithoutComposeDelegate() {
        v2.h_2 integration = new v2.h_2();
        integration.l = RuntimeEnvironment.getApplication();
        integration.i = new v2.i_2();
        integration.i.G = new v2.j_2();
        // The UI module class looked up here is not on the test classpath. So the call returns
        // null and logs exactly one INFO line whose message ends with the ClassNotFoundException.
        assertNull(run(12, integration));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(v2.j_2.TAG);
        assertEquals(1, logs.size());
        assertEquals(Log.INFO, logs.get(0).type);
        assertTrue(logs.get(0).msg.startsWith(
                "Surveys: Compose UI module not found, using default delegate: java.lang.ClassNotFoundException"));
    }

    /**
     * Builds a client whose w.a flag is set as given; kind 13 reads that flag.
     */
    private static w2.b_2 client(boolean flag) {
        w2.b_2 client = new w2.b_2();
        client.w = new w2.c_2();
        client.w.a = flag;
        return client;
    }

    /**
     * Kind 13 reaches the client through the holder's field i.
     */
    private static Object kind13(w2.b_2 client) {
        w2.a_2 holder = new w2.a_2();
        holder.i = client;
        return run(13, holder);
    }

    @Test
    public void kind13FalseForFlaggedSessionWithoutH() {
        // A flagged client whose T has i set and H left false gives false.
        w2.b_2 client = client(true);
        client.T = new w2.d_2();
        client.T.i.set(true);
        client.T.a = client(true);
        assertEquals(false, kind13(client));
    }

    @Test
    public void kind13TrueWithoutSessionOrWithHAndLinkedFlagFalseWhenClientFlagOff() {
        // With the flag on and no T, the result is true; with a T whose K and H are both true, it
        // is still true. Turning the client's own flag off with no T gives false.
        w2.b_2 client = client(true);
        assertEquals(true, kind13(client));

        client.T = new w2.d_2();
        client.T.K = true;
        client.T.H = true;
        client.T.a = client(true);
        assertEquals(true, kind13(client));

        client.w.a = false;
        client.T = null;
        assertEquals(false, kind13(client));
    }

    @Test
    public void kind14SendsFeatureFlagsCallback() {
        x2.t_2 plugin = new x2.t_2();
        plugin.i = new Y2.q_2();
        // Exactly one call named onFeatureFlagsCallback is made on plugin.i, with an empty map as
        // its argument.
        run(14, plugin);
        assertEquals(List.of(Arrays.asList("onFeatureFlagsCallback", java.util.Map.of())), plugin.i.calls);
    }

    @Test
    public void kind15AnswersNull() {
        Result result = new Result();
        // Here the payload is the result object itself, and it gets exactly one value answer
        // carrying null.
        run(15, result);
        assertEquals(List.of(Arrays.asList("value", null)), result.answers);
    }

    @Test
    public void otherKindsRebuildConfigWithFlagOff() throws Exception {
        // The two strings pair up by position: the builder field at index k is expected in the
        // config field at the same index. For example, builder a maps to config i and builder z
        // maps to config H.
        String builderNames = "abcdefghijklmnopqrstuvwxyz";
        String configNames = "ijklmnopqrstuvwxyzABCDEFGH";
        S3.q_2 builder = new S3.q_2();
        // Fields c, d and f are skipped here and set below, since c and d are lists and f is a
        // boolean. Every other field gets a distinct string, so a value copied into the wrong
        // field would show.
        for (char name : builderNames.replaceAll("[cdf]", "").toCharArray()) {
            S3.q_2.class.getField(String.valueOf(name)).set(builder, "v" + name);
        }
        builder.c.add("c1");
        builder.d.add("d1");
        builder.f = true;
        S1.z holder = new S1.z();
        holder.k = new S3.r_2(builder);

        // The rebuilt config copies every builder value into its paired field except f, which
        // comes out false even though the builder's f is true.
        S3.r_2 rebuilt = (S3.r_2) run(99, holder);
        for (int index = 0; index < 26; index++) {
            char name = builderNames.charAt(index);
            Object value = S3.r_2.class.getField(String.valueOf(configNames.charAt(index))).get(rebuilt);
            Object expected = name == 'c' ? List.of("c1") : name == 'd' ? List.of("d1") : name == 'f' ? false : "v" + name;
            assertEquals(String.valueOf(name), expected, value);
        }
    }
}
