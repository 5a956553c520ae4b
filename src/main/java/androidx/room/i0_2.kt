@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package androidx.room

import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import android.view.KeyCharacterMap
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.preference.ListPreference
import com.garretec.tv.R
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.ui.home.HomeFragment
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment
import com.garretec.tv.ui.preference.custom.RichListDialogFragment
import app.episodes.EpisodeBrowser
import app.episodes.VersionState
import listeners.DialogItemClickListener
import app.media6.VersionStatus
import playback.PlayerLaunchBlock
import quality.PlayQuality
import settings.ui.CheckablePreferenceViewHolder
import richlist.RadioOptionAdapter
import settings.ui.RadioOptionViewHolder
import util.Dimensions
import app.home2.HomeViewModel
import app.melnenia.ContinueWatchingItem

/**
 * Function reference whose body is chosen by [caseIndex]; the bound receiver is held in [z].
 */
class i0_2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    extraFlags: Int,
    @JvmField val caseIndex: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any?, kotlin.coroutines.jvm.internal.SuspendFunction {
    private val z: Any? get() = boundReceiver

    /**
     * Each caseIndex casts z and p1 to its own types, so a mismatch throws ClassCastException.
     * Case 7 returns a Boolean, case 16 a String, and the others return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val keys = p1 as Set<Int>
                val holder = z as InvalidationTracker
                val lock = holder.observerMapLock
                lock.lock()
                // The values are copied under e and the lock is released before any callback runs.
                // Observers are therefore notified without holding it, and changes to d during
                // notification do not affect this pass.
                val snapshot = try {
                    holder.observerMap.values.toList()
                } finally {
                    lock.unlock()
                }
                for (entry in snapshot) {
                    val tableIds = entry.tableIds
                    var matched: Set<String> = emptySet()
                    // An entry with no table ids never matches.
                    if (tableIds.isNotEmpty()) {
                        if (tableIds.size != 1) {
                            // entry.c is read at the same index as entry.b, so the two must stay
                            // parallel. With ids [3, 7], names [x, y] and keys {7}, the result is
                            // {y}.
                            matched = buildSet {
                                tableIds.forEachIndexed { index, tableId ->
                                    if (keys.contains(tableId)) {
                                        add(entry.tableNames[index])
                                    }
                                }
                            }
                        } else if (keys.contains(tableIds[0])) {
                            // A single-id entry reuses its prepared entry.d set instead of
                            // building a new one.
                            matched = entry.singleTableSet
                        }
                    }
                    // Observers are only ever called with a non-empty set.
                    if (matched.isNotEmpty()) {
                        entry.observer.onInvalidated(matched)
                    }
                }
                Unit
            }
            1 -> (z as bl.n_2).N(p1 as ol.e_2)
            2 -> (z as bl.n_2).O(p1 as ol.e_2)
            3 -> {
                val subtitleEnabled = p1 as Boolean
                val fragment = z as LocalVideoPlayerFragment

                val view = fragment.playerView
                // Nothing happens without a player view, or when the flag already has the
                // requested value. Repeated calls therefore never overwrite savedAutoShow.
                if (view != null && subtitleEnabled != fragment.subtitleEnabled) {
                    fragment.subtitleEnabled = subtitleEnabled

                    if (subtitleEnabled) {
                        // autoShow is saved before it is forced off. In the other order the saved
                        // value would be false and would be restored as false.
                        fragment.savedAutoShow = view.controllerAutoShow
                        view.controllerAutoShow = false
                        view.hideController()
                    } else {
                        view.controllerAutoShow = fragment.savedAutoShow
                        view.showController()
                    }

                    val currentFocus = view.rootView?.findFocus()?.javaClass?.simpleName

                    timber.log.Timber.i(
                        "[SubtitlePelroBex] hud hidden=%s autoShow=%s focus=%s",
                        subtitleEnabled,
                        view.controllerAutoShow,
                        currentFocus
                    )
                }
                Unit
            }
            4 -> {
                val quality = p1 as PlayQuality
                val fragment = z as LocalVideoPlayerFragment
                val source = fragment.currentStream
                if (source != null) {
                    val player = fragment.player
                    if (player != null) {
                        val url = fragment.sourceUrl
                        if (url != null && !fragment.hasFallback) {
                            val progressJob = fragment.progressJob
                            // A switch proceeds only when all of these hold: a stream, player and
                            // source URL exist; no fallback is under way; progressJob is not
                            // active; and the quality is in activeHistorySet. Anything else is
                            // ignored silently.
                            if ((progressJob == null || !progressJob.e()) &&
                                fragment.activeHistorySet.contains(quality)
                            ) {
                                // Picking the current quality only closes the controls.
                                if (quality === source.quality) {
                                    fragment.controlsController?.hideAll()
                                    fragment.positionJob?.cancel()
                                } else if (player.n() != 3) {
                                    Toast.makeText(fragment.requireContext(), "请等待视频准备完成", Toast.LENGTH_SHORT).show()
                                } else {
                                    fragment.danmakuJob?.q(null)
                                    fragment.isQualityQuerying = false
                                    // Set before launching, so further calls stop at the
                                    // hasFallback check for as long as it stays true.
                                    fragment.hasFallback = true
                                    fragment.controlsController?.hideAll()
                                    fragment.positionJob?.cancel()
                                    fragment.updateQualityPanel()
                                    fragment.progressJob = fragment.viewLifecycleOwner.lifecycleScope.launch(
                                        block = PlayerLaunchBlock(source, quality, fragment, url, player, null, 8) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                                    )
                                }
                            }
                        }
                    }
                }
                Unit
            }
            5 -> (z as io.ktor.utils.io.f0_2).g(p1 as gj.d_2)
            6 -> kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.h_2(
                z as kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.i_2,
                p1 as fm.e_2
            )
            7 -> {
                val event = (p1 as k2.c_2).a
                val state = z as m0.g1_2
                val policy = state.f
                val enabled = state.d

                // Combine a pending dead key with the typed character, if any.
                val text: f3.a_2?
                if (event.action == 0 && !Character.isISOControl(event.unicodeChar)) {
                    val combiner = state.i
                    val unicodeChar = event.unicodeChar
                    // Android marks a dead key with the high bit (COMBINING_ACCENT). The accent is
                    // kept with that bit masked off, and this press produces no text.
                    val codePoint: Int?
                    if ((unicodeChar and Int.MIN_VALUE) != 0) {
                        combiner.a = unicodeChar and 0x7fffffff
                        codePoint = null
                    } else {
                        val deadChar = combiner.a
                        if (deadChar != null) {
                            combiner.a = null
                            // getDeadChar returns 0 when the pair does not combine. The typed
                            // character is then used alone, and the pending accent is lost because
                            // it was cleared just above.
                            val combined = KeyCharacterMap.getDeadChar(deadChar, unicodeChar)
                            codePoint = if (combined != 0) combined else unicodeChar
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    text = if (codePoint != null) {
                        f3.a_2(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    } else {
                        null
                    }
                } else {
                    text = null
                }

                // Printable text is consumed only while enabled. When no text was produced, the
                // event is tried as an editing command if k2.d_2.c(event) is 2, and otherwise it
                // is left unconsumed.
                var consumed = true
                if (text != null) {
                    if (enabled) {
                        state.a(listOf(text))
                        policy.a = null
                    } else {
                        consumed = false
                    }
                } else if (k2.d_2.c(event) == 2) {
                    val action = state.j.a(event)

                    // An action whose i flag is set runs only while enabled; other actions run
                    // regardless.
                    if (action != null && (!action.i || enabled)) {
                        // The flag starts true and the command may clear it. Its final value
                        // becomes the result, so a command can decline the key.
                        val calledSoftKeyboard = vj.z_2(0)
                        calledSoftKeyboard.i = true
                        val command = ag.n0_2(action, state, calledSoftKeyboard, 16)
                        val old = state.c
                        val liveState = androidx.compose.foundation.text.selection.f1_2(
                            old,
                            state.g,
                            state.a.d(),
                            policy
                        )
                        command.invoke(liveState)

                        // The change callback fires only when f or g differs from the old state,
                        // so a command that changes nothing sends no update.
                        if (!b3.u0_2.b(liveState.f, old.b) || liveState.g != old.a) {
                            state.k.invoke(f3.a0_2.a(old, liveState.g, liveState.f, 4))
                        }

                        state.h?.e = true

                        consumed = calledSoftKeyboard.i
                    } else {
                        consumed = false
                    }
                } else {
                    consumed = false
                }
                consumed
            }
            8 -> {
                val holder = p1 as RadioOptionViewHolder
                val radioGroupAdapter = z as RadioOptionAdapter

                val position = holder.c()
                if (position == -1) return Unit

                if (radioGroupAdapter.items[position] == null) {
                    radioGroupAdapter.dialogFragment.preference
                    throw NullPointerException()
                }
                throw ClassCastException()
            }
            9 -> {
                val holder = p1 as CheckablePreferenceViewHolder
                val adapter = z as RichListDialogFragment.Adapter<Any?>
                val fragment = adapter.fragment

                val position = holder.c()
                // -1 means the holder has no adapter position, so the click is ignored.
                if (position != -1) {
                    val item = adapter.items[position]
                    val widgetStyleItem = item as RichListDialogFragment.RichListItem.RichListOption<*>
                    val value = widgetStyleItem.key

                    // The value is stored only when preference.a accepts it; a ListPreference also
                    // receives it as its string value.
                    if (fragment.preference.a(value)) {
                        val preference = fragment.preference
                        if (preference is ListPreference) {
                            preference.O(value as String)
                        }
                        adapter.selectedKey = value
                    }

                    // Runs whether or not the value was accepted.
                    fragment.w().U()
                    adapter.f()
                }
                Unit
            }
            10 -> {
                val position = (p1 as x1.a_2).a
                val node = z as s0.g_2

                // No request is launched when no handler is found for node.
                val handler = r2.h_2.i(node, t0.f_2.a) as t0.e_2?
                if (handler != null) {
                    val onRequest = s0.f_2(node, position)
                    node.D1().launch(block = b0.m2_2(node, position, handler, onRequest, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                }
                Unit
            }
            11 -> {
                (z as o0.a_2).b.a(p1 as Function1<*, *>)
                Unit
            }
            12 -> {
                val item = p1 as ContinueWatchingItem
                val fragment = z as HomeFragment

                val context = fragment.context
                // Nothing is shown while the fragment has no context.
                if (context != null) {
                    val options: Array<CharSequence> = arrayOf(
                        fragment.getString(R.string.continue_watching_mark_watched),
                        fragment.getString(R.string.continue_watching_remove)
                    )
                    val builder = androidx.appcompat.app.q_2(context).setTitle(item.displayTitle())
                    val listener = DialogItemClickListener(3, item, fragment)
                    val params = builder.a
                    // The options are mark-watched, then remove. The listener gets the item and
                    // the fragment so it can act on the choice.
                    params.q = options
                    params.s = listener
                    builder.e()
                }
                Unit
            }
            13 -> {
                val url = p1 as String
                val vm = z as HomeViewModel

                vm.handleUrl(url)
                Unit
            }
            14 -> {
                val handler = p1 as Throwable?
                val job = z as wm.x1_2
                job.m(handler)
                Unit
            }
            15 -> {
                val inGlobalScope = p1 as Boolean
                val fragment = z as x.g_2

                val routeHint = fragment.b0_3
                // When true, only Z1 runs, and routeHint and d0 keep their contents.
                if (inGlobalScope) {
                    fragment.Z1()
                } else {
                    if (fragment.O != null) {
                        // Walk the occupied slots of the scatter set's metadata groups.
                        val elements = routeHint.c
                        val metadata = routeHint.a
                        // lastIndex is the final group visited. With fewer than two metadata longs
                        // it is negative and no slot is read.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var group = 0
                            while (true) {
                                var slot = metadata[group]
                                // Each metadata long packs eight one-byte slots. This test is
                                // false only when every byte has its high bit set and its low bit
                                // clear, so a group with no occupied slot is skipped without
                                // reading its bytes.
                                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // Eight slots are scanned per group but seven in the last one.
                                    // There, group - lastIndex is 0, its inverse is -1, and -1
                                    // ushr 31 is 1. With lastIndex 2, groups 0 and 1 get 8 and
                                    // group 2 gets 7.
                                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                                    for (index in 0 until count) {
                                        // A byte below 128 has its high bit clear and marks a
                                        // filled slot. Its element sits at group * 8 + index, and
                                        // the shift below brings the next byte into the low
                                        // position.
                                        if ((slot and 0xffL) < 128L) {
                                            val interaction = elements[(group shl 3) + index] as c0.r_2
                                            fragment.D1().launch(block = x.e_2(fragment, interaction, null, 0) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                                        }
                                        slot = slot shr 8
                                    }
                                    // Only the last group has a partial count, so this ends the
                                    // walk there.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (group == lastIndex) {
                                    break
                                }
                                group++
                            }
                        }

                        val route = fragment.d0
                        if (route != null) {
                            fragment.D1().launch(block = x.e_2(fragment, route, null, 1) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                        }
                    }

                    // This runs after the launches, so every job already holds its interaction or
                    // route. The reset of routeHint and d0 happens only on this path, never when
                    // inGlobalScope is true.
                    routeHint.a()
                    fragment.d0 = null
                    fragment.a2()
                }
                Unit
            }
            16 -> {
                val state = p1 as MediaEntity
                val browser = z as EpisodeBrowser
                // Returns the air date as month-and-day text, or fallback text when no date is
                // known.
                browser.airDateOf(state)?.let { date ->
                    "${date.monthValue}月${date.dayOfMonth}日播出"
                } ?: "未收录"
            }
            else -> {
                val s = p1 as VersionState
                val fetchState = s.searchComplete
                val primaryFile = s.currentId
                val files = s.versions
                val activity = z as LocalDetailsActivity
                // Returns early once the activity is closing, finishing or destroyed, so no views
                // are touched during teardown.
                if (activity.isClosing || activity.isFinishing || activity.isDestroyed) return Unit
                val root = activity.window.decorView.findViewById<View>(android.R.id.content) ?: return Unit
                root.findViewWithTag<Button>("version_button")?.let { vb ->
                    val hasVersions = s.hasVersions()
                    vb.text = "版本 ${files.size}"
                    vb.contentDescription = "切换播放版本，共 ${files.size} 个"
                    if (hasVersions != activity.versionButtonShown) {
                        // Focus is read before the button is hidden, because a view set to gone
                        // loses focus and the check would otherwise always fail.
                        val hadFocus = activity.currentFocus === vb
                        activity.versionButtonShown = hasVersions
                        vb.visibility = if (hasVersions) View.VISIBLE else View.GONE
                        // Focus moves to the play button only if the hidden version button had it.
                        if (!hasVersions && hadFocus) root.findViewWithTag<Button>("play_button")?.requestFocus()
                        activity.refreshFocusChain(root, if (hasVersions) "version_button_shown" else "version_button_hidden")
                        timber.log.Timber.i(
                            "[DetailVersions] button %s count=%d focus=%s",
                            if (hasVersions) "shown" else "hidden",
                            files.size,
                            LocalDetailsActivity.describeFocus(activity.currentFocus)
                        )
                    }
                }
                val titleView = root.findViewWithTag<TextView>("footer_title")
                if (titleView != null) {
                    val versions = root.findViewWithTag<LinearLayout>("footer_versions")
                    if (versions != null) {
                        val legacy = listOfNotNull(
                            root.findViewWithTag<TextView>("footer_path"),
                            root.findViewWithTag<TextView>("footer_filename")
                        )

                        // Without versions, the legacy path and name lines come back and the
                        // versions list is hidden.
                        if (!s.hasVersions()) {
                            titleView.text = "本地文件信息"
                            versions.visibility = View.GONE
                            legacy.forEach { it.visibility = View.VISIBLE }
                        } else {
                            titleView.text = "版本与文件 · ${files.size} 个版本"
                            legacy.forEach { it.visibility = View.GONE }
                            root.findViewWithTag<TextView>("footer_size")?.visibility = View.GONE
                            // The list is rebuilt from scratch on each update, so lines never pile
                            // up.
                            versions.removeAllViews()

                            fun addLine(
                                text: String,
                                active: Boolean
                            ) {
                                versions.addView(
                                    TextView(activity).apply {
                                        this.text = text
                                        textSize = 13f
                                        setTextColor(
                                            if (active) Color.WHITE else Color.GRAY
                                        )
                                        setPadding(0, Dimensions.dpToPx(activity, 14), 0, 0)
                                    }
                                )
                            }
                            files.forEach { file ->
                                val active = file.id == primaryFile
                                val normalizedPath = file.path.replace('\\', '/')
                                // Backslashes become slashes first so Windows-style paths split as
                                // well. "D:\v\a.mkv" gives directory "D:/v". "a.mkv" has no slash,
                                // so directory is null and the whole path is shown.
                                val directory = normalizedPath.substringBeforeLast('/', "").takeIf(String::isNotBlank)
                                val lines = mutableListOf<String>()
                                lines += file.title + if (active) "  · 当前播放" else ""
                                lines += file.subtitle
                                androidx.media3.session.legacy.n_2.H(file)
                                    .takeIf(List<String>::isNotEmpty)
                                    ?.joinToString("  ")
                                    ?.let(lines::add)
                                androidx.media3.session.legacy.n_2.V(file)?.let(lines::add)
                                file.status?.let { status ->
                                    lines += when (status) {
                                        VersionStatus.NEEDS_RELOGIN -> "需重新登录"
                                        VersionStatus.DISABLED -> "源已停用"
                                    }
                                }
                                // Path details appear only under the version being played, and
                                // only when the path is not blank.
                                if (active && file.path.isNotBlank()) {
                                    lines += (if (directory == null) "文件路径: " else "目录: ") +
                                        (directory ?: file.path)
                                }
                                addLine(lines.joinToString("\n"), active)
                            }
                            // While the search is incomplete, a grey trailing line says more
                            // sources may still appear.
                            if (!fetchState) addLine("正在查找其它来源…", false)
                            versions.visibility = View.VISIBLE
                        }
                    }
                }
                if (s.hasVersions()) {
                    activity.footerView?.let { activity.bindFooter(null, it, null) }
                }
                activity.versionPanel
                    ?.takeIf { it.popup != null }
                    ?.let { footer ->
                        if (s.hasVersions()) {
                            if (footer.popup != null) {
                                // The key of the focused option is passed on so focus can return
                                // there. When no option has focus, the current id is used instead.
                                val focusedTag = footer.optionViews.entries.firstOrNull {
                                    it.value.hasFocus()
                                }?.key
                                footer.update(
                                    files,
                                    primaryFile,
                                    fetchState,
                                    focusedTag ?: primaryFile
                                )
                            }
                        } else {
                            // With no versions, the open panel is closed.
                            footer.dismiss()
                        }
                    }
                activity.onVersionsUpdated()
                Unit
            }
        }
    }
}
