/*
 * Runnable that moves focus inside one of several panels, the branch chosen by panelKind. Kinds 0
 * through 4 take the view holder at safeIndex in the panel's RecyclerView and focus its container
 * view or the whole item view. When that fails they run a panel-specific fallback, then log
 * requested, safe, the outcome and a description of the target. Any other kind treats target as a
 * DiscoverFragment, passes safeIndex as the row and requestedIndex to a select task, then focuses
 * the fragment's row view. In kinds 0 to 4, requestedIndex only appears in logs; safeIndex is the
 * position actually used.
 */
package app.player.ui2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.leanback.app.RowsSupportFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garretec.tv.R;
import com.garretec.tv.ui.browsing.DiscoverFragment;

public final class FocusItemRunnable implements Runnable {
    /**
     * panelKind fixes the expected type of target, so a mismatched pair fails with a
     * ClassCastException at the cast in run.
     */
    public final int panelKind;
    public final Object target;
    /**
     * safeIndex is the position focused, or the row in the default case; requestedIndex is the
     * caller's original index.
     */
    public final int safeIndex;
    public final int requestedIndex;

    /**
     * kind comes last in the constructor but is stored as panelKind.
     */
    public FocusItemRunnable(Object target, int safeIndex, int requestedIndex, int kind) {
        this.panelKind = kind;
        this.target = target;
        this.safeIndex = safeIndex;
        this.requestedIndex = requestedIndex;
    }

    @Override
    public final void run() {
        switch (panelKind) {
            case 0: {
                androidx.compose.ui.text.android.v_2 panel = (androidx.compose.ui.text.android.v_2) target;
                RecyclerView list = (RecyclerView) panel.D;
                int safe = safeIndex;
                androidx.recyclerview.widget.u1_2 holder = list.H(safe);
                View itemView;
                View focus;
                // Prefer the inner container, falling back to the whole item view
                if (holder == null || (itemView = holder.i) == null
                        || (focus = itemView.findViewById(R.id.item_container)) == null) {
                    // If holder is null, focus stays null and no request is made; if only the
                    // container is missing, the item view itself is tried.
                    focus = holder != null ? holder.i : null;
                }
                // focused is false both when no view was found and when requestFocus declines.
                boolean focused = focus != null && focus.requestFocus();
                int requested = requestedIndex;
                if (!focused) {
                    // Only a failed attempt records a fallback message; the result log below runs
                    // either way.
                    panel.o("focusItem_fallback requested=" + requested + " safe=" + safe);
                }
                pw.a_2 log = pw.c_2.a;
                String description = androidx.compose.ui.text.android.v_2.m(focus);
                log.f(jk.b_2.v("[AudioPanelFocus][L1] focusItem result requested=", " safe=", " ok=", requested, safe)
                        .append(focused).append(" target=").append(description).toString());
                return;
            }
            case 1: {
                // The episode panel looks for episode_item_container and, on failure, tries season
                // chips and then the whole panel view.
                EpisodePanel panel = (EpisodePanel) target;
                RecyclerView list = (RecyclerView) panel.episodeList;
                int safe = safeIndex;
                androidx.recyclerview.widget.u1_2 holder = list.H(safe);
                View itemView;
                View focus;
                if (holder == null || (itemView = holder.i) == null
                        || (focus = itemView.findViewById(R.id.episode_item_container)) == null) {
                    focus = holder != null ? holder.i : null;
                }
                boolean focused = focus != null && focus.requestFocus();
                int requested = requestedIndex;
                if (!focused) {
                    // reason is built from requested and safe and is shared by both fallback logs
                    // that follow.
                    String reason = androidx.work.impl.background.systemjob.c_2.g("focusItem_fallback requested=",
                            requested, safe, " safe=");
                    View panelView = panel.panelView;
                    ViewGroup chips = (LinearLayout) panel.seasonChips;
                    // Try the first visible season chip before falling back to the panel itself
                    if (((HorizontalScrollView) panel.seasonScroll).getVisibility() == 0) {
                        // Visibility 0 is View.VISIBLE; the scroll row and each chip must be
                        // visible, and a chip also focusable, before it is tried.
                        int count = chips.getChildCount();
                        for (int index = 0; index < count; index++) {
                            View chip = chips.getChildAt(index);
                            if (chip.getVisibility() == 0 && chip.isFocusable()) {
                                // Only the first qualifying chip is tried; whether or not it takes
                                // focus, its outcome is logged and run returns, so the panel view
                                // is never tried once a chip qualified.
                                boolean chipFocused = chip.requestFocus();
                                pw.a_2 chipLog = pw.c_2.a;
                                String chipDescription = EpisodePanel.describeView(chip);
                                chipLog.f(a4.c_2.n(index, "[EpisodePanelFocus][L1] fallback chip reason=", reason,
                                        " index=", " ok=").append(chipFocused).append(" target=")
                                        .append(chipDescription).toString());
                                // This early return skips the result log at the end of the case,
                                // so that log is written here as well.
                                pw.a_2 resultLog = pw.c_2.a;
                                String focusDescription = EpisodePanel.describeView(focus);
                                resultLog.f(jk.b_2.v("[EpisodePanelFocus][L1] focusItem result requested=", " safe=",
                                        " ok=", requested, safe).append(focused).append(" target=")
                                        .append(focusDescription).toString());
                                return;
                            }
                        }
                    }
                    // Reached when the chip row is hidden or holds no visible, focusable chip.
                    boolean panelFocused = panelView.requestFocus();
                    pw.c_2.a.f("[EpisodePanelFocus][L1] fallback panel reason=" + reason + " ok=" + panelFocused
                            + " target=" + EpisodePanel.describeView(panelView));
                }
                // Runs after a successful item focus or after the panel fallback; ok still reports
                // the item attempt, not the fallback.
                pw.a_2 log = pw.c_2.a;
                String description = EpisodePanel.describeView(focus);
                log.f(jk.b_2.v("[EpisodePanelFocus][L1] focusItem result requested=", " safe=", " ok=", requested, safe)
                        .append(focused).append(" target=").append(description).toString());
                return;
            }
            case 2: {
                // Cases 2 and 3 share PanelBase and item_container and differ only in the log tag
                // and in describing the target with describeView or describeFocus.
                app.support.PanelBase overlay = (app.support.PanelBase) target;
                RecyclerView list = (RecyclerView) overlay.recyclerView;
                int safe = safeIndex;
                androidx.recyclerview.widget.u1_2 holder = list.H(safe);
                View itemView;
                View focus;
                if (holder == null || (itemView = holder.i) == null
                        || (focus = itemView.findViewById(R.id.item_container)) == null) {
                    focus = holder != null ? holder.i : null;
                }
                boolean focused = focus != null && focus.requestFocus();
                int requested = requestedIndex;
                if (!focused) {
                    overlay.logMessage("focusItem_fallback requested=" + requested + " safe=" + safe);
                }
                pw.a_2 log = pw.c_2.a;
                String description = app.support.PanelBase.describeView(focus);
                log.f(jk.b_2.v("[DanmakuPanelFocus][L1] focusItem result requested=", " safe=", " ok=", requested, safe)
                        .append(focused).append(" target=").append(description).toString());
                return;
            }
            case 3: {
                app.support.PanelBase overlay = (app.support.PanelBase) target;
                RecyclerView list = (RecyclerView) overlay.recyclerView;
                int safe = safeIndex;
                androidx.recyclerview.widget.u1_2 holder = list.H(safe);
                View itemView;
                View focus;
                if (holder == null || (itemView = holder.i) == null
                        || (focus = itemView.findViewById(R.id.item_container)) == null) {
                    focus = holder != null ? holder.i : null;
                }
                boolean focused = focus != null && focus.requestFocus();
                int requested = requestedIndex;
                if (!focused) {
                    overlay.logMessage("focusItem_fallback requested=" + requested + " safe=" + safe);
                }
                pw.a_2 log = pw.c_2.a;
                String description = app.support.PanelBase.describeFocus(focus);
                log.f(jk.b_2.v("[SpeedPanelFocus][L1] focusItem result requested=", " safe=", " ok=", requested, safe)
                        .append(focused).append(" target=").append(description).toString());
                return;
            }
            case 4: {
                app.subtitle.panel.SubtitlePanel panelOverlay = (app.subtitle.panel.SubtitlePanel) target;
                RecyclerView list = (RecyclerView) panelOverlay.list;
                // The slide controller is read here so its view can be dealt with after the focus
                // attempt.
                app.ui.SlideController slideController = (app.ui.SlideController) panelOverlay.slideController;
                int safe = safeIndex;
                androidx.recyclerview.widget.u1_2 holder = list.H(safe);
                View itemView;
                View focus;
                if (holder == null || (itemView = holder.i) == null
                        || (focus = itemView.findViewById(R.id.item_container)) == null) {
                    focus = holder != null ? holder.i : null;
                }
                boolean focused = focus != null && focus.requestFocus();
                int requested = requestedIndex;
                if (!focused) {
                    panelOverlay.fallbackFocus("focusItem_fallback requested=" + requested + " safe=" + safe);
                }
                // Whatever the focus outcome, a visible slide view is set to visibility 8,
                // View.GONE, and its alpha reset to full.
                if (slideController.isVisible()) {
                    View slideView = (View) slideController.slideView;
                    slideView.setVisibility(8);
                    slideView.setAlpha(1.0F);
                }
                pw.a_2 log = pw.c_2.a;
                String description = app.subtitle.panel.SubtitlePanel.describeView(focus);
                log.f(jk.b_2.v("[SubtitlePanelFocus][L1] focusItem result requested=", " safe=", " ok=", requested, safe)
                        .append(focused).append(" target=").append(description).toString());
                return;
            }
            default: {
                // target must be a DiscoverFragment, used through its RowsSupportFragment type.
                RowsSupportFragment fragment = (DiscoverFragment) target;
                int requested = requestedIndex;
                androidx.leanback.widget.a0_2 selectTask = new androidx.leanback.widget.a0_2(requested);
                // The select task is built from requestedIndex with one flag set false, and
                // safeIndex is the row passed with it.
                selectTask.b = false;
                int row = safeIndex;
                fragment.y0(row, false, selectTask);
                View rowView = fragment.q0();
                // accepted is false when there is no row view or it declines focus.
                boolean accepted = rowView != null && rowView.requestFocus();
                pw.a_2 log = pw.c_2.a;
                Integer rowIndex = row;
                Integer requestedValue = requested;
                Boolean acceptedValue = accepted;
                // The row view is fetched again for the log; actualRow is null when none exists,
                // so a call with row 2 and item 5 logs requested=2:5 beside the position actually
                // selected.
                androidx.leanback.widget.p_2 selectedRowView = fragment.q0();
                log.f("[DiscoverRowFocus] return reason=%s requested=%d:%d accepted=%s actualRow=%s",
                        "rail_right_key", rowIndex, requestedValue, acceptedValue,
                        selectedRowView != null ? Integer.valueOf(selectedRowView.getSelectedPosition()) : null);
                return;
            }
        }
    }
}
