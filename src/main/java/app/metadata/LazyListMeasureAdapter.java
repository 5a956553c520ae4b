/*
 * Adapts an ImportFailure's layout info to CacheEntry2. It reports item count, whether any items
 * are visible, scroll index bounds, and an estimate of how many items fit in one viewport, each
 * recomputed from the owner on every call.
 */
package app.metadata;

import app.compose.pipeline.Orientation;
import app.compose.runtime.IntState;
import app.lazylayout.CacheEntry2;

import java.util.List;

public final class LazyListMeasureAdapter implements CacheEntry2 {
    public final ImportFailure owner;

    public LazyListMeasureAdapter(ImportFailure uiState) {
        this.owner = uiState;
    }

    @Override
    public final int getItemCount() {
        return owner.getLayoutInfo().getTotalItemsCount();
    }

    @Override
    public final int getAverageSize() {
        ImportFailure chapterContentState = owner;

        if (chapterContentState.getLayoutInfo().getVisibleItemsInfo().isEmpty()) {
            // With nothing visible there is no size to average, so the estimate is 0 rather than
            // the fallback of 1 used below.
            return 0;
        }

        HunyuanService state2 = chapterContentState.getLayoutInfo();
        // The viewport size is packed into one long: the low 32 bits are read for vertical lists,
        // the high 32 bits otherwise.
        int n2 = (int) (state2.getOrientation() == Orientation.Vertical ? state2.getViewportSize() & 4294967295L : state2.getViewportSize() >> 32);


        HunyuanService state3 = chapterContentState.getLayoutInfo();
        List<MediaIdentity> items = state3.getVisibleItemsInfo();
        int averageItemSize = 0;

        if (!items.isEmpty()) {
            int totalItemsSize = 0;

            for (MediaIdentity measuredItem : items) {
                totalItemsSize = totalItemsSize + measuredItem.getSize();
            }

            int meanItemSize = totalItemsSize / items.size();
            int spacing = state3.getItemSpacing();
            averageItemSize = meanItemSize + spacing;
        }

        // Example: viewport 1000 and visible sizes 100, 120 and 140 with spacing 10 give a mean of
        // 120, an average of 130, and 1000 / 130 = 7; a result below 1, or an average of 0, yields
        // 1.
        if (averageItemSize != 0) {
            int avgItemsPerPage = n2 / averageItemSize;
            if (avgItemsPerPage >= 1) {
                return avgItemsPerPage;
            }
        }

        return 1;
    }

    @Override
    public final boolean hasVisibleItems() {
        return !owner.getLayoutInfo().getVisibleItemsInfo().isEmpty();
    }

    @Override
    public final int getMinScrollIndex() {
        // The owner's current scroll index, clamped so it is never negative.
        return Math.max(0, ((IntState) owner.scrollPosition.indexState).getIntValue());
    }

    @Override
    public final int getMaxScrollIndex() {
        // Capped at getItemCount() - 1, so the result never exceeds the last valid index.
        return Math.min(getItemCount() - 1, ((MediaIdentity) kotlin.collections.r_2.c0(owner.getLayoutInfo().getVisibleItemsInfo())).getIndex());
    }
}
