package app.ui.callbacks

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.garretec.tv.R
import com.garretec.tv.ui.home.HomeFragment
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity
import app.melnenia.ContinueWatchingItem
import app.decoding.AbstractDecoder
import app.tasks.DialogClickListener
import app.episodes.DetailVersionState
import media.DecoderRefreshReason
import app.tvui.TvUiConfig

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
            12 -> {
                val item = p1 as ContinueWatchingItem
                val fragment = receiver as HomeFragment
                val context: Context = fragment.context ?: return Unit
                val builder = androidx.appcompat.app.AlertDialog.Builder(context).setTitle(item.title)
                builder.setItems(arrayOf<CharSequence>(
                    fragment.getString(R.string.continue_watching_mark_watched),
                    fragment.getString(R.string.continue_watching_remove)
                ),
                DialogClickListener(3, item, fragment))
                builder.show()
                Unit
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
            else -> throw IllegalArgumentException("no callback for kind " + kind)
        }
    }
}
