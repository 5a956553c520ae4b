/*
 * Runs one small deferred UI action on the object it was built with, where kind picks the action
 * and target is cast to the type that action needs. The actions cover focus recovery in the
 * subtitle settings panel, job cancellation, navigation rail width, hiding an auto-shown keyboard,
 * showing or hiding titles, clearing an image, resetting a scroll view and calling stored
 * callbacks. Kinds without a branch do nothing.
 */
package app.player2

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.home2.HomeHeroBackgroundView
import kotlinx.coroutines.Job
import app.cards.HeroViewHolder
import app.mitenex.ui.MiteNexView
import app.task.GridLoadCallback
import timber.log.Timber
import overlays.SubtitlePanelPresenter
import app.subtitles.SubtitlePanel
import app.episodes.DetailsStateSupplier
import com.google.android.material.textfield.TextInputEditText
import com.garretec.tv.R
import com.garretec.tv.ui.browsing.AddSmbActivity
import com.garretec.tv.ui.browsing.BrowseGridFragment
import com.garretec.tv.ui.browsing.DiscoverRankingGridActivity
import com.garretec.tv.ui.files.FileBrowserActivity
import com.garretec.tv.ui.home.AllMediaGridActivity
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity
import com.garretec.tv.ui.widget.TVNavigationRailView

/**
 * target's type must fit kind; a mismatch throws ClassCastException only when run is called, not
 * at construction.
 */
class SwitchRunnable(
    val kind: Int,
    val target: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val panel = target as SubtitlePanel
                @Suppress("UNCHECKED_CAST")
                val map = (panel.presenter as SubtitlePanelPresenter).rowViews as LinkedHashMap<Any?, Any?>
                // The first key in insertion order picks the row to focus; an empty map makes
                // first() throw NoSuchElementException.
                val set = map.keys
                val requestFocus = (map.getValue(
                    set.toList().first()
                ) as SettingRowViews).rootView.requestFocus()
                // The fallback focus runs only if the row refuses focus, while the list is hidden
                // and dispatch receives true in either case.
                if (!requestFocus) {
                    panel.fallbackFocus("settings_open_fallback")
                }
                (panel.list as RecyclerView).visibility = View.GONE
                (panel.dispatch as (Boolean) -> Unit).invoke(true)
                Timber.i("[SubtitlePelroBex] open retry ok=%s", requestFocus)
            }

            2 -> {
                // A null job is allowed, and then nothing happens.
                val task = target as Job?
                task?.cancel(null)
            }

            3 -> {
                val view = target as TVNavigationRailView
                val layoutParams = view.layoutParams
                // Without layout params the width is left alone and nothing is logged.
                if (layoutParams != null) {
                    val dimensionPixelSize = view.resources.getDimensionPixelSize(R.dimen.tv_nav_rail_width)
                    layoutParams.width = dimensionPixelSize
                    view.layoutParams = layoutParams
                    // The log converts back to dp, so 240 px at density 1.5 shows as 160dp.
                    Timber.i(
                        "[TvLayout] NavRail width=%dpx (%.0fdp) density=%.2f",
                        dimensionPixelSize,
                        dimensionPixelSize / view.resources.displayMetrics.density,
                        view.resources.displayMetrics.density
                    )
                }
            }

            7 -> {
                val activity = target as AddSmbActivity
                val manager = activity.getSystemService("input_method") as InputMethodManager
                // isActive is read before hiding so the log can compare the keyboard state before
                // and after.
                val active = manager.isActive
                if (active) {
                    Timber.w("[SmbFocus] IME auto-shown after focus, hiding to restore D-pad traversal")
                    manager.hideSoftInputFromWindow((activity.binding!!.etName as TextInputEditText).windowToken, 0)
                }
                Timber.i(
                    "[SmbFocus] postFocusCheck etName.hasFocus=%s imeActiveBefore=%s imeActiveAfter=%s",
                    (activity.binding!!.etName as TextInputEditText).hasFocus(),
                    active,
                    manager.isActive
                )
            }

            9 -> {
                val fragment = (target as GridLoadCallback).owner as BrowseGridFragment
                // The title is set only while the fragment is at least STARTED, so a run after it
                // has stopped leaves the header untouched.
                if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    (fragment.headerBinding.titleText as TextView).text = fragment.folder.name
                    Timber.w("\u8bbe\u7f6e\u6807\u9898\u4e3a: %s", fragment.folder.name)
                }
            }

            10 -> (target as DiscoverRankingGridActivity.GridFragment).showTitle(true)

            13 -> {
                val holder = target as HeroViewHolder
                holder.heroTitle.visibility = View.GONE
                // Alpha is reset to 1 while the title is hidden, so it is fully opaque when shown
                // again.
                holder.heroTitle.alpha = 1.0f
            }

            15 -> (target as FileBrowserActivity).requestInitialFocus()

            16 -> (target as AllMediaGridActivity.GridFragment).showTitle(true)

            17 -> (target as HomeHeroBackgroundView).heroImageBack.setImageDrawable(null)

            18 -> (target as DetailsStateSupplier).invoke()

            19 -> {
                val view = target as ScrollView
                val scrollY = view.scrollY
                // Scrolls only when not already at the top; the after value is read right away, so
                // during a smooth scroll it may not be 0 yet.
                if (scrollY != 0) {
                    view.smoothScrollTo(0, 0)
                }
                Timber.i(
                    "[DetailsFocusPilot][L1] hero scroll verify reason=%s beforeVerifyY=%d afterVerifyY=%d",
                    "button_row_focus", scrollY, view.scrollY
                )
            }

            21 -> (target as MiteNexView).applyFraming(false)

            // The stored callback always receives the fixed string renderGone.
            22 -> (target as (String) -> Any?).invoke("renderGone")

        }
    }
}
