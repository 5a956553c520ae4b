/*
 * Looks up a list row's container, label text, tag text and selected-state icon once, when the
 * holder is built, so binds can reuse them. Each lookup goes through a non-null check and a cast.
 * The inflated layout must therefore contain item_container, tv_label and tv_tag as TextViews, and
 * iv_selected as an ImageView, or construction throws.
 */
package app.player2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garretec.tv.R;
import kotlin.jvm.internal.Intrinsics;

public final class SourceItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final View container;
    public final TextView label;
    public final TextView recommendTag;
    public final ImageView icon;

    public SourceItemViewHolder(View view) {
        super(view);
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
