/*
 * Moves focus to one item of a side-panel RecyclerView and logs the outcome. variant picks the
 * panel type and its log tag. The view holder is found by safePosition, and requestedPosition only
 * shows up in log text. findViewHolderForAdapterPosition finds only holders that are currently
 * laid out, so a missing holder or a failed requestFocus leads to the panel's own fallback path.
 * The subtitle branch also resets its dispatcher's target view afterwards.
 */
package app.player2;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.keys.DanmakuSidePanel;
import app.subtitles.SubtitlePanel;
import app.ui.dispatch.ActionDispatcher;

import com.garretec.tv.R;
import timber.log.Timber;

public final class FocusItemRunnable implements Runnable {
    /**
     * 0 is the audio panel, 1 the episode panel, 2 the danmaku panel, 3 the danmaku panel logged
     * as speed, and any other value the subtitle panel.
     */
    public final int variant;
    public final Object panel;
    public final int safePosition;
    public final int requestedPosition;

    /**
     * The argument order is panel, safe position, requested position, variant.
     */
    public FocusItemRunnable(Object obj, int i, int i2, int i3) {
        this.variant = i3;
        this.panel = obj;
        this.safePosition = i;
        this.requestedPosition = i2;
    }

    @Override
    public final void run() {
        int i = this.variant;
        Object obj = this.panel;
        int i2 = this.requestedPosition;
        int i3 = this.safePosition;
        View view = null;
        switch (i) {
            case 0:
                AudioTrackPanel audioPanel = (AudioTrackPanel) obj;
                RecyclerView recyclerView = (RecyclerView) audioPanel.list;
                // The result is null when the item at that position is not currently laid out.
                // view then stays null and counts as a failed focus.
                RecyclerView.ViewHolder I = recyclerView.findViewHolderForAdapterPosition(i3);
                if (I != null) {
                    View view2 = I.itemView;
                    View findViewById = view2 != null ? view2.findViewById(R.id.item_container) : null;
                    // The inner item_container child is preferred. If the item layout has no such
                    // child, focus goes to the whole itemView.
                    view = findViewById != null ? findViewById : I.itemView;
                }
                // With no target view the request counts as failed, without any call.
                boolean requestFocus = view != null ? view.requestFocus() : false;
                if (!requestFocus) {
                    audioPanel.fallbackFocus("focusItem_fallback requested=" + i2 + " safe=" + i3);
                }
                Timber.i("[AudioPanelFocus][L1] focusItem result requested=" + i2 + " safe=" + i3 + " ok=" + requestFocus + " target=" + SubtitlePanel.describeView(view));
                return;
            case 1:
                EpisodePanel episodePanel = (EpisodePanel) obj;
                RecyclerView recyclerView2 = (RecyclerView) episodePanel.episodeList;
                RecyclerView.ViewHolder I2 = recyclerView2.findViewHolderForAdapterPosition(i3);
                if (I2 != null) {
                    View view3 = I2.itemView;
                    View findViewById2 = view3 != null ? view3.findViewById(R.id.episode_item_container) : null;
                    view = findViewById2 != null ? findViewById2 : I2.itemView;
                }
                boolean requestFocus2 = view != null ? view.requestFocus() : false;
                if (!requestFocus2) {
                    String g = "focusItem_fallback requested=" + i2 + " safe=" + i3;
                    View view4 = episodePanel.panelView;
                    LinearLayout linearLayout = (LinearLayout) episodePanel.seasonChips;
                    // Episode fallback order: first the first visible, focusable season chip while
                    // the chip scroll row is visible, otherwise the panel root. For example, if
                    // chip 0 is gone and chip 1 is visible and focusable, chip 1 gets focus and
                    // the method returns.
                    if (((HorizontalScrollView) episodePanel.seasonScroll).getVisibility() == View.VISIBLE) {
                        int childCount = linearLayout.getChildCount();
                        for (int i4 = 0; i4 < childCount; i4++) {
                            View childAt = linearLayout.getChildAt(i4);
                            if (childAt.getVisibility() == View.VISIBLE && childAt.isFocusable()) {
                                boolean requestFocus3 = childAt.requestFocus();
                                Timber.i("[EpisodePanelFocus][L1] fallback chip reason=" + g + " index=" + i4 + " ok=" + requestFocus3 + " target=" + EpisodePanel.describeView(childAt));
                                // The early return skips the final log line, so the result is
                                // logged here too. ok still reports the failed item request, not
                                // the chip's result.
                                Timber.i("[EpisodePanelFocus][L1] focusItem result requested=" + i2 + " safe=" + i3 + " ok=" + requestFocus2 + " target=" + EpisodePanel.describeView(view));
                                return;
                            }
                        }
                    }
                    // Reached when the chip row is hidden or no chip is both visible and
                    // focusable.
                    boolean requestFocus4 = view4.requestFocus();
                    Timber.i("[EpisodePanelFocus][L1] fallback panel reason=" + g + " ok=" + requestFocus4 + " target=" + EpisodePanel.describeView(view4));
                }
                Timber.i("[EpisodePanelFocus][L1] focusItem result requested=" + i2 + " safe=" + i3 + " ok=" + requestFocus2 + " target=" + EpisodePanel.describeView(view));
                return;
            case 2:
                DanmakuSidePanel danmakuSidePanel = (DanmakuSidePanel) obj;
                RecyclerView recyclerView3 = (RecyclerView) danmakuSidePanel.list;
                RecyclerView.ViewHolder I3 = recyclerView3.findViewHolderForAdapterPosition(i3);
                if (I3 != null) {
                    View view5 = I3.itemView;
                    View findViewById3 = view5 != null ? view5.findViewById(R.id.item_container) : null;
                    view = findViewById3 != null ? findViewById3 : I3.itemView;
                }
                boolean requestFocus5 = view != null ? view.requestFocus() : false;
                if (!requestFocus5) {
                    danmakuSidePanel.logFocusFallback("focusItem_fallback requested=" + i2 + " safe=" + i3);
                }
                Timber.i("[DanmakuPanelFocus][L1] focusItem result requested=" + i2 + " safe=" + i3 + " ok=" + requestFocus5 + " target=" + DanmakuSidePanel.describeView(view));
                return;
            // Same focus steps as the danmaku branch, but logged under the speed tag and through
            // describeViewDetails.
            case 3:
                DanmakuSidePanel danmakuSidePanel2 = (DanmakuSidePanel) obj;
                RecyclerView recyclerView4 = (RecyclerView) danmakuSidePanel2.list;
                RecyclerView.ViewHolder I4 = recyclerView4.findViewHolderForAdapterPosition(i3);
                if (I4 != null) {
                    View view6 = I4.itemView;
                    View findViewById4 = view6 != null ? view6.findViewById(R.id.item_container) : null;
                    view = findViewById4 != null ? findViewById4 : I4.itemView;
                }
                boolean requestFocus6 = view != null ? view.requestFocus() : false;
                if (!requestFocus6) {
                    danmakuSidePanel2.logFocusFallback("focusItem_fallback requested=" + i2 + " safe=" + i3);
                }
                Timber.i("[SpeedPanelFocus][L1] focusItem result requested=" + i2 + " safe=" + i3 + " ok=" + requestFocus6 + " target=" + DanmakuSidePanel.describeViewDetails(view));
                return;
            default:
                SubtitlePanel subtitlePanel = (SubtitlePanel) obj;
                RecyclerView recyclerView5 = (RecyclerView) subtitlePanel.list;
                ActionDispatcher actionDispatcher = (ActionDispatcher) subtitlePanel.presenter;
                RecyclerView.ViewHolder I5 = recyclerView5.findViewHolderForAdapterPosition(i3);
                if (I5 != null) {
                    View view7 = I5.itemView;
                    View findViewById5 = view7 != null ? view7.findViewById(R.id.item_container) : null;
                    view = findViewById5 != null ? findViewById5 : I5.itemView;
                }
                boolean requestFocus7 = view != null ? view.requestFocus() : false;
                if (!requestFocus7) {
                    subtitlePanel.fallbackFocus("focusItem_fallback requested=" + i2 + " safe=" + i3);
                }
                // After the focus attempt, whether it succeeded or not, a pending dispatcher's
                // target view is hidden and its alpha set back to fully opaque.
                if (actionDispatcher.isPending()) {
                    View view8 = (View) actionDispatcher.targetView;
                    view8.setVisibility(View.GONE);
                    view8.setAlpha(1.0f);
                }
                Timber.i("[SubtitlePanelFocus][L1] focusItem result requested=" + i2 + " safe=" + i3 + " ok=" + requestFocus7 + " target=" + SubtitlePanel.describeView(view));
                return;
        }
    }
}
