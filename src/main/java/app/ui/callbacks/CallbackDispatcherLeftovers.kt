// Project bodies moved out of app/ui/callbacks/CallbackDispatcher.kt (NOTES items 14 and 22); kept out of the build.
// No project file constructs CallbackDispatcher with these kinds (the home tab builds kind 12, the details screen kind
// 16): 3 (the player HUD's hidden state), 4 (the Baidu quality switch), 8 and 9 (the rich list preference's item and
// option binders), 13 (the home view model's media selection) and 15 (an episode's upcoming air date). They read
// members their owners lack.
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

// cases of CallbackDispatcher.invoke(p1): when (kind) {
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
            13 -> {
                val mediaKey = p1 as String
                (receiver as HomeViewModel).selectMedia(mediaKey)
                Unit
            }
            15 -> {
                val episode = p1 as MediaEntity
                (receiver as EpisodeBrowser)
                    .getUpcomingAirDate(episode)
                    ?.let { date -> "${date.monthValue}月${date.dayOfMonth}日播出" } ?: "未收录"
            }
