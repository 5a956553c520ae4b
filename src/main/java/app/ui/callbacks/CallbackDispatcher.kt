package app.ui.callbacks

import android.content.Context
import android.view.KeyCharacterMap
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.compose.foundation.text.selection.g1_2
import androidx.preference.ListPreference
import com.garretec.tv.R
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.ui.home.HomeFragment
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment
import continuewatching.ContinueWatchingItem
import app.decoding.AbstractDecoder
import app.tasks.DialogClickListener
import app.episodes.DetailVersionState
import app.episodes.EpisodeBrowser
import app.home2.HomeViewModel
import kotlin.concurrent.withLock
import listing.Entry
import m0.h1_2
import media.DecoderRefreshReason
import app.baidu2.QualityMode
import richlist.ItemAdapter
import richlist.ItemViewHolder
import richlist.OptionAdapter
import richlist.OptionViewHolder
import richlist.RichListOption
import app.tvui.TvUiConfig
import vm.x1_2

// Dispatches several bound function references, selected by [kind].
class CallbackDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    extraFlags: Int,
    val kind: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (receiver as EntryHandler).onEntrySelected(p1 as Entry)
            1 -> (receiver as EntryHandler).onEntryActivated(p1 as Entry)
            2 -> {
                val tableIds = p1 as Set<*>
                val state = receiver as androidx.room.g0_2
                // Collectors are copied under the lock and notified after it is released, so a
                // callback never runs while holding it.
                val collectors = state.e.withLock { state.d.values.toList() }
                collectors.forEach { collector ->
                    val matching = when {
                        // A collector with no table ids is never notified.
                        collector.b.isEmpty() -> emptySet<String>()
                        // With a single table, the collector's own prepared set is passed as-is.
                        collector.b.size == 1 -> if (tableIds.contains(collector.b[0])) collector.d else emptySet<String>()
                        else -> buildSet {
                            // b and c are index-aligned: a matching id at b[i] contributes c[i].
                            collector.b.forEachIndexed { index, tableId ->
                                if (tableIds.contains(tableId)) add(collector.c[index])
                            }
                        }
                    }
                    // Collectors with no matching table get no call.
                    if (matching.isNotEmpty()) collector.a.a(matching)
                }
                Unit
            }
            3 -> {
                val hidden = p1 as Boolean
                val fragment = receiver as LocalVideoPlayerFragment
                val view = fragment.playerView ?: return Unit
                // A repeated value changes nothing. Without this, a second hide would save the
                // already-cleared auto-show flag and lose the original.
                if (hidden == fragment.released) return Unit
                fragment.released = hidden
                if (hidden) {
                    // Saved so that unhiding restores the auto-show setting that was in effect
                    // before the hide.
                    fragment.autoShowBeforeHide = view.controllerAutoShow
                    view.controllerAutoShow = false
                    view.K?.g()
                } else {
                    view.controllerAutoShow = fragment.autoShowBeforeHide
                    view.h()
                }
                timber.log.Timber.i(
                    "[SubtitlePelroBex] hud hidden=%s autoShow=%s focus=%s",
                    hidden,
                    view.controllerAutoShow,
                    view.rootView?.findFocus()?.javaClass?.simpleName
                )
                Unit
            }
            4 -> {
                val mode = p1 as QualityMode
                val fragment = receiver as LocalVideoPlayerFragment
                val source = fragment.currentSource ?: return Unit
                val exoPlayer = fragment.player ?: return Unit
                val path = fragment.currentPath ?: return Unit
                // isPrepared is set before a switch is launched, so a selection that arrives
                // during one is dropped.
                if (fragment.isPrepared || fragment.episodeScope?.e() == true) return Unit
                // Only modes that have already been loaded can be chosen.
                if (!fragment.loadedKeys.contains(mode)) return Unit
                // Choosing the current mode just closes the panel and restores focus.
                if (mode === source.selectedMode) {
                    fragment.baiduQualityPanel?.dismiss()
                    fragment.analyticsTracker?.restoreFocusAfterPanelClose()
                    return Unit
                }
                // In any other player state the user gets a toast and the current mode is kept.
                if (exoPlayer.n() != 3) {
                    Toast.makeText(fragment.d0(), "请等待视频准备完成", Toast.LENGTH_SHORT).show()
                    return Unit
                }
                fragment.coroutineScope?.q(null)
                fragment.controlsVisible = false
                fragment.isPrepared = true
                fragment.baiduQualityPanel?.dismiss()
                fragment.analyticsTracker?.restoreFocusAfterPanelClose()
                fragment.updateQualityPanel()
                // The launched job is kept in episodeScope so the guard above can see it.
                fragment.episodeScope = vm.i0_2.p(
                    androidx.lifecycle.y0_2.h(fragment.B()),
                    null,
                    null,
                    b0.i3_2(source, mode, fragment, path, exoPlayer, null, 8),
                    3
                )
                Unit
            }
            5 -> (receiver as io.ktor.utils.io.f0_2).a(p1 as fj.d_2<Any?>)
            6 -> kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.h_2(
                receiver as kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.i_2,
                p1 as em.e_2
            )
            7 -> {
                val keyEvent = (p1 as k2.b_2).a
                val input = receiver as h1_2
                val selection = input.f
                val editable = input.d
                var consumed = true
                val command: f3.a_2?
                if (keyEvent.action == 0 && !Character.isISOControl(keyEvent.unicodeChar)) {
                    val deadKeys = input.i
                    val unicodeChar = keyEvent.unicodeChar
                    val codePoint: Int?
                    if ((unicodeChar and Int.MIN_VALUE) != 0) {
                        // A dead key: remember its accent for the next character.
                        deadKeys.a = unicodeChar and 0x7fffffff
                        codePoint = null
                    } else {
                        val pendingDeadChar = deadKeys.a
                        // A pending accent is used once, by the next character only.
                        if (pendingDeadChar != null) {
                            deadKeys.a = null
                            val deadChar = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar)
                            // getDeadChar returns 0 when the accent cannot combine with this
                            // character. In that case the plain character is typed and the accent
                            // is dropped.
                            val combined: Int? = if (deadChar == 0) null else deadChar
                            codePoint = combined ?: unicodeChar
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    command = if (codePoint != null) {
                        f3.a_2(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    } else {
                        null
                    }
                } else {
                    command = null
                }
                if (command != null) {
                    // A read-only field leaves the event unconsumed so it can propagate.
                    if (editable) {
                        input.a(listOf(command))
                        selection.a = null
                    } else {
                        consumed = false
                    }
                } else if (k2.c_2.c(keyEvent) == 2) {
                    val keyCommand = input.j.a(keyEvent)
                    // Commands flagged i change the text and run only when the field is editable.
                    if (keyCommand != null && (!keyCommand.i || editable)) {
                        val consumedRef = uj.z_2(0)
                        consumedRef.i = true
                        val editCommand = af.q_2(keyCommand, input, consumedRef, 15)
                        val value = input.c
                        val preparedSelection = g1_2(value, input.g, input.a.d(), selection)
                        editCommand.invoke(preparedSelection)
                        // The value callback fires only if the text or the selection actually
                        // changed.
                        if (!b3.w0_2.b(preparedSelection.f, value.b) || preparedSelection.g != value.a) {
                            val onValueChange = input.k
                            val newSelection = preparedSelection.f
                            onValueChange.invoke(f3.c0_2.a(value, preparedSelection.g, newSelection, 4))
                        }
                        input.h?.e = true
                        // The edit command may clear this flag to pass the key on.
                        consumed = consumedRef.i
                    } else {
                        consumed = false
                    }
                } else {
                    consumed = false
                }
                consumed
            }
            8 -> {
                val viewHolder = p1 as ItemViewHolder
                val adapter = receiver as ItemAdapter
                val position = viewHolder.c()
                // A position of -1 means the holder has none, and nothing is done.
                if (position == -1) return Unit
                if (adapter.items[position] == null) {
                    adapter.fragment.k0()
                    throw NullPointerException()
                }
                throw ClassCastException()
            }
            9 -> {
                val viewHolder = p1 as OptionViewHolder
                val adapter = receiver as OptionAdapter<Any?>
                val fragment = adapter.fragment
                val position = viewHolder.c()
                if (position != -1) {
                    val key = (adapter.items[position] as RichListOption<Any?>).value
                    // The value is stored only if the preference accepts it. A ListPreference also
                    // receives it as a String.
                    if (fragment.k0().a(key)) {
                        val preference = fragment.k0()
                        if (preference is ListPreference) preference.O(key as String)
                        adapter.selectedValue = key
                    }
                    // The fragment call and the adapter refresh run whether or not the value was
                    // accepted.
                    fragment.w().W()
                    adapter.f()
                }
                Unit
            }
            10 -> {
                val offset = (p1 as x1.a_2).a
                val baseViewModel = receiver as s0.g_2
                val state = r2.h_2.i(baseViewModel, t0.f_2.a) as t0.e_2?
                if (state != null) {
                    val onOffset = s0.f_2(baseViewModel, offset)
                    vm.i0_2.p(baseViewModel.D1(), null, null, b0.m2_2(baseViewModel, offset, state, onOffset, null), 3)
                }
                Unit
            }
            11 -> {
                val listener = p1 as Function1<*, *>
                val state = receiver as o0.a_2
                state.b.a(listener)
                Unit
            }
            12 -> {
                val item = p1 as ContinueWatchingItem
                val fragment = receiver as HomeFragment
                val context: Context = fragment.t() ?: return Unit
                val builder = androidx.appcompat.app.q_2(context).setTitle(item.title())
                val params = builder.a
                params.q = arrayOf<CharSequence>(
                    fragment.y(R.string.continue_watching_mark_watched),
                    fragment.y(R.string.continue_watching_remove)
                )
                params.s = DialogClickListener(3, item, fragment)
                builder.e()
                Unit
            }
            13 -> {
                val mediaKey = p1 as String
                (receiver as HomeViewModel).selectMedia(mediaKey)
                Unit
            }
            14 -> {
                val error = p1 as Throwable
                (receiver as x1_2).l(error)
                Unit
            }
            15 -> {
                val episode = p1 as MediaEntity
                (receiver as EpisodeBrowser)
                    .getUpcomingAirDate(episode)
                    ?.let { date -> "${date.monthValue}月${date.dayOfMonth}日播出" } ?: "未收录"
            }
            16 -> {
                val state = p1 as DetailVersionState
                val allChecked = state.versionsComplete
                val selectedVersionKey = state.selectedVersionKey
                val versions = state.versions
                val activity = receiver as LocalDetailsActivity
                // Once details are loaded or the activity is finishing or destroyed, updates are
                // dropped.
                if (activity.detailsLoaded || activity.isFinishing || activity.isDestroyed) return Unit
                val root = activity.window.decorView.findViewById<android.view.View>(android.R.id.content)
                if (root == null) return Unit
                root.findViewWithTag<Button>("version_button")?.let { button ->
                    val shouldShow = state.hasMultipleVersions()
                    button.text = "版本 ${versions.size}"
                    button.contentDescription = "切换播放版本，共 ${versions.size} 个"
                    // Text updates on every call. Visibility, focus and focus wiring change only
                    // when shouldShow flips.
                    if (shouldShow != activity.hasAppliedLayout) {
                        activity.hasAppliedLayout = shouldShow
                        val focused = activity.currentFocus
                        button.visibility = if (shouldShow) android.view.View.VISIBLE else android.view.View.GONE
                        // The focused view is read before hiding. If the hidden button had focus,
                        // focus moves to the play button.
                        if (!shouldShow && focused === button) {
                            root.findViewWithTag<Button>("play_button")?.requestFocus()
                        }
                        activity.wireFocusGraph(root, if (shouldShow) "version_button_shown" else "version_button_hidden")
                        timber.log.Timber.i(
                            "[DetailVersions] button %s count=%d focus=%s",
                            if (shouldShow) "shown" else "hidden",
                            versions.size,
                            LocalDetailsActivity.describeView(activity.currentFocus)
                        )
                    }
                }

                root.findViewWithTag<TextView>("footer_title")?.let { title ->
                    root.findViewWithTag<LinearLayout>("footer_versions")?.let { versionsContainer ->
                        val fileLines = arrayListOf(
                            root.findViewWithTag<TextView>("footer_path"),
                            root.findViewWithTag<TextView>("footer_filename")
                        )
                        // With a single version, the plain file lines are shown instead of the
                        // version list.
                        if (!state.hasMultipleVersions()) {
                            title.text = "本地文件信息"
                            versionsContainer.visibility = android.view.View.GONE
                            fileLines.forEach { it.visibility = android.view.View.VISIBLE }
                        } else {
                            title.text = "版本与文件 · ${versions.size} 个版本"
                            fileLines.forEach { it.visibility = android.view.View.GONE }
                            root.findViewWithTag<TextView>("footer_size")?.visibility = android.view.View.GONE
                            // The list is rebuilt on every call so rows do not pile up.
                            versionsContainer.removeAllViews()
                            for (version in versions) {
                                val isCurrent = version.id == selectedVersionKey
                                val path = version.path
                                // Takes the text after the last slash, with backslashes treated as
                                // slashes. "D:\\movies\\a.mkv" gives "a.mkv". No slash or a
                                // trailing slash gives blank, which becomes null.
                                val directory = path.replace('\\', '/').substringAfterLast('/', "").takeIf { it.isNotBlank() }
                                val details = buildList {
                                    add(version.name + if (isCurrent) "  · 当前播放" else "")
                                    add(version.detail)
                                    AbstractDecoder.buildAudioTags(version).takeIf { it.isNotEmpty() }?.let {
                                        add(it.joinToString("  "))
                                    }
                                    AbstractDecoder.buildVideoLabel(version)?.let { add(it) }
                                    when (version.refreshReason) {
                                        DecoderRefreshReason.LOGIN_REQUIRED -> add("需重新登录")
                                        DecoderRefreshReason.SOURCE_DISABLED -> add("源已停用")
                                        null -> Unit
                                    }
                                    // Only the current version shows its location.
                                    if (isCurrent && !path.isBlank()) {
                                        // When that segment is null, the whole path is shown.
                                        add((if (directory != null) "目录: " else "文件路径: ") + (directory ?: path))
                                    }
                                }
                                versionsContainer.addView(TextView(activity).apply {
                                    text = details.joinToString("\n")
                                    textSize = 13f
                                    setTextColor(if (isCurrent) android.graphics.Color.WHITE else android.graphics.Color.GRAY)
                                    setPadding(0, TvUiConfig.scaleDp(activity, 14), 0, 0)
                                })
                            }
                            // While not every version has been checked, a trailing row notes that
                            // the search is still running.
                            if (!allChecked) {
                                versionsContainer.addView(TextView(activity).apply {
                                    text = "正在查找其它来源…"
                                    textSize = 13f
                                    setTextColor(android.graphics.Color.GRAY)
                                    setPadding(0, TvUiConfig.scaleDp(activity, 14), 0, 0)
                                })
                            }
                            versionsContainer.visibility = android.view.View.VISIBLE
                        }
                    }
                }

                if (state.hasMultipleVersions()) {
                    activity.sectionsLayout?.let { sections ->
                        activity.renderDetailSection(null, sections, null)
                    }
                }
                activity.detailsController?.takeIf { it.overlay != null }?.let { controller ->
                    if (state.hasMultipleVersions()) {
                        if (controller.overlay != null) {
                            // The overlay re-renders with focus kept on whichever row had it. If
                            // no row had focus, the selected version gets it.
                            val focusedVersion = controller.rowsByKey.entries
                                .firstOrNull { it.value.hasFocus() }
                                ?.key
                            controller.render(versions, selectedVersionKey, allChecked, focusedVersion ?: selectedVersionKey)
                        }
                    } else {
                        // A single version clears the overlay instead of rendering it.
                        controller.clear()
                    }
                }
                activity.bindPlayButton()
                Unit
            }
            else -> {
                val active = p1 as Boolean
                val fragment = receiver as x.f_2
                val registry = fragment.c0
                if (active) {
                    fragment.Z1()
                } else {
                    val existingView = fragment.P
                    if (existingView != null) {
                        val strategies = registry.c
                        val states = registry.a
                        // With fewer than two metadata words, limit is negative and the walk is
                        // skipped.
                        val limit = states.size - 2
                        // Walk the occupied slots of the set's metadata groups.
                        if (limit >= 0) {
                            var group = 0
                            while (true) {
                                var word = states[group]
                                // Each long packs eight metadata bytes. Used (empty or deleted)
                                // bytes have the high bit set and the low bit clear, so ~w shl 7
                                // and w leaves 0x80 in every byte exactly when no slot in the
                                // group is occupied. Such groups are skipped.
                                if ((((word.inv() shl 7) and word) and -9187201950435737472L) != -9187201950435737472L) {
                                    // The last group scans only seven slots. (group - limit).inv()
                                    // ushr 31 is 1 only when group equals limit. For example, with
                                    // limit 2, groups 0 and 1 give 8 and group 2 gives 7.
                                    val count = 8 - ((group - limit).inv() ushr 31)
                                    for (slot in 0 until count) {
                                        // A byte below 128 marks an occupied slot.
                                        if ((word and 255L) < 128L) {
                                            // Slot index is group * 8 + slot, so group 1, slot 3
                                            // reads strategies[11].
                                            val strategy = strategies[(group shl 3) + slot] as c0.r_2
                                            vm.i0_2.p(
                                                fragment.D1(),
                                                null,
                                                null,
                                                x.d_2(fragment, strategy, null, 0),
                                                3
                                            )
                                        }
                                        // Moves the next slot's byte into the low eight bits.
                                        word = word shr 8
                                    }
                                    // Only the shortened last group has fewer than eight slots, so
                                    // this ends the walk.
                                    if (count != 8) break
                                }
                                if (group == limit) break
                                group++
                            }
                        }
                        fragment.e0?.let { strategy ->
                            vm.i0_2.p(
                                fragment.D1(),
                                null,
                                null,
                                x.d_2(fragment, strategy, null, 1),
                                3
                            )
                        }
                    }
                    // Every strategy has already been handed to a launched task by this point. The
                    // registry call and the clearing of e0 come only after that.
                    registry.a()
                    fragment.e0 = null
                    fragment.a2()
                }
                Unit
            }
        }
    }
}
