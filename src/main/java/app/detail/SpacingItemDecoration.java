/*
 * Item decoration that adds a vertical offset of half an 8dp gap above and below each RecyclerView
 * item and no horizontal offset, so two neighbouring items together are a full 8dp apart.
 */
package app.detail;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

/** Adds half of an 8dp vertical gap above and below each item. */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(state, "state");
        Resources resources = recyclerView.getContext().getResources();
        int horizontal = kotlin.math.MathKt.roundToInt((((float) 0) * resources.getDisplayMetrics().density) / ((float) 2));
        Resources resources2 = recyclerView.getContext().getResources();
        // Example at density 2.0: 8 × 2 / 2 = 8 px above and below, giving 16 px between
        // neighbours. At density 1.5 each side gets 6 px.
        int vertical = kotlin.math.MathKt.roundToInt((((float) 8) * resources2.getDisplayMetrics().density) / ((float) 2));
        rect.set(horizontal, vertical, horizontal, vertical);
    }
}
