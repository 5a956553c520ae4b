/*
 * Moves focus onto a list row for a requested QualityMode, retrying on later posts if the row is
 * not ready. Each run checks the saved state, tries the row's item container, reposts itself with
 * the next pass number on failure, and after pass 2 falls back to the anchor view.
 */
package app.player.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.baidu2.QualityMode;

public final class FocusRetryRunnable implements Runnable {
    public final ScrapeState $savedStateSnapshot;
    public final int $requestedPosition;
    public final int $pass;
    public final int $songIndex;
    public final QualityMode $variantName;

    public FocusRetryRunnable(int requestedPosition, ScrapeState scrapeState, int songIndex, int pass, QualityMode qualityMode) {
        this.$requestedPosition = requestedPosition;
        this.$savedStateSnapshot = scrapeState;
        this.$songIndex = songIndex;
        this.$pass = pass;
        this.$variantName = qualityMode;
    }

    @Override
    public final void run() {
        ScrapeState scrapeState = this.$savedStateSnapshot;
        RecyclerView recyclerView = (RecyclerView) scrapeState.recyclerView;
        View view = (View) scrapeState.anchorView;
        // If the current position has changed or the anchor is hidden, the request is stale, so
        // the run does nothing and schedules no retry.
        if (this.$requestedPosition == scrapeState.currentPosition && view.getVisibility() == 0) {
            RecyclerView.ViewHolder holder = recyclerView.H(this.$songIndex);
            SimpleItemViewHolder simpleItemViewHolder = holder instanceof SimpleItemViewHolder ? (SimpleItemViewHolder) holder : null;
            View itemView = simpleItemViewHolder != null ? simpleItemViewHolder.itemContainer : null;
            int pass = this.$pass;
            QualityMode qualityMode = this.$variantName;
            if (itemView == null || !itemView.requestFocus()) {
                // Starting from pass 0, this allows passes 0, 1 and 2; a failure at pass 2 gives
                // focus to the anchor view instead of posting again.
                if (pass < 2) {
                    recyclerView.post(new FocusRetryRunnable(this.$requestedPosition, scrapeState, this.$songIndex, pass + 1, qualityMode));
                } else {
                    view.requestFocus();
                }
            }
            // This is logged on every run that passes the stale check, whether focus succeeded or
            // a retry was queued; focused is null when no row container was found.
            pw.c_2.a.f("[BaiduQuality][Focus] requested=%s position=%d attempt=%d focused=%s", qualityMode, Integer.valueOf(this.$songIndex), Integer.valueOf(pass), itemView != null ? Boolean.valueOf(itemView.isFocused()) : null);
        }
    }
}
