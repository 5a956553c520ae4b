package app.task

import android.app.RemoteAction
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.Movie
import android.graphics.Picture
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import com.garretec.tv.auth.service.AuthenticatorService
import com.garretec.tv.ui.browsing.LocalBrowseFragment
import com.garretec.tv.ui.files.FilesFragment
import com.garretec.tv.ui.home.HomeFragment
import com.garretec.tv.ui.preference.screen.LicensesScreen
import com.garretec.tv.ui.search.SearchFragment

import java.io.File
import java.net.URI
import java.util.Collections
import java.util.UUID

import org.jellyfin.sdk.model.serializer.toUUIDOrNull

import coroutines2.m2_2
import timber.log.Timber

/**
 * One function object whose behaviour is chosen by kind; each branch casts payload to the type it
 * expects, so a kind paired with the wrong payload fails with ClassCastException.
 */
class TaskFunction(
    val kind: Int,
    val payload: Any?,
) : uj.a_2<Any?> {
    /**
     * Side-effect-only branches return Unit so every branch still yields a value of type Any?.
     */
    override fun d(): Any? =
        when (kind) {
            0 -> {
                val fragment = payload as LocalBrowseFragment
                val database = fragment.databaseLazy.value
                val repository = fragment.repositoryLazy.value
                val settings = fragment.settingsLazy.value
                ed.p1_2(database, repository, settings)
            }
            1 -> {
                val activity = payload as on.h_2
                qn.d1_2.f(activity, activity.k)
            }
            2 -> {
                payload
            }
            3 -> {
                val state = payload as qg.k
                val context = state.z as Context
                // From API 30 the display comes through a_2.c; older versions use
                // WindowManager.defaultDisplay.
                if (android.os.Build.VERSION.SDK_INT >= 30) {
                    androidx.core.content.a_2.c(context)
                } else {
                    (context.getSystemService("window") as WindowManager).defaultDisplay
                }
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
                for (resource in Collections.list(loader.getResources(""))) {
                    // Only "file" resources become roots; every other protocol is dropped here.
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
                    var separatorIndex = 0
                    // Only URLs of the form "jar:file:...!..." are used; if no "!" is found the
                    // index is -1 and the manifest is skipped.
                    val root = if (kotlin.text.a0_2.F0(url, "jar:file:", false) &&
                        kotlin.text.t_2.Y0(url, 0, 6, "!").also { separatorIndex = it } != -1
                    ) {
                        // Drops the 4-character "jar:" prefix and everything from "!" on, e.g.
                        // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" gives substring(4, 17) =
                        // "file:/a/b.jar".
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
                // The database path is built under noBackupFilesDir only when there is a name and
                // B is set; otherwise z is passed as it is.
                val helper: SQLiteOpenHelper = if (name != null && configuration.B) {
                    val directory = configuration.i.noBackupFilesDir
                    val file = File(directory, name)
                    r6.f_2(configuration.i, file.absolutePath, o1.m_2(7), configuration.A, configuration.C)
                } else {
                    r6.f_2(configuration.i, configuration.z, o1.m_2(7), configuration.A, configuration.C)
                }
                // Set before the helper is returned, so it applies before any caller can open the
                // database.
                helper.setWriteAheadLoggingEnabled(configuration.E)
                helper
            }
            10 -> {
                val node = payload as s0.j_2
                if (node.L) s0.h_2.b(node) else p0.c_2.b
            }
            11 -> {
                s7.e_2.b(payload as s7.e_2)
            }
            12 -> {
                val screen = payload as LicensesScreen
                val builder = androidx.media3.container.a_2(10)
                nh.c_2.U(builder, screen.e0())
                builder.b()
            }
            13 -> {
                val headers = (payload as th.f_2).a.b().d("Cookie")
                // No Cookie header gives an empty map.
                var cookies: Map<*, *> = kotlin.collections.x_2.i
                if (headers != null) {
                    // Sized to the number of Cookie headers; putAll makes later headers overwrite
                    // earlier ones with the same name.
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
            14 -> {
                val parameters = arrayOf<Any?>((payload as SearchFragment).e0()).toMutableList()
                fw.a_2(2, parameters)
            }
            15 -> {
                v.k1_2.e((payload as wm.f0_2).coroutineContext)
            }
            16 -> {
                val scrollState = payload as v.a1_2
                val animation = scrollState.C
                // Without an animation, D resets to 0.
                scrollState.D = if (animation != null) (animation.l.value as Number).toLong() else 0L
                Unit
            }
            17 -> {
                val decoder = payload as v7.i_2
                val source = decoder.a
                val options = decoder.b
                val bufferedSource = nh.c_2.F(source, true)
                // The buffered source is handed to i8.a_2.p on both paths, with the throwable on
                // failure and null on success, and a failure is rethrown.
                val movie: Movie? = try {
                    Movie.decodeStream(bufferedSource.source().c1())
                } catch (th: Throwable) {
                    i8.a_2.p(bufferedSource, th)
                    throw th
                }
                i8.a_2.p(bufferedSource, null)
                // A missing movie or one with zero or negative width or height counts as a failed
                // decode.
                if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
                    throw IllegalStateException("Failed to decode GIF.")
                }
                // RGB_565 is chosen only for an opaque movie whose options allow it; otherwise the
                // configured bitmap config is used, or ARGB_8888 when e_2.o accepts it.
                val config = if (movie.isOpaque && o7.n_2.e(options, f8.k.g) as Boolean) {
                    Bitmap.Config.RGB_565
                } else if (androidx.media3.common.audio.e_2.o(f8.k.b(options))) {
                    Bitmap.Config.ARGB_8888
                } else {
                    o7.n_2.e(options, f8.k.b) as Bitmap.Config
                }
                val drawable = v7.k(movie, config, options.c)
                val repeatCountKey = v7.j_2.a
                // -2 leaves the drawable's repeat count untouched, -1 is accepted, and anything
                // below -1 is rejected before it is stored.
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
                // With no transformation or empty frame bounds, Q, R and S are reset so that no
                // earlier transformation remains.
                if (transformation != null && drawable.i.width() > 0 && drawable.i.height() > 0) {
                    val frames = drawable.i
                    val picture = Picture()
                    picture.beginRecording(frames.width(), frames.height())
                    // transformation.a() runs between beginRecording and endRecording, so its
                    // result is computed while the picture is recording.
                    drawable.R = transformation.a()
                    picture.endRecording()
                    drawable.Q = picture
                    drawable.S = true
                } else {
                    drawable.Q = null
                    drawable.R = v7.l_2.UNCHANGED
                    drawable.S = false
                }
                // Runs after all fields are set, so the redraw uses the final state.
                drawable.invalidateSelf()
                s7.i_2(o7.n_2.c(drawable), false)
            }
            18 -> {
                vb.a_2(payload as AuthenticatorService)
            }
            19 -> {
                val callback = payload as vc.h_2
                // The counter is decremented and the time stamped before f.a() runs, so f.a() sees
                // both updates.
                callback.h.decrementAndGet()
                callback.g.set(System.currentTimeMillis())
                callback.f.a()
                Unit
            }
            20 -> {
                (payload as FilesFragment).u0().k()
                Unit
            }
            21 -> {
                val holder = payload as f0.h_2
                // Calls A when i is a tg.f_2 and z otherwise.
                if (holder.i is tg.f_2) {
                    (holder.A as uj.a_2<*>).d()
                } else {
                    (holder.z as uj.a_2<*>).d()
                }
                Unit
            }
            22 -> {
                val request = payload as vh.u_2
                val builder = yg.p_2(1)
                // The two parts go into the builder at indexes 0 and 1 before it is built.
                request.i.f().a(wh.p_2(builder, 0))
                request.B.a(wh.p_2(builder, 1))
                builder.build()
            }
            23 -> {
                val view = (payload as w0.q_2).z as View
                view.context.getSystemService("input_method") as InputMethodManager
            }
            24 -> {
                val view = (payload as w0.y_2).a
                // false creates the connection as not being a full editor.
                BaseInputConnection(view, false)
            }
            25 -> {
                // Reads the old authentication store; version 1 also takes the access tokens from the account manager.
                val store = payload as wb.c_2
                val json = store.c
                val context = store.a
                var servers: Map<*, *> = kotlin.collections.x_2.i
                // Without the file, servers stays empty.
                if (oj.i_2.a0(context.filesDir, "authentication_store.json").exists()) {
                    val file = try {
                        rn.p_2.e(json.d(oj.i_2.Z(oj.i_2.a0(context.filesDir, "authentication_store.json"), kotlin.text.b_2.a)))
                    } catch (e: mn.w_2) {
                        Timber.e(e, "Unable to read JSON")
                        rn.c0_2(kotlin.collections.x_2.i)
                    }
                    val version = file["version"]
                    val intVersion = if (version == null) null else rn.p_2.d(rn.p_2.f(version))
                    // Version 1 is migrated, version 2 is read as it is, and any other or missing
                    // version is logged and returns an empty map.
                    if (intVersion == null || intVersion != 1) {
                        if (intVersion == null || intVersion != 2) {
                            if (intVersion == null) {
                                Timber.e("Authentication Store is corrupt!")
                            } else {
                                Timber.e("Authentication Store is using an unknown version!")
                            }
                        } else {
                            // "servers" must be present; the !! throws NullPointerException
                            // otherwise.
                            val serverElement = file["servers"]!!
                            val keySerializer = to.b_2.L(json.b, UUID::class)
                            val serializer = tb.g_2.Companion.serializer()
                            servers = json.c(qn.g0_2(keySerializer, serializer, 1), serverElement) as Map<*, *>
                        }
                    } else {
                        val serverElement = file["servers"]!!
                        val keySerializer = to.b_2.L(json.b, UUID::class)
                        val serializer = tb.g_2.Companion.serializer()
                        val map = json.c(qn.g0_2(keySerializer, serializer, 1), serverElement) as Map<UUID, tb.g_2>
                        val accountStore = store.b
                        // LinkedHashMap keeps the source iteration order of the servers.
                        val newServers = LinkedHashMap<UUID, tb.g_2>(kotlin.collections.e0_2.C(map.size))
                        servers = newServers
                        for ((serverId, server) in map) {
                            Timber.i("Migrating server $serverId (${server.a})")
                            val users = server.i
                            val newUsers = LinkedHashMap<UUID, tb.j_2>(kotlin.collections.e0_2.C(users.size))
                            for ((userId, user) in users) {
                                val accountManager = accountStore.a
                                // Any failure while looking up the account gives a null token; the
                                // user is still migrated.
                                val accessToken = runCatching {
                                    // Both user-data fields must parse as UUIDs equal to this
                                    // server and user; a value that does not parse becomes null
                                    // and never matches.
                                    val account = accountManager.getAccountsByType("com.garretec.tv").firstOrNull { candidate ->
                                        val serverMatches =
                                            accountManager.getUserData(candidate, "com.garretec.tv.server")?.toUUIDOrNull() == serverId
                                        val userMatches =
                                            accountManager.getUserData(candidate, "com.garretec.tv.id")?.toUUIDOrNull() == userId
                                        serverMatches && userMatches
                                    }
                                    if (account != null) {
                                        accountManager.peekAuthToken(account, "com.garretec.tv.access_token")
                                    } else {
                                        null
                                    }
                                }.getOrNull()
                                val log = Timber.Forest
                                val alias = user.a
                                val pattern = if (accessToken != null) "success" else "no token"
                                log.i("Migrating user $userId ($alias): $pattern")
                                newUsers[userId] = tb.j_2.a(user, 0L, accessToken, 7)
                            }
                            newServers[serverId] = tb.g_2.a(server, null, null, null, null, false, false, 0L, 0L, newUsers, 255)
                        }
                        // Only the version 1 path calls store.f; a version 2 map is returned
                        // without it.
                        store.f(newServers)
                    }
                }
                kotlin.collections.e0_2.O(servers)
            }
            26 -> {
                val homeFragment = payload as HomeFragment
                val context = homeFragment.t()
                // The toast is shown only when a context is returned; duration 0 is
                // Toast.LENGTH_SHORT.
                if (context != null) {
                    android.widget.Toast.makeText(context, com.garretec.tv.R.string.continue_watching_action_failed, 0).show()
                }
                Unit
            }
            27 -> {
                val onDismiss = (payload as x.e0_2).k0
                onDismiss?.d()
                // Returns true whether or not a dismiss callback is set.
                true
            }
            28 -> {
                val node = payload as x.p1_2
                val scrollState = node.O
                // Returns null when O's value is not above P's.
                if (scrollState.g() <= node.P.g()) {
                    null
                } else {
                    (node.U.value as x.m1_2).javaClass
                    val offset = scrollState.g()
                    (node.P1() + offset).toFloat()
                }
            }
            else -> {
                val node = payload as m2_2
                val provider = r2.h_2.i(node, x.b2_2.a) as x.a2_2?
                node.X = provider
                // Y is null whenever no provider is found.
                node.Y = provider?.a()
                Unit
            }
        }
}
