/*
 * Row holder that looks up its item_container view once; FocusRetryRunnable requests focus on this
 * view.
 */
package app.player.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garretec.tv.R;
import kotlin.jvm.internal.Intrinsics;

public final class SimpleItemViewHolder extends RecyclerView.ViewHolder {
    public final View itemContainer;

    public SimpleItemViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.item_container);
        // A layout without item_container fails here, when the holder is built, rather than later.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.itemContainer = findViewById;
    }
}
