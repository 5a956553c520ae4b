package app.player2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garretec.tv.R;

/**
 * Caches the four child views of one list item. Each id must exist in the item layout.
 */
public final class ItemViewHolder extends androidx.recyclerview.widget.u1_2 {
    public final View itemContainer;
    public final TextView labelView;
    public final TextView tagView;
    public final ImageView selectedIcon;

    /**
     * The label, tag and icon views are cast to TextView and ImageView. A layout that uses other
     * widget types throws ClassCastException on bind.
     */
    public ItemViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.item_container);
        vj.l_2.e("findViewById(...)", findViewById);
        this.itemContainer = findViewById;
        View findViewById2 = view.findViewById(R.id.tv_label);
        vj.l_2.e("findViewById(...)", findViewById2);
        this.labelView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tv_tag);
        vj.l_2.e("findViewById(...)", findViewById3);
        this.tagView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.iv_selected);
        vj.l_2.e("findViewById(...)", findViewById4);
        this.selectedIcon = (ImageView) findViewById4;
    }
}
