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
        @Suppress("UNCHECKED_CAST")
        val self = this

        return when (self.kind) {

            // Kind 0 returns the captured payload unchanged.
            0 -> {
                self.payload
            }
            1 -> run {
                val file = self.payload as File
                // The removal by absolute path happens while holding V_2.d's monitor.
                synchronized(V_2.d) {
                    V_2.c.remove(file.absolutePath)
                }
                Unit
            }
            2 -> run {
                val s = self.payload as N.a_2
                val file = s.a() as File
                // A file named data.preferences_pb passes, while data.json, or a name with no dot,
                // which yields an empty extension, throws.
                if (file.name.substringAfterLast('.', "") != "preferences_pb") {
                    throw IllegalStateException("File extension for file: $file does not match required extension for Preferences file: preferences_pb")
                }
                file.absoluteFile
            }
            3 -> run {
                val task = self.payload as c2.b_2
                (task.b as X2.g_2).c()
                Unit
            }
            4 -> run {
                val downloadTask = self.payload as e.n_2
                e.m_2(downloadTask)
            }
            5 -> run {
                val invoker = self.payload as c2.h_2
                invoker.a()
                Unit
            }
            6 -> run {
                val d = self.payload as h3.j_2
                // Opens the named shared preferences in mode 0, the private mode, and returns
                // them.
                d.j.getSharedPreferences("FlutterSharedPreferences", 0)
            }
            7 -> run {
                val a = self.payload as l2.o_2
                run {
                    val b = a.g_3
                    // Nothing is passed on when g_3 is null; the branch still returns Unit.
                    if (b != null) {
                        val hVar = b.f
                        a.j.e(hVar.routedDevice)
                    }
                }
                Unit
            }
            8 -> run {
                val stageBuffers = self.payload as X2.j_2
                val frag = stageBuffers.j as Y2.g_2?
                if (frag != null) {
                    // getAndSet makes the callback below fire at most once for a given frag, even
                    // if this branch runs again.
                    if (!frag.a.getAndSet(true)) {
                        val proxy = (frag.b.k as AtomicReference<*>).get()
                        // The identity check lets the callback run only while the AtomicReference
                        // in frag.b.k still holds this same frag.
                        if (proxy === frag) {
                            run {
                                val channel = frag.b.l as B0.j_2
                                val cb = channel.k as Y2.f_2
                                val buf = channel.j as String
                                cb.d(buf, null)
                            }
                        }
                    }
                }
                run {
                    val s = stageBuffers
                    // j is cleared whether or not the callback ran, so a later run finds null and
                    // skips straight here.
                    s.j = null
                }
            }
            9 -> run {
                run {
                    val d = self.payload as o2.l_2
                    z0_2(d)
                }
            }
            10 -> run {
                val d = self.payload as l3.h_2
                d.value as PackageInfo
            }
            11 -> run {
                val licenseVerifier = self.payload as q2.b_2
                s2.d_2(licenseVerifier.i, licenseVerifier.j.E)
            }
            12 -> run {
                val wrapper = self.payload as v2.h_2
                // The Compose delegate class is looked up by name through reflection; any
                // Throwable, including a missing class or constructor, is logged and yields null
                // instead of failing.
                val delegate = try {
                    val q = Class.forName("com.posthog.android.surveys.compose.PostHogSurveysComposeDelegate")
                    val ctor = q.getConstructor(android.content.Context::class.java)
                    val d = ctor.newInstance(wrapper.l) as PostHogSurveysDelegate
                    wrapper.i.G.a("Surveys: auto-discovered Compose UI delegate.")
                    d
                } catch (e: Throwable) {
                    wrapper.i.G.a("Surveys: Compose UI module not found, using default delegate: $e")
                    null
                }
                delegate
            }
            13 -> run {
                val d = self.payload as w2.a_2
                run {
                    val client = d.i
                    if (!client.w.a) {
                        false
                    } else {
                        val z = client.T
                        // Example: with w.a true, the result is true when T is null, when neither
                        // T.i nor T.K is set, or when T.H and T.a.w.a are both true; otherwise it
                        // is false.
                        !(z != null && (z.i.get() || z.K) && (!z.H || !z.a.w.a))
                    }
                }
            }
            14 -> run {
                val instance = self.payload as t_2
                instance.i.a("onFeatureFlagsCallback", emptyMap<String, Any>(), null)
                Unit
            }
            15 -> run {
                t_2.N
                val invoker = self.payload as X2.g_2
                invoker.b(null)
                Unit
            }


            else -> run {
                // Copies every field of the r_2 held in config.k into a fresh q_2 builder,
                // appending the list fields c and d, sets f to false as the one value not taken
                // from the source, and builds a new r_2 from the builder.
                val config = (self.payload as z)
                val other = (config.k as r_2)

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
