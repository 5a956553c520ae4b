/*
 * RecyclerView holder for a track list row that looks up six child views once, at construction, so
 * the adapter's binding code can reuse them without calling findViewById again.
 */
package app.player2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.garretec.tv.R;
import kotlin.jvm.internal.Intrinsics;
public final class TrackViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView confidenceView;
    public final TextView reasonView;
    public final View container;
    public final TextView label;
    public final ImageView selectedIcon;
    public final TextView tagView;

    public TrackViewHolder(View view) {
        super(view);
        // Each checkNotNullExpressionValue throws during construction if the inflated row lacks
        // that id, so the item layout must contain all six ids.
        View findViewById = view.findViewById(R.id.item_container);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.container = findViewById;
        View findViewById2 = view.findViewById(R.id.tv_label);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.label = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tv_tag);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.tagView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.iv_selected);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.selectedIcon = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.tv_ai_reason);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.reasonView = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.tv_ai_confidence);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.confidenceView = (TextView) findViewById6;
    }
}
