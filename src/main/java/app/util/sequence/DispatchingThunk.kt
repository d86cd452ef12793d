/*
 * Implements a zero-argument function whose body is chosen by kind, with payload cast to the type
 * each branch expects. Each branch runs one small action on that payload and returns its result,
 * or Unit for branches run only for their effect. A payload of the wrong type for its kind throws
 * ClassCastException at the cast. Kinds not listed fall through to the else branch, which rebuilds
 * a config value.
 */
package app.util.sequence

import L.V_2

import S1.z

import S3.q_2
import S3.r_2

import android.content.Context
import android.content.pm.PackageInfo

import com.posthog.surveys.PostHogSurveysDelegate

import java.io.File
import java.util.concurrent.atomic.AtomicReference

import x2.t_2

import y2.z0_2

/** Zero-argument function whose behaviour is selected by [kind]; [payload] is the captured value. */
internal class DispatchingThunk(
    val kind: Int,
    val payload: Any?,
) : () -> Any? {

    override operator fun invoke(): Any? {
        return when (kind) {

            // Kind 0 returns the captured payload unchanged.
            0 -> {
                payload
            }
            1 -> run {
                val file = payload as File
                // The removal by absolute path happens while holding V_2.d's monitor.
                synchronized(V_2.d) {
                    V_2.c.remove(file.absolutePath)
                }
                Unit
            }
            2 -> run {
                val fileHolder = payload as N.a_2
                val file = fileHolder.a() as File
                // A file named data.preferences_pb passes, while data.json, or a name with no dot,
                // which yields an empty extension, throws.
                if (file.name.substringAfterLast('.', "") != "preferences_pb") {
                    throw IllegalStateException("File extension for file: $file does not match required extension for Preferences file: preferences_pb")
                }
                file.absoluteFile
            }
            3 -> run {
                val task = payload as c2.b_2
                (task.b as X2.g_2).c()
                Unit
            }
            4 -> run {
                val downloadTask = payload as e.n_2
                e.m_2(downloadTask)
            }
            5 -> run {
                val invoker = payload as c2.h_2
                invoker.a()
                Unit
            }
            6 -> run {
                val plugin = payload as h3.j_2
                // Opens the named shared preferences in private mode and returns them.
                plugin.j.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
            }
            7 -> run {
                val watcher = payload as l2.o_2
                run {
                    val output = watcher.g_3
                    // Nothing is passed on when g_3 is null; the branch still returns Unit.
                    if (output != null) {
                        val player = output.f
                        watcher.j.e(player.routedDevice)
                    }
                }
                Unit
            }
            8 -> run {
                val streamHandler = payload as X2.j_2
                val sink = streamHandler.j as Y2.g_2?
                if (sink != null) {
                    // getAndSet makes the callback below fire at most once for a given sink, even
                    // if this branch runs again.
                    if (!sink.a.getAndSet(true)) {
                        val activeSink = (sink.b.k as AtomicReference<*>).get()
                        // The identity check lets the callback run only while the AtomicReference
                        // in sink.b.k still holds this same sink.
                        if (activeSink === sink) {
                            run {
                                val channel = sink.b.l as B0.j_2
                                val messenger = channel.k as Y2.f_2
                                val channelName = channel.j as String
                                messenger.d(channelName, null)
                            }
                        }
                    }
                }
                run {
                    // j is cleared whether or not the callback ran, so a later run finds null and
                    // skips straight here.
                    streamHandler.j = null
                }
            }
            9 -> run {
                run {
                    val binding = payload as o2.l_2
                    z0_2(binding)
                }
            }
            10 -> run {
                val lazyPackageInfo = payload as l3.h_2
                lazyPackageInfo.value as PackageInfo
            }
            11 -> run {
                val licenseVerifier = payload as q2.b_2
                s2.d_2(licenseVerifier.i, licenseVerifier.j.E)
            }
            12 -> run {
                val wrapper = payload as v2.h_2
                // The Compose delegate class is looked up by name through reflection; any
                // Throwable, including a missing class or constructor, is logged and yields null
                // instead of failing.
                val delegate = try {
                    val delegateClass = Class.forName("com.posthog.android.surveys.compose.PostHogSurveysComposeDelegate")
                    val ctor = delegateClass.getConstructor(Context::class.java)
                    val composeDelegate = ctor.newInstance(wrapper.l) as PostHogSurveysDelegate
                    wrapper.i.G.a("Surveys: auto-discovered Compose UI delegate.")
                    composeDelegate
                } catch (e: Throwable) {
                    wrapper.i.G.a("Surveys: Compose UI module not found, using default delegate: $e")
                    null
                }
                delegate
            }
            13 -> run {
                val holder = payload as w2.a_2
                run {
                    val client = holder.i
                    if (!client.w.a) {
                        false
                    } else {
                        val session = client.T
                        // Example: with w.a true, the result is true when T is null, when neither
                        // T.i nor T.K is set, or when T.H and T.a.w.a are both true; otherwise it
                        // is false.
                        !(session != null && (session.i.get() || session.K) && (!session.H || !session.a.w.a))
                    }
                }
            }
            14 -> run {
                val instance = payload as t_2
                instance.i.a("onFeatureFlagsCallback", emptyMap<String, Any>(), null)
                Unit
            }
            15 -> run {
                val invoker = payload as X2.g_2
                invoker.b(null)
                Unit
            }


            else -> run {
                // Copies every field of the r_2 held in config.k into a fresh q_2 builder,
                // appending the list fields c and d, sets f to false as the one value not taken
                // from the source, and builds a new r_2 from the builder.
                val config = payload as z
                val other = config.k as r_2

                val builder = q_2()
                builder.a = other.i
                builder.b = other.j
                builder.c.addAll(other.k)
                builder.d.addAll(other.l)
                builder.e = other.m
                builder.g = other.o
                builder.h = other.p
                builder.i = other.q
                builder.j = other.r
                builder.k = other.s
                builder.l = other.t
                builder.m = other.u
                builder.n = other.v
                builder.o = other.w
                builder.p = other.x
                builder.q = other.y
                builder.r = other.z
                builder.s = other.A
                builder.t = other.B
                builder.u = other.C
                builder.v = other.D
                builder.w = other.E
                builder.x = other.F
                builder.y = other.G
                builder.z = other.H
                builder.f = false

                r_2(builder)
            }
        }
    }
}
