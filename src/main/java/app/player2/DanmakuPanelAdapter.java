/*
 * Adapter that shows a list of DanmakuUiItem rows, each with a label, an optional tag and a
 * selected mark. onCreateViewHolder builds rows from the panel list layout, and onBindViewHolder
 * fills them and attaches click and key listeners that carry the shared callback and the row's
 * item.
 */
package app.player2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garretec.tv.R;

import java.util.List;

public final class DanmakuPanelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ItemActionCallback clickListener;
    /**
     * Held as Object and cast to a List of DanmakuUiItem on every read; it starts as the empty
     * list, so getItemCount returns 0 before any data is set.
     */
    public Object items;

    public DanmakuPanelAdapter(ItemActionCallback itemActionCallback) {
        this.clickListener = itemActionCallback;
        this.items = kotlin.collections.EmptyList.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        return ((List) this.items).size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DanmakuItemViewHolder episodeViewHolder = (DanmakuItemViewHolder) viewHolder;
        DanmakuUiItem danmakuUiItem = (DanmakuUiItem) ((List) this.items).get(position);
        TextView tagView = episodeViewHolder.tagView;
        View itemContainer = episodeViewHolder.itemContainer;
        DanmakuAction action = danmakuUiItem.action;
        String tag = danmakuUiItem.tag;
        ItemActionCallback callback = this.clickListener;
        episodeViewHolder.labelView.setText(danmakuUiItem.label);
        ImageView selectedIcon = episodeViewHolder.selectedIcon;
        // INVISIBLE rather than GONE keeps the icon's space, so labels stay aligned whether or not
        // a row is selected.
        selectedIcon.setVisibility(danmakuUiItem.isSelected ? View.VISIBLE : View.INVISIBLE);
        // A null, empty or whitespace-only tag hides the tag view entirely.
        if (tag != null && !kotlin.text.StringsKt.isBlank(tag)) {
            tagView.setVisibility(View.VISIBLE);
            tagView.setText(tag);
        } else {
            tagView.setVisibility(View.GONE);
        }
        // Rows without an action are left out of focus navigation.
        itemContainer.setFocusable(action != null);
        itemContainer.setClickable(action != null);
        itemContainer.setOnClickListener(new ActionClickListener(1, callback, danmakuUiItem));
        itemContainer.setOnKeyListener(new SwitchingKeyListener(2, episodeViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player_panel_list, parent, false);
        return new DanmakuItemViewHolder(viewInflate);
    }
}
