package app.player2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.garretec.tv.R;
import vj.l_2;

/**
 * Looks up the six child views of one track row once, when the holder is built. The casts require
 * tv_label, tv_tag, tv_ai_reason and tv_ai_confidence to be TextViews and iv_selected to be an
 * ImageView in the item layout; item_container may be any View.
 */
public final class TrackViewHolder extends androidx.recyclerview.widget.u1_2 {
    public final TextView aiConfidenceView;
    public final TextView aiReasonView;
    public final View itemContainer;
    public final TextView labelView;
    public final ImageView selectedView;
    public final TextView tagView;

    public TrackViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.item_container);
        l_2.e("findViewById(...)", findViewById);
        this.itemContainer = findViewById;
        View findViewById2 = view.findViewById(R.id.tv_label);
        l_2.e("findViewById(...)", findViewById2);
        this.labelView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tv_tag);
        l_2.e("findViewById(...)", findViewById3);
        this.tagView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.iv_selected);
        l_2.e("findViewById(...)", findViewById4);
        this.selectedView = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.tv_ai_reason);
        l_2.e("findViewById(...)", findViewById5);
        this.aiReasonView = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.tv_ai_confidence);
        l_2.e("findViewById(...)", findViewById6);
        this.aiConfidenceView = (TextView) findViewById6;
    }
}
