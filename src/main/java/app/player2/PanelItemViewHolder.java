/*
 * Holds one panel row and caches its item_container child, the view that FocusRetryRunnable asks
 * to take focus.
 */
package app.player2;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.garretec.tv.R;
import kotlin.jvm.internal.Intrinsics;

public final class PanelItemViewHolder extends RecyclerView.ViewHolder {
    public final View itemContainer;

    public PanelItemViewHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(R.id.item_container);
        // A layout without item_container throws NullPointerException here, when the holder is
        // created.
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.itemContainer = viewFindViewById;
    }
}
