/*
 * Moves focus onto the panel row at a given adapter position, and retries on later UI passes when
 * that row's holder is not yet bound or refuses focus. Each attempt first checks that its
 * requestId still matches the shared SourcePanelState.focusRequestId and that the container is
 * visible. A newer focus request or a hidden panel therefore cancels pending retries without a
 * word. After every attempt that gets past the check, it logs the item, position, attempt and
 * whether the row view ended up focused.
 */
package app.player2;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.baidu.VideoQuality;
import timber.log.Timber;

public final class FocusRetryRunnable implements Runnable {
    public final int position;
    public final VideoQuality item;
    public final SourcePanelState state;
    public final int requestId;
    public final int attempt;

    public FocusRetryRunnable(int requestId, SourcePanelState sourcePanelState, int position, int attempt, VideoQuality panelItem) {
        this.requestId = requestId;
        this.state = sourcePanelState;
        this.position = position;
        this.attempt = attempt;
        this.item = panelItem;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View view;
        SourcePanelState sourcePanelState = this.state;
        RecyclerView recyclerView = (RecyclerView) sourcePanelState.recyclerView;
        View view2 = (View) sourcePanelState.container;
        int i = sourcePanelState.focusRequestId;
        int i2 = this.requestId;
        // A stale or hidden request returns before any focus change or logging.
        if (i2 != i || view2.getVisibility() != View.VISIBLE) {
            return;
        }
        int i3 = this.position;
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i3);
        PanelItemViewHolder itemViewHolder2 = viewHolder instanceof PanelItemViewHolder ? (PanelItemViewHolder) viewHolder : null;
        if (itemViewHolder2 != null) {
            view = itemViewHolder2.itemContainer;
        } else {
            view = null;
        }
        VideoQuality panelItem = this.item;
        int i4 = this.attempt;
        if (view == null || !view.requestFocus()) {
            // Retry a couple of times before falling back to the panel itself.
            if (i4 < 2) {
                // Example from attempt 0: a failure posts attempt 1, which may post attempt 2, and
                // if that fails the container takes focus. post queues the retry on the view's
                // message queue instead of spinning here.
                recyclerView.post(new FocusRetryRunnable(i2, sourcePanelState, i3, i4 + 1, panelItem));
            } else {
                view2.requestFocus();
            }
        }
        Object[] objArr = new Object[4];
        objArr[0] = panelItem;
        Object numValueOf = Integer.valueOf(i3);
        objArr[1] = numValueOf;
        Object numValueOf2 = Integer.valueOf(i4);
        objArr[2] = numValueOf2;
        // null here means no PanelItemViewHolder was bound at that position.
        objArr[3] = view != null ? Boolean.valueOf(view.isFocused()) : null;
        Timber.i("[BaiduQuality][Focus] requested=%s position=%d attempt=%d focused=%s", objArr);
    }
}
