/*
 * Library code that stood among the cases of TaskFunction.d, moved here whole (NOTES item 14). None of it is
 * the app's own: no project file constructs TaskFunction with these kinds (the project callers use kinds 3, 14,
 * 21 and 25; kind 6's only caller, ui/menu/MenuTaskFactory, is itself a library copy), and in the build the
 * library runs its own classes. Kept out of the build (build/excluded.txt) as a copy:
 * - kinds 1, 4: kotlinx.serialization internals (descriptor lazies, ObjectSerializer("kotlin.Unit"))
 * - kind 5: Okio's ResourceFileSystem class-path roots (directories and jar manifests)
 * - kinds 6, 7, 10, 15, 16, 23, 24, 27, 28: Compose ui/foundation lambdas (text input services, scroll and
 *   dismiss state, focus nodes)
 * - kind 8: androidx.core RemoteActionCompat
 * - kind 9: androidx.sqlite FrameworkSQLiteOpenHelper's lazy open helper (noBackupFilesDir path)
 * - kinds 11, 17: Coil (image loader lazy, GIF decoder on android.graphics.Movie)
 * - kind 13: Ktor client cookie header parsing
 * - kind 22: OkHttp/Okio request builder lambda
 * - kinds 3, 19 (moved later): a platform display lookup (API 30 Context display, WindowManager before)
 *   and a library callback's pending counter and time stamp (no project caller builds them)
 */
package app.task

import android.app.RemoteAction
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.Movie
import android.graphics.Picture
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import java.io.File
import java.net.URI
import java.util.Collections

            /**
             * Each branch casts payload to the one type its kind expects, so a payload of any
             * other type makes the branch throw ClassCastException before it does any work.
             */
            1 -> {
                val activity = payload as on.h_2
                qn.d1_2.f(activity, activity.k)
            }
            4 -> {
                val node = payload as qn.a1_2
                xj.b_2.j("kotlin.Unit", on.l_2.e, arrayOf<on.g_2>(), w_2(4, node))
            }
            5 -> {
                // Class path roots: plain directories and jar files that carry a manifest.
                val scanner = payload as qo.g_2
                val loader = scanner.A
                val systemFileSystem = scanner.B
                val resources = ArrayList<Any>()
                // getResources("") yields one URL per class path entry; only URLs whose protocol
                // is "file" are turned into a root through aj.c0_2, and any other protocol gives
                // null, which is skipped rather than added.
                for (resource in Collections.list(loader.getResources(""))) {
                    val root = if (resource.protocol == "file") {
                        val path = cm.d_2.n(File(resource.toURI()).toString())
                        aj.c0_2(systemFileSystem, path)
                    } else {
                        null
                    }
                    if (root != null) {
                        resources.add(root)
                    }
                }
                val manifests = ArrayList<Any>()
                for (manifestResource in Collections.list(loader.getResources("META-INF/MANIFEST.MF"))) {
                    val url = manifestResource.toString()
                    // separatorIndex is assigned inside the condition by also, and a result of -1
                    // sends the URL to the null branch, so the substring below runs only with a
                    // separator index other than -1.
                    var separatorIndex = 0
                    val root = if (kotlin.text.a0_2.F0(url, "jar:file:", false) &&
                        kotlin.text.t_2.Y0(url, 0, 6, "!").also { separatorIndex = it } != -1
                    ) {
                        // Dropping the first 4 characters ("jar:") keeps the inner file URI; for
                        // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" with the separator index at
                        // the '!', the substring is "file:/a/b.jar", which File(URI) turns into
                        // /a/b.jar.
                        val jarPath = File(URI.create(url.substring(4, separatorIndex))).toString()
                        val zipFileSystem = qo.b_2.e(cm.d_2.n(jarPath), systemFileSystem, qg.d_2(10))
                        aj.c0_2(zipFileSystem, qo.g_2.D)
                    } else {
                        null
                    }
                    if (root != null) {
                        manifests.add(root)
                    }
                }
                kotlin.collections.r_2.l0(resources, manifests)
            }
            6 -> {
                (payload as t0.d_2).I0()
            }
            7 -> {
                (payload as p0.g_2).close()
                Unit
            }
            8 -> {
                r0.s_2.b(payload as RemoteAction)
                Unit
            }
            9 -> {
                val configuration = payload as r6.g_2
                val name = configuration.z
                // The absolute path under noBackupFilesDir is used only when name is non-null and
                // configuration.B is true; otherwise configuration.z is passed on as it stands,
                // null included.
                val helper: SQLiteOpenHelper = if (name != null && configuration.B) {
                    val directory = configuration.i.noBackupFilesDir
                    val file = File(directory, name)
                    r6.f_2(configuration.i, file.absolutePath, o1.m_2(7), configuration.A, configuration.C)
                } else {
                    r6.f_2(configuration.i, configuration.z, o1.m_2(7), configuration.A, configuration.C)
                }
                // Write-ahead logging is set from configuration.E on the new helper before it is
                // returned, so the first caller already gets the configured mode.
                helper.setWriteAheadLoggingEnabled(configuration.E)
                helper
            }
            10 -> {
                val node = payload as s0.j_2
                // Returns s0.h_2.b(node) only while node.L is true; otherwise it returns the value
                // p0.c_2.b.
                if (node.L) s0.h_2.b(node) else p0.c_2.b
            }
            11 -> {
                s7.e_2.b(payload as s7.e_2)
            }
            13 -> {
                // With no Cookie headers, cookies keeps its initial value from
                // kotlin.collections.x_2.i; otherwise a HashMap sized to the header count replaces
                // it, and putAll lets a later header overwrite a name an earlier one set.
                val headers = (payload as th.f_2).a.b().d("Cookie")
                var cookies: Map<*, *> = kotlin.collections.x_2.i
                if (headers != null) {
                    val map = HashMap<String, String>(headers.size)
                    cookies = map
                    for (header in headers) {
                        map.putAll(
                            kotlin.collections.e0_2.N(
                                pm.l_2.h0(
                                    pm.l_2.b0(
                                        pm.l_2.h0(kotlin.text.r_2.c(yg.i_2.b, header), xe.d2_2(8)),
                                        xe.d2_2(9),
                                    ),
                                    xe.d2_2(10),
                                ),
                            ),
                        )
                    }
                }
                cookies
            }
            15 -> {
                v.k1_2.e((payload as wm.f0_2).coroutineContext)
            }
            16 -> {
                val scrollState = payload as v.a1_2
                val animation = scrollState.C
                // D takes the animation's current value as a Long, or 0 when C holds no animation.
                scrollState.D = if (animation != null) (animation.l.value as Number).toLong() else 0L
                Unit
            }
            17 -> {
                val decoder = payload as v7.i_2
                val source = decoder.a
                val options = decoder.b
                val bufferedSource = nh.c_2.F(source, true)
                // A failed decode hands its throwable to the same i8.a_2.p call that success makes
                // with null, then is rethrown, so that call runs on both paths.
                val movie: Movie? = try {
                    Movie.decodeStream(bufferedSource.source().c1())
                } catch (th: Throwable) {
                    i8.a_2.p(bufferedSource, th)
                    throw th
                }
                i8.a_2.p(bufferedSource, null)
                // A movie that is null or has a width or height of 0 or less ends the decode with
                // IllegalStateException; for example a 0×100 movie fails here.
                if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
                    throw IllegalStateException("Failed to decode GIF.")
                }
                // RGB_565 is chosen only for an opaque movie when the option read through f8.k.g
                // is true; otherwise ARGB_8888 when the check on f8.k.b's option passes, and else
                // the Bitmap.Config that option holds.
                val config = if (movie.isOpaque && o7.n_2.e(options, f8.k.g) as Boolean) {
                    Bitmap.Config.RGB_565
                } else if (androidx.media3.common.audio.e_2.o(f8.k.b(options))) {
                    Bitmap.Config.ARGB_8888
                } else {
                    o7.n_2.e(options, f8.k.b) as Bitmap.Config
                }
                val drawable = v7.k(movie, config, options.c)
                val repeatCountKey = v7.j_2.a
                // A repeat count of -2 leaves drawable.O untouched; -1 or any larger value is
                // stored, and anything below -1, such as -3, throws IllegalArgumentException.
                if ((o7.n_2.e(options, repeatCountKey) as Number).toInt() != -2) {
                    val repeatCount = (o7.n_2.e(options, repeatCountKey) as Number).toInt()
                    if (repeatCount < -1) {
                        throw IllegalArgumentException(a4.c_2.d(repeatCount, "Invalid repeatCount: ").toString())
                    }
                    drawable.O = repeatCount
                }
                val onStart = o7.n_2.e(options, v7.j_2.c) as uj.a_2<*>?
                val onEnd = o7.n_2.e(options, v7.j_2.d) as uj.a_2<*>?
                if (onStart != null || onEnd != null) {
                    drawable.C.add(w7.e_2(onStart, onEnd))
                }
                val transformation = o7.n_2.e(options, v7.j_2.b) as v7.f_2?
                drawable.P = transformation
                // The picture is recorded only with a transformation and frame bounds of positive
                // size; in every other case Q, R and S are reset to no picture, UNCHANGED and
                // false.
                if (transformation != null && drawable.i.width() > 0 && drawable.i.height() > 0) {
                    val frames = drawable.i
                    val picture = Picture()
                    val canvas = picture.beginRecording(frames.width(), frames.height())
                    // R comes from running the transformation on the recording canvas, so it must
                    // happen between beginRecording and endRecording.
                    drawable.R = transformation.a(canvas)
                    picture.endRecording()
                    drawable.Q = picture
                    drawable.S = true
                } else {
                    drawable.Q = null
                    drawable.R = v7.l_2.UNCHANGED
                    drawable.S = false
                }
                // The drawable is invalidated after its picture fields are set and before it is
                // wrapped into the result.
                drawable.invalidateSelf()
                s7.i_2(o7.n_2.c(drawable), false)
            }
            22 -> {
                val request = payload as vh.u_2
                // One builder receives both request parts, field i through index 0 and field B
                // through index 1, before build() produces the result.
                val builder = yg.p_2(1)
                request.i.f().a(wh.p_2(builder, 0))
                request.B.a(wh.p_2(builder, 1))
                builder.build()
            }
            23 -> {
                val view = (payload as w0.q_2).z as View
                // "input_method" is the platform's input method service name; the view's own
                // context is used for the lookup.
                view.context.getSystemService("input_method") as InputMethodManager
            }
            24 -> {
                val view = (payload as w0.y_2).a
                // false makes this a connection that is not a full editor for the view.
                BaseInputConnection(view, false)
            }
            27 -> {
                val onDismiss = (payload as x.e0_2).k0
                // The dismiss callback runs only when one is set; the branch returns true either
                // way.
                onDismiss?.d()
                true
            }
            28 -> {
                val node = payload as x.p1_2
                val scrollState = node.O
                // Yields null while scrollState.g() is at most node.P.g(); with g() values of 5
                // and 3 it returns node.P1() + 5 as a Float.
                if (scrollState.g() <= node.P.g()) {
                    null
                } else {
                    (node.U.value as x.m1_2).javaClass
                    val offset = scrollState.g()
                    (node.P1() + offset).toFloat()
                }
            }
            3 -> {
                val state = payload as qg.k
                val context = state.z as Context
                // From API 30 the display comes from the context through ContextCompat; below that
                // it is the default display of the "window" system service.
                if (android.os.Build.VERSION.SDK_INT >= 30) {
                    androidx.core.content.ContextCompat.getDisplayOrDefault(context)
                } else {
                    (context.getSystemService("window") as WindowManager).defaultDisplay
                }
            }
            19 -> {
                val callback = payload as vc.h_2
                // The pending counter is lowered and the current time stored in g before f.a()
                // runs, so f.a() already sees both updated values.
                callback.h.decrementAndGet()
                callback.g.set(System.currentTimeMillis())
                callback.f.a()
                Unit
            }

// Moved later (session 6): the else branch of TaskFunction.invoke, Compose ui's modifier-node read of a
// CompositionLocal provider (nothing in the project builds a TaskFunction for it; kind 3 of MediaResourceHub
// only fills a lazy that is never read).
import coroutines2.m2_2
/**
 * X holds the provider r2.h_2.i finds for x.b2_2.a, and Y that provider's a() value, or null when
 * no provider is found.
 */
private fun taskFunctionElse(payload: Any?): Any? {
                val node = payload as m2_2
                val provider = r2.h_2.i(node, x.b2_2.a) as x.a2_2?
                node.X = provider
                node.Y = provider?.a()
                Unit
}
