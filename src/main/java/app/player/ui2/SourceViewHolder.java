/*
 * Row holder for a list item layout. The constructor looks up the container, label, tag and
 * selected-icon views once, so binding code reads fields instead of searching the view tree on
 * each bind.
 */
package app.player.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class SourceViewHolder extends androidx.recyclerview.widget.u1_2 {
    public final View itemContainer;
    public final TextView label;
    public final ImageView selectedIcon;
    public final TextView tag;

    public SourceViewHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(com.garretec.tv.R.id.item_container);
        // Each lookup throws at creation if the inflated layout lacks that id, so a wrong layout
        // fails here rather than later during binding.
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.itemContainer = viewFindViewById;
        View viewFindViewById2 = view.findViewById(com.garretec.tv.R.id.tv_label);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.label = (TextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(com.garretec.tv.R.id.tv_tag);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        this.tag = (TextView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(com.garretec.tv.R.id.iv_selected);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(...)");
        this.selectedIcon = (ImageView) viewFindViewById4;
    }
}
