/*
 * Holds the views of one row in the player panel list, looked up once per inflated row so binding
 * does not search the view tree again; DanmakuPanelAdapter fills and wires them.
 */
package app.player2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garretec.tv.R;

public final class DanmakuItemViewHolder extends RecyclerView.ViewHolder {
    public final View itemContainer;
    public final TextView labelView;
    public final ImageView selectedIcon;
    public final TextView tagView;

    /**
     * The casts assume the layout has these ids with matching view types; a missing id leaves that
     * field null.
     */
    public DanmakuItemViewHolder(View view) {
        super(view);
        View containerView = view.findViewById(R.id.item_container);
        this.itemContainer = containerView;
        View labelTextView = view.findViewById(R.id.tv_label);
        this.labelView = (TextView) labelTextView;
        View tagTextView = view.findViewById(R.id.tv_tag);
        this.tagView = (TextView) tagTextView;
        View selectedImageView = view.findViewById(R.id.iv_selected);
        this.selectedIcon = (ImageView) selectedImageView;
    }
}
