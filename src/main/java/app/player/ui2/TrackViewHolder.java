/*
 * Row holder for a track list item. It looks up its container, label text, tag text and selection
 * image once, when it is built, so binding code can reach them directly.
 */
package app.player.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garretec.tv.R;
import kotlin.jvm.internal.Intrinsics;

public final class TrackViewHolder extends RecyclerView.ViewHolder {
    public final View itemContainer;
    public final ImageView ivSelected;
    public final TextView tvLabel;
    public final TextView tvTag;

    public TrackViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.item_container);
        // Each lookup is null-checked, so a layout missing any of the four ids fails when the
        // holder is created. The casts also fail if tv_label, tv_tag or iv_selected are not a
        // TextView, a TextView and an ImageView.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.itemContainer = findViewById;
        View findViewById2 = view.findViewById(R.id.tv_label);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.tvLabel = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tv_tag);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.tvTag = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.iv_selected);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.ivSelected = (ImageView) findViewById4;
    }
}
