// Project bodies moved out of app/ui/callbacks/CallbackDispatcher.kt (NOTES items 14 and 22); kept out of the build.
// No project file constructs CallbackDispatcher with these kinds (the home tab builds kind 12, the player kind 3, the
// HUD's hidden state while the subtitle settings show): 4 (the Baidu quality switch), 8 and 9 (the rich list preference's item and option binders), 13 (the
// home view model's media selection), 15 (an episode's upcoming air date) and 16 (the details screen's version button
// and footer, from another app version: its versions carry id/path/name/detail/refreshReason and it needs
// app.decoding.AbstractDecoder and media.DecoderRefreshReason, which the tree lacks; the built details screen's
// MediaVersionController calls LocalDetailsActivity.onVersionStateChanged instead). They read members their owners lack.
package app.ui.callbacks
import androidx.preference.ListPreference
import android.widget.Toast
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment
import app.episodes.EpisodeBrowser
import app.home2.HomeViewModel
import app.baidu2.QualityMode
import richlist.ItemAdapter
import richlist.ItemViewHolder
import richlist.OptionAdapter
import richlist.OptionViewHolder
import richlist.RichListOption
import com.garretec.tv.data.database.entity.MediaEntity
import app.decoding.AbstractDecoder
import media.DecoderRefreshReason
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity
import app.episodes.DetailVersionState
import app.tvui.TvUiConfig

// cases of CallbackDispatcher.invoke(p1): when (kind) {
            4 -> {
                // Each guard returns Unit with nothing changed: a null current source, player or
                // path, a fragment already marked isPrepared, an episodeScope whose e() is true,
                // or a mode missing from loadedKeys. Only a mode that passes all of them reaches
                // the switch below.
                val mode = p1 as QualityMode
                val fragment = receiver as LocalVideoPlayerFragment
                val source = fragment.currentSource ?: return Unit
                val exoPlayer = fragment.player ?: return Unit
                val path = fragment.currentPath ?: return Unit
                if (fragment.isPrepared || fragment.episodeScope?.e() == true) return Unit
                if (!fragment.loadedKeys.contains(mode)) return Unit
                // Picking the mode the source already has only closes the quality panel and gives
                // focus back, with no reload and no change to isPrepared.
                if (mode === source.selectedMode) {
                    fragment.baiduQualityPanel?.dismiss()
                    fragment.analyticsTracker?.restoreFocusAfterPanelClose()
                    return Unit
                }
                // Unless the player's n() returns 3, the press is refused with a short toast and
                // no state is touched, so the same press can simply be repeated later.
                if (exoPlayer.n() != 3) {
                    Toast.makeText(fragment.d0(), "请等待视频准备完成", Toast.LENGTH_SHORT).show()
                    return Unit
                }
                fragment.coroutineScope?.q(null)
                fragment.controlsVisible = false
                // isPrepared is set before the new job is built, so a further press arriving
                // meanwhile stops at the isPrepared guard above instead of starting a second
                // switch.
                fragment.isPrepared = true
                fragment.baiduQualityPanel?.dismiss()
                fragment.analyticsTracker?.restoreFocusAfterPanelClose()
                fragment.updateQualityPanel()
                // The value from vm.i0_2.p is kept as episodeScope, which the top guard checks
                // through e() on the next press.
                fragment.episodeScope = vm.i0_2.p(
                    androidx.lifecycle.y0_2.h(fragment.B()),
                    null,
                    null,
                    b0.i3_2(source, mode, fragment, path, exoPlayer, null, 8),
                    3
                )
                Unit
            }
            8 -> {
                val viewHolder = p1 as ItemViewHolder
                val adapter = receiver as ItemAdapter
                // A position of -1 returns at once, before the adapter's items list is indexed.
                val position = viewHolder.c()
                if (position == -1) return Unit
                val entry = adapter.items[position]
                val preference = adapter.fragment.k0() as ListPreference
                // The entry value is stored only if the preference accepts it.
                if (preference.a(entry.toString())) {
                    preference.O(entry.toString())
                    adapter.selectedValue = entry
                }
                // These two calls run whether or not the preference accepted the entry, so the
                // screen is refreshed after a rejected pick too.
                adapter.fragment.w().W()
                adapter.f()
                Unit
            }
            9 -> {
                val viewHolder = p1 as OptionViewHolder
                val adapter = receiver as OptionAdapter<Any?>
                val fragment = adapter.fragment
                val position = viewHolder.c()
                if (position != -1) {
                    // Unlike kind 8, the option's raw value goes to a(). It is written with O only
                    // when the preference is a ListPreference, cast to String then, while
                    // selectedValue is set for any preference that accepts it.
                    val key = (adapter.items[position] as RichListOption<Any?>).value
                    if (fragment.k0().a(key)) {
                        val preference = fragment.k0()
                        if (preference is ListPreference) preference.O(key as String)
                        adapter.selectedValue = key
                    }
                    fragment.w().W()
                    adapter.f()
                }
                Unit
            }
            13 -> {
                // The key goes to the view model unchanged.
                val mediaKey = p1 as String
                (receiver as HomeViewModel).selectMedia(mediaKey)
                Unit
            }
            15 -> {
                // This case returns a String, not Unit. An upcoming date of 5 March gives
                // "3月5日播出", and a null date gives the fixed fallback text.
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
                // Nothing is drawn once detailsLoaded is set or the activity is finishing or
                // destroyed, and a missing content root also ends the call.
                if (activity.detailsLoaded || activity.isFinishing || activity.isDestroyed) return Unit
                val root = activity.window.decorView.findViewById<android.view.View>(android.R.id.content)
                if (root == null) return Unit
                root.findViewWithTag<Button>("version_button")?.let { button ->
                    val shouldShow = state.hasMultipleVersions()
                    // The label and description are refreshed on every call. The visibility
                    // change, focus rewiring and log below run only when shouldShow differs from
                    // hasAppliedLayout, which keeps the last applied state.
                    button.text = "版本 ${versions.size}"
                    button.contentDescription = "切换播放版本，共 ${versions.size} 个"
                    if (shouldShow != activity.hasAppliedLayout) {
                        activity.hasAppliedLayout = shouldShow
                        // Focus is read before the button is hidden. If the hidden button held it,
                        // focus goes to the play button rather than staying on a gone view.
                        val focused = activity.currentFocus
                        button.visibility = if (shouldShow) android.view.View.VISIBLE else android.view.View.GONE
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

                // The footer is updated only when both the title and the versions container are
                // found. A single version shows the path and file name lines. Several versions
                // hide those lines and the size line and list the versions instead.
                root.findViewWithTag<TextView>("footer_title")?.let { title ->
                    root.findViewWithTag<LinearLayout>("footer_versions")?.let { versionsContainer ->
                        val fileLines = arrayListOf(
                            root.findViewWithTag<TextView>("footer_path"),
                            root.findViewWithTag<TextView>("footer_filename")
                        )
                        if (!state.hasMultipleVersions()) {
                            title.text = "本地文件信息"
                            versionsContainer.visibility = android.view.View.GONE
                            fileLines.forEach { it.visibility = android.view.View.VISIBLE }
                        } else {
                            title.text = "版本与文件 · ${versions.size} 个版本"
                            fileLines.forEach { it.visibility = android.view.View.GONE }
                            root.findViewWithTag<TextView>("footer_size")?.visibility = android.view.View.GONE
                            // The list is emptied first so a repeated call rebuilds the rows
                            // rather than appending duplicates.
                            versionsContainer.removeAllViews()
                            for (version in versions) {
                                // Only the version whose id equals selectedVersionKey counts as
                                // current. It gets the suffix, white text and, when its path is
                                // not blank, a path line below.
                                val isCurrent = version.id == selectedVersionKey
                                val path = version.path
                                // Takes the text before the last slash, with backslashes treated as
                                // slashes. "D:\\movies\\a.mkv" gives "D:/movies". No slash gives
                                // blank, which becomes null.
                                val directory = path.replace('\\', '/').substringBeforeLast('/', "").takeIf { it.isNotBlank() }
                                // Each row is built line by line: name, detail, then optional
                                // lines. Audio tags join into one line only when there are any,
                                // and the video label appears only when not null. A refresh reason
                                // adds a line for each of its two values and nothing for null.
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
                                    if (isCurrent && !path.isBlank()) {
                                        // The directory is shown with its label when one was
                                        // found. Otherwise the whole path is shown with the other
                                        // label, as for "a.mkv" with no slash.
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
                            // While versionsComplete is false, a grey searching line follows the
                            // version rows.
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

                // The detail sections are drawn again only when there are several versions.
                if (state.hasMultipleVersions()) {
                    activity.sectionsLayout?.let { sections ->
                        activity.renderDetailSection(null, sections, null)
                    }
                }
                // The controller is used only when its overlay is set. With several versions it is
                // rendered with focus kept on the row whose view has focus, falling back to
                // selectedVersionKey. With one version it is cleared.
                activity.detailsController?.takeIf { it.overlay != null }?.let { controller ->
                    if (state.hasMultipleVersions()) {
                        if (controller.overlay != null) {
                            val focusedVersion = controller.rowsByKey.entries
                                .firstOrNull { it.value.hasFocus() }
                                ?.key
                            controller.render(versions, selectedVersionKey, allChecked, focusedVersion ?: selectedVersionKey)
                        }
                    } else {
                        controller.clear()
                    }
                }
                // The play button is bound last, after every guard has passed, whatever the
                // version count.
                activity.bindPlayButton()
                Unit
            }
