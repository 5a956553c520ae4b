/*
 * A single function-reference class runs one of several unrelated callbacks, picked by caseIndex,
 * each casting the bound receiver z and the one argument to the types that case expects. The cases
 * cover subtitle HUD toggling and quality switching in a local video player, radio and checkable
 * list-preference selection, a continue-watching action dialog, URL forwarding to a view model, an
 * air-date label, and, for any other index, rebuilding the version UI of a local details activity.
 * Only case 16 returns something other than Unit. The casts are unchecked, so an index paired with
 * the wrong receiver or argument type throws ClassCastException.
 */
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
import app.tasks.DialogClickListener as DialogItemClickListener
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
    /**
     * Reads boundReceiver from FunctionReferenceImpl, which is the receiver passed to the
     * constructor; each branch casts it to its own type.
     */
    private val z: Any? get() = boundReceiver

    /**
     * Indices 3, 4, 8, 9, 12, 13 and 16 have their own branches; every other value falls into the
     * version-state branch at the end.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            3 -> {
                val subtitleEnabled = p1 as Boolean
                val fragment = z as LocalVideoPlayerFragment

                val view = fragment.playerView
                // Nothing happens without a player view or when the flag is unchanged. This keeps
                // a second true call from saving the already forced false into savedAutoShow and
                // losing the real setting.
                if (view != null && subtitleEnabled != fragment.subtitleEnabled) {
                    fragment.subtitleEnabled = subtitleEnabled

                    if (subtitleEnabled) {
                        // The prior autoShow value is saved so the else branch can restore it;
                        // e.g. true is saved, forced to false while subtitles show, then set back
                        // to true.
                        fragment.savedAutoShow = view.controllerAutoShow
                        view.controllerAutoShow = false
                        view.hideController()
                    } else {
                        view.controllerAutoShow = fragment.savedAutoShow
                        view.showController()
                    }

                    // Only the simple class name of the focused view is used, and only for the log
                    // line; it is null if there is no root or nothing has focus.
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
                        // The branch goes on only with a source URL and hasFallback unset; the
                        // switch path below sets hasFallback to true, so later switches are
                        // ignored until other code clears it.
                        if (url != null && !fragment.hasFallback) {
                            val progressJob = fragment.progressJob
                            // It also needs no progressJob, or one whose e() is false, and the
                            // requested quality must be in activeHistorySet.
                            if ((progressJob == null || !progressJob.e()) &&
                                fragment.activeHistorySet.contains(quality)
                            ) {
                                // Picking the quality already playing only hides the controls and
                                // cancels positionJob, with no reload.
                                if (quality === source.quality) {
                                    fragment.controlsController?.hideAll()
                                    fragment.positionJob?.cancel()
                                } else if (player.n() != 3) {
                                    Toast.makeText(fragment.requireContext(), "请等待视频准备完成", Toast.LENGTH_SHORT).show()
                                } else {
                                    fragment.danmakuJob?.q(null)
                                    fragment.isQualityQuerying = false
                                    fragment.hasFallback = true
                                    fragment.controlsController?.hideAll()
                                    fragment.positionJob?.cancel()
                                    fragment.updateQualityPanel()
                                    // The job is launched in the view lifecycle scope, so it is
                                    // cancelled when the view is destroyed, and it is stored in
                                    // progressJob, which the check above looks at on the next
                                    // call.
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
            8 -> {
                val holder = p1 as RadioOptionViewHolder
                val radioGroupAdapter = z as RadioOptionAdapter

                val position = holder.c()
                // A position of -1 ends the branch before items is indexed, so nothing is selected
                // or refreshed.
                if (position == -1) return Unit

                val entry = radioGroupAdapter.items[position]
                val preference = radioGroupAdapter.dialogFragment.preference as ListPreference
                // The entry value is stored only when preference.a accepts it.
                if (preference.a(entry.toString())) {
                    preference.O(entry.toString())
                    // selectedValue follows the preference only when the value was accepted.
                    radioGroupAdapter.selectedValue = entry
                }
                // The dialog's w().U() and the adapter's f() run whether or not the value was
                // accepted.
                radioGroupAdapter.dialogFragment.w().U()
                radioGroupAdapter.f()
                Unit
            }
            9 -> {
                val holder = p1 as CheckablePreferenceViewHolder
                val adapter = z as RichListDialogFragment.Adapter<Any?>
                val fragment = adapter.fragment

                val position = holder.c()
                if (position != -1) {
                    val item = adapter.items[position]
                    // The cast throws if the item at this position is not a RichListOption.
                    val widgetStyleItem = item as RichListDialogFragment.RichListItem.RichListOption<*>
                    val value = widgetStyleItem.key

                    // The key is written through O only for a ListPreference and must then be a
                    // String; selectedKey is updated for any accepted preference.
                    if (fragment.preference.a(value)) {
                        val preference = fragment.preference
                        if (preference is ListPreference) {
                            preference.O(value as String)
                        }
                        adapter.selectedKey = value
                    }

                    fragment.w().U()
                    adapter.f()
                }
                Unit
            }
            12 -> {
                val item = p1 as ContinueWatchingItem
                val fragment = z as HomeFragment

                val context = fragment.context
                // A null context means the fragment is not attached, so no dialog is shown.
                if (context != null) {
                    // Option order fixes the indices the listener gets: 0 marks as watched and 1
                    // removes.
                    val options: Array<CharSequence> = arrayOf(
                        fragment.getString(R.string.continue_watching_mark_watched),
                        fragment.getString(R.string.continue_watching_remove)
                    )
                    val builder = androidx.appcompat.app.AlertDialog.Builder(context).setTitle(item.displayTitle())
                    val listener = DialogItemClickListener(3, item, fragment)
                    val params = builder
                    params.setItems(options, listener)
                    builder.show()
                }
                Unit
            }
            13 -> {
                val url = p1 as String
                val vm = z as HomeViewModel

                vm.handleUrl(url)
                Unit
            }
            16 -> {
                val state = p1 as MediaEntity
                val browser = z as EpisodeBrowser
                // The result is a label string; a date with monthValue 3 and dayOfMonth 7 gives
                // "3月7日播出", and a null date gives "未收录".
                browser.getUpcomingAirDate(state)?.let { date ->
                    "${date.monthValue}月${date.dayOfMonth}日播出"
                } ?: "未收录"
            }
            else -> {
                val s = p1 as VersionState
                val fetchState = s.searchComplete
                val primaryFile = s.currentId
                val files = s.versions
                val activity = z as LocalDetailsActivity
                // No views are touched once the activity is closing, finishing or destroyed.
                if (activity.isClosing || activity.isFinishing || activity.isDestroyed) return Unit
                val root = activity.window.decorView.findViewById<View>(android.R.id.content) ?: return Unit
                root.findViewWithTag<Button>("version_button")?.let { vb ->
                    val hasVersions = s.hasVersions()
                    // The label and accessibility text always show the count, but visibility
                    // changes only when hasVersions differs from versionButtonShown.
                    vb.text = "版本 ${files.size}"
                    vb.contentDescription = "切换播放版本，共 ${files.size} 个"
                    if (hasVersions != activity.versionButtonShown) {
                        // Focus is checked before hiding, so a focused button that goes GONE hands
                        // focus to the play_button view.
                        val hadFocus = activity.currentFocus === vb
                        activity.versionButtonShown = hasVersions
                        vb.visibility = if (hasVersions) View.VISIBLE else View.GONE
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
                        // Holds whichever of the path and filename views exist; they show only
                        // when there are no versions.
                        val legacy = listOfNotNull(
                            root.findViewWithTag<TextView>("footer_path"),
                            root.findViewWithTag<TextView>("footer_filename")
                        )

                        if (!s.hasVersions()) {
                            titleView.text = "本地文件信息"
                            versions.visibility = View.GONE
                            legacy.forEach { it.visibility = View.VISIBLE }
                        } else {
                            titleView.text = "版本与文件 · ${files.size} 个版本"
                            legacy.forEach { it.visibility = View.GONE }
                            root.findViewWithTag<TextView>("footer_size")?.visibility = View.GONE
                            // The list is cleared and rebuilt on each call, so repeated updates do
                            // not duplicate lines.
                            versions.removeAllViews()

                            // Adds one 13sp TextView per version with 14dp top padding, white for
                            // the active version and gray for the others.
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
                                // Backslashes become slashes before splitting: "C:\movies\a.mkv"
                                // gives directory "C:/movies", while "a.mkv" has no slash, gives a
                                // blank string and so a null directory.
                                val normalizedPath = file.path.replace('\\', '/')
                                val directory = normalizedPath.substringBeforeLast('/', "").takeIf(String::isNotBlank)
                                val lines = mutableListOf<String>()
                                lines += file.title + if (active) "  · 当前播放" else ""
                                lines += file.subtitle
                                // The H list is joined with two spaces and added only if
                                // non-empty; V's result is added only if non-null.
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
                                // Only the active version with a non-blank path gets a location
                                // line: the directory when known, otherwise the whole path under a
                                // file-path label.
                                if (active && file.path.isNotBlank()) {
                                    lines += (if (directory == null) "文件路径: " else "目录: ") +
                                        (directory ?: file.path)
                                }
                                addLine(lines.joinToString("\n"), active)
                            }
                            // While searchComplete is false, a gray trailing line says other
                            // sources are still being searched for.
                            if (!fetchState) addLine("正在查找其它来源…", false)
                            versions.visibility = View.VISIBLE
                        }
                    }
                }
                if (s.hasVersions()) {
                    activity.footerView?.let { activity.bindFooter(null, it, null) }
                }
                // The version panel is handled only while its popup exists: it is updated when
                // there are versions and dismissed when there are none.
                activity.versionPanel
                    ?.takeIf { it.popup != null }
                    ?.let { footer ->
                        if (s.hasVersions()) {
                            if (footer.popup != null) {
                                // The key of the option view holding focus is passed on so focus
                                // stays put after the update, falling back to currentId.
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
                            footer.dismiss()
                        }
                    }
                // Runs last, after all views are updated, even when the button or footer views are
                // missing.
                activity.onVersionsUpdated()
                Unit
            }
        }
    }
}
