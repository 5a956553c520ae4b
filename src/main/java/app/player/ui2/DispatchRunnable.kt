/*
 * Runs one of several small UI, playback, focus and crash-reporting actions, picked by an integer
 * selector, against a payload object given at construction. Each branch casts the payload to the
 * type it expects. A selector paired with the wrong payload type throws, and a null payload throws
 * in every branch except 3. Selectors 0 through 23 each have their own branch, and any other value
 * treats the payload as a Looper. The class holds no state beyond its two fields, so running an
 * instance again repeats the same branch.
 */
package app.player.ui2

import app.acra.FutureAtomicHelper
import actionmode.ActionModeHolder
import android.content.Context
import android.os.Looper
import android.os.Trace
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ScrollView
import android.widget.Toast
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.Lifecycle
import async.AsyncJob
import com.google.android.material.textfield.TextInputLayout
import com.garretec.tv.R
import com.garretec.tv.ui.browsing.AddSmbActivity
import com.garretec.tv.ui.browsing.BrowseGridFragment
import com.garretec.tv.ui.browsing.DiscoverFragment
import com.garretec.tv.ui.browsing.DiscoverRankingGridActivity
import com.garretec.tv.ui.files.FileBrowserActivity
import com.garretec.tv.ui.home.AllMediaGridActivity
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity
import com.garretec.tv.ui.itemdetail.PersonDetailsActivity
import com.garretec.tv.ui.widget.TVNavigationRailView
import contentcapture.AppearEvent
import contentcapture.AppearEventType
import contentcapture.ContentCaptureChecker
import crash.CrashReportTask
import app.engine.MpvBackend
import app.episodes.DetailTaskProvider
import app.home2.HomeHeroBackgroundView
import app.bravatro.MiteNexView
import app.home.DetailState
import logging.AppLog
import org.acra.interaction.ToastInteraction
import popup.PopupController
import popup.SpinnerHolder
import app.annotations4.RenderCallback
import app.subtitle.panel.SubtitlePanel
import app.tasks.LocalGridCallback

/**
 * The selector must match the payload's type, because run casts the payload without checking it;
 * JvmField exposes both values as plain Java fields.
 */
class DispatchRunnable(
    @JvmField val selector: Int,
    @JvmField val payload: Any?,
) : Runnable {
    override fun run() {
        when (selector) {
            0 -> {
                val panel = payload as SubtitlePanel
                val rows = panel.rowRegistry.rows
                val keys = rows.keys
                // getValue throws NoSuchElementException if the key computed from the key set is
                // not in rows; requestFocus returns false when that row's view cannot take focus.
                val focused = rows.getValue(
                    kotlin.collections.s_2.U(kotlin.collections.s_2.B0(keys)),
                ).view.requestFocus()
                // The fallback runs only when the row refused focus, and its tag names this call
                // site; the option list is hidden and the callback gets true either way.
                if (!focused) {
                    panel.fallbackFocus("settings_open_fallback")
                }
                panel.optionList.visibility = View.GONE
                panel.onSettingsShown.invoke(true)
                AppLog.logger.debug(
                    "[SubtitlePelroBex] open retry ok=%s",
                    focused,
                )
            }
            1 -> {
                val backend = payload as MpvBackend
                // The audio delay is forwarded only while the backend is unreleased and enabled,
                // so running this after release does nothing.
                if (!backend.released && backend.enabled) {
                    backend.onAudioDelay.invoke(backend.settings.audioDelay())
                }
            }
            2 -> {
                val rail = payload as TVNavigationRailView
                val params = rail.layoutParams
                // Nothing changes when the rail has no layout params yet.
                if (params != null) {
                    // Reassigning layoutParams makes the view lay out again at the new width; for
                    // example, 240 px at density 2.0 is logged as 120 dp.
                    val railWidthPx = rail.resources.getDimensionPixelSize(R.dimen.tv_nav_rail_width)
                    params.width = railWidthPx
                    rail.layoutParams = params
                    AppLog.logger.debug(
                        "[TvLayout] NavRail width=%dpx (%.0fdp) density=%.2f",
                        railWidthPx,
                        railWidthPx / rail.resources.displayMetrics.density,
                        rail.resources.displayMetrics.density,
                    )
                }
            }
            // The nullable cast lets a null payload through, and then nothing is cancelled.
            3 -> {
                (payload as AsyncJob?)?.cancel(null)
            }
            4 -> {
                val activity = payload as AddSmbActivity
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
                // isActive is read before hiding so the log can compare it with the value read
                // afterwards; binding must be non-null or the !! access throws.
                val imeActiveBefore = imm.isActive
                if (imeActiveBefore) {
                    AppLog.logger.info(
                        "[SmbFocus] IME auto-shown after focus, hiding to restore D-pad traversal",
                    )
                    imm.hideSoftInputFromWindow(activity.binding!!.etName.windowToken, 0)
                }
                AppLog.logger.debug(
                    "[SmbFocus] postFocusCheck etName.hasFocus=%s imeActiveBefore=%s imeActiveAfter=%s",
                    activity.binding!!.etName.hasFocus(),
                    imeActiveBefore,
                    imm.isActive,
                )
            }
            5 -> {
                val fragment = payload as BrowseGridFragment
                // Items reload only when the fragment is at least STARTED and its adapter has
                // items but is not ready; a missing or empty adapter is left alone.
                if (fragment.lifecycle.currentState >= Lifecycle.State.STARTED) {
                    val adapter = fragment.itemAdapter
                    if (adapter != null && adapter.items.size > 0 && !adapter.isReady()) {
                        fragment.reloadItems()
                    }
                }
            }
            6 -> {
                val action = payload as LocalGridCallback
                val fragment = action.owner as BrowseGridFragment
                // The owner must be a BrowseGridFragment or the cast throws; the title is set only
                // once that fragment is STARTED or later.
                if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    fragment.header.titleView.text = fragment.category.name
                    AppLog.logger.info(
                        "设置标题为: %s",
                        fragment.category.name,
                    )
                }
            }
            7 -> {
                val fragment = payload as DiscoverFragment
                // The focused view is captured before selectTab switches to tab 0 and is then
                // asked for focus again; the result is false when nothing was focused, since null
                // never equals true.
                val focusedBeforeRefresh = fragment.findFocusedView()
                fragment.selectTab(0, true)
                val refreshedCardFocused = focusedBeforeRefresh?.requestFocus() == true
                AppLog.logger.debug(
                    "[DiscoverFocusPilot][L1] async default card result=%s reason=%s target=%s",
                    refreshedCardFocused,
                    "rail_right_key",
                    DiscoverFragment.describeView(focusedBeforeRefresh),
                )
            }
            8 -> {
                (payload as DiscoverRankingGridActivity.GridFragment).setLoading(true)
            }
            9 -> {
                (payload as PopupController).flush(true)
            }
            10 -> {
                val holder = payload as SpinnerHolder
                // Both the popup update and detach follow the spinner's current popup-showing
                // state.
                val showing = holder.spinner.isPopupShowing
                holder.updatePopup(showing)
                holder.detach = showing
            }
            11 -> {
                (payload as TextInputLayout).C.requestLayout()
            }
            12 -> {
                (payload as ActionModeHolder).actionMode?.finish()
            }
            13 -> {
                val state = payload as DetailState
                // Alpha is reset to 1 while the view is hidden, so it is fully opaque the next
                // time it is shown.
                state.loadingView.visibility = View.GONE
                state.loadingView.alpha = 1f
            }
            14 -> {
                val checker = payload as ContentCaptureChecker
                // Nothing happens while the checker is disabled; otherwise the outer trace section
                // spans the whole pass, and its finally closes it even if a step throws.
                val enabled = checker.isEnabled()
                val view = checker.view
                if (enabled) {
                    Trace.beginSection("ContentCapture:changeChecker")
                    try {
                        view.a(true)
                        val previousNodes = checker.previousNodes
                        val elements = previousNodes.elements
                        val metadata = previousNodes.metadata
                        // The loop visits groups 0 through lastGroup, so the final metadata word
                        // is never read; with 3 words, groups 0 and 1 are scanned.
                        val lastGroup = metadata.size - 2
                        // Walks the packed id set in groups of 8 slots; every id that is
                        // no longer among the current nodes is reported as disappeared.
                        if (lastGroup >= 0) {
                            var group = 0
                            while (true) {
                                var word = metadata[group]
                                // When the masked word equals the mask, the group's slots are
                                // skipped without being read.
                                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // slotCount is 8 for each group before lastGroup and 7 for
                                    // lastGroup itself: a difference of 0 inverts to -1, and
                                    // shifting that right by 31 gives 1.
                                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                    for (slot in 0 until slotCount) {
                                        // Only slots whose low metadata byte is below 128 are
                                        // read; shifting right by 8 after each slot brings the
                                        // next slot's byte into the low position.
                                        if ((word and 0xffL) < 128L) {
                                            val id = elements[(group shl 3) + slot]
                                            // Each id absent from the current nodes adds one
                                            // VIEW_DISAPPEAR event stamped with the checker's
                                            // event time and posts one changeSignal.
                                            if (!checker.currentNodes().contains(id)) {
                                                checker.pendingEvents.add(
                                                    AppearEvent(id, checker.eventTime, AppearEventType.VIEW_DISAPPEAR, null),
                                                )
                                                checker.changeSignal.post(Unit)
                                            }
                                        }
                                        word = word shr 8
                                    }
                                    // Only lastGroup reads fewer than 8 slots, so this ends the
                                    // scan; the equality check below also ends it when the mask
                                    // test skips lastGroup.
                                    if (slotCount != 8) {
                                        break
                                    }
                                }
                                if (group == lastGroup) {
                                    break
                                }
                                group++
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            // Disappear events come first, then appear events are compared against
                            // the previous root, then property changes are checked; updateSnapshot
                            // runs only after these comparisons, and the invalidated flag is
                            // cleared last.
                            checker.sendAppearEvents(view.semanticsOwner.a(), checker.previousRoot)
                        } finally {
                            Trace.endSection()
                        }
                        checker.checkPropertyChanges(checker.currentNodes())
                        checker.updateSnapshot()
                        checker.nodesInvalidated = false
                    } finally {
                        Trace.endSection()
                    }
                }
            }
            15 -> {
                val task = payload as CrashReportTask
                // Looper.prepare gives this thread the message queue a Toast needs and throws if
                // the thread already has a Looper; Looper.loop then blocks this thread until that
                // looper quits.
                Looper.prepare()
                FutureAtomicHelper.showToast(
                    Toast.LENGTH_LONG,
                    task.context,
                    "Warning: Acra may behave differently with a debugger attached",
                )
                Looper.loop()
            }
            16 -> {
                val activity = payload as FileBrowserActivity
                activity.updatePosterGridLayout()
            }
            17 -> {
                (payload as AllMediaGridActivity.GridFragment).setLoading(true)
            }
            18 -> {
                (payload as HomeHeroBackgroundView).heroImageBack.setImageDrawable(null)
            }
            19 -> {
                (payload as DetailTaskProvider).compute()
            }
            20 -> {
                val scroll = payload as ScrollView
                // A view already at the top is not scrolled; because smoothScrollTo may animate,
                // the logged after value can still be non-zero.
                val beforeScrollY = scroll.scrollY
                if (beforeScrollY != 0) {
                    scroll.smoothScrollTo(0, 0)
                }
                AppLog.logger.debug(
                    "[DetailsFocusPilot][L1] hero scroll verify reason=%s beforeVerifyY=%d afterVerifyY=%d",
                    "button_row_focus",
                    beforeScrollY,
                    scroll.scrollY,
                )
            }
            21 -> {
                val fragment = payload as PersonDetailsActivity.WorksFragment
                // focusIndex is reset even when the grid helper is missing; the smooth selection
                // runs only when an adapter is attached, and focus goes to browse_grid only if the
                // fragment has a view.
                fragment.focusIndex = 0
                fragment.gridHelper?.let { vgh ->
                    if (vgh.B.adapter != null) {
                        vgh.B.setSelectedPositionSmooth(0)
                    }
                }
                fragment.view?.findViewById<VerticalGridView>(R.id.browse_grid)?.requestFocus()
            }
            22 -> {
                val view = payload as MiteNexView
                view.updateFraming(false)
            }
            23 -> {
                (payload as RenderCallback).invoke("renderGone")
            }
            else -> {
                // Any selector outside 0 to 23 lands here, so the payload must then be a Looper.
                val looper = payload as Looper
                ToastInteraction.a(looper)
            }
        }
    }
}
