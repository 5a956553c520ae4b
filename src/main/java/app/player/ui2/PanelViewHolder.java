/*
 * Holds the views of one row in the player's side-panel list, looked up once when the row is
 * created so each bind reuses them without searching the tree.
 */
package app.player.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garretec.tv.R;

import kotlin.jvm.internal.Intrinsics;

public final class PanelViewHolder extends RecyclerView.ViewHolder {
    public final View itemContainer;
    public final TextView labelView;
    public final ImageView selectedIcon;
    public final TextView tagView;

    /**
     * The row layout must contain the item container, label, tag and selected-mark ids. A missing
     * id fails the Kotlin null check here, and a view of the wrong type fails the cast, so a
     * broken layout fails at creation rather than at bind.
     */
    public PanelViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.item_container);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.itemContainer = findViewById;
        View findViewById2 = view.findViewById(R.id.tv_label);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.labelView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tv_tag);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.tagView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.iv_selected);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.selectedIcon = (ImageView) findViewById4;
    }
}
