/*
 * Item decoration that gives every RecyclerView item identical insets derived from the display
 * density.
 */
package app.listeners;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.b1_2;
import androidx.recyclerview.widget.q1_2;

public final class SpacingItemDecoration extends b1_2 {

    @Override
    public final void c(Rect rect, View view, RecyclerView recyclerView, q1_2 state) {
        float f = 0;
        // With f at 0, this value is 0 at any density. The vertical value passed to wj.b_2.X is 8
        // * density / 2, so at density 2.0 it is 8.0.
        float density = (recyclerView.getContext().getResources().getDisplayMetrics().density * f) / 2.0f;
        int horizontal = wj.b_2.X(density);
        int vertical = wj.b_2.X(((8 * recyclerView.getContext()
            .getResources()
            .getDisplayMetrics().density) / (float)2));
        rect.set(horizontal, vertical, horizontal, vertical);
    }
}
