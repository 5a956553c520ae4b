/*
 * Caches the views of one selectable card, looking each up once by id so binding code can set the
 * label, tag, selection icon and AI reason and confidence text without repeated searches.
 */
package app.player.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garretec.tv.R;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final View itemContainer;
    public final TextView labelView;
    public final TextView tagView;
    public final ImageView selectedIcon;
    public final TextView aiReasonView;
    public final TextView aiConfidenceView;

    public CardViewHolder(View itemView) {
        super(itemView);
        // A field stays null if its id is absent from the inflated layout.
        itemContainer = itemView.findViewById(R.id.item_container);
        labelView = itemView.findViewById(R.id.tv_label);
        tagView = itemView.findViewById(R.id.tv_tag);
        selectedIcon = itemView.findViewById(R.id.iv_selected);
        aiReasonView = itemView.findViewById(R.id.tv_ai_reason);
        aiConfidenceView = itemView.findViewById(R.id.tv_ai_confidence);
    }
}
