/*
 * RecyclerView view holder for a selectable list row. It looks up the row container, the label
 * text, the tag text and the selection icon once at construction, so binding code can reuse them
 * without further lookups.
 */
package app.player2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garretec.tv.R;
import kotlin.jvm.internal.Intrinsics;

public final class ItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final View container;
    public final TextView label;
    public final TextView recommendTag;
    public final ImageView icon;

    public ItemViewHolder(View view) {
        super(view);
        // Each lookup is checked non-null, so a layout that lacks any of these four ids throws
        // here instead of later during binding.
        View findViewById = view.findViewById(R.id.item_container);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.container = findViewById;
        View findViewById2 = view.findViewById(R.id.tv_label);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.label = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tv_tag);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.recommendTag = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.iv_selected);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.icon = (ImageView) findViewById4;
    }
}
