/*
 * Shows DanmakuUiItem rows in the player panel, one PanelViewHolder per row inflated from
 * item_player_panel_list. items is held as an Object but read as a List of DanmakuUiItem, and it
 * starts as the empty list, so nothing shows until it is replaced. Each bind sets the label, the
 * selected mark and an optional tag, and it attaches a click listener that carries the callback
 * and the item.
 */
package app.player.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garretec.tv.R;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerPanelAdapter extends RecyclerView.Adapter {
    /**
     * Must hold a List of DanmakuUiItem: getItemCount and onBindViewHolder cast it without
     * checking.
     */
    public Object items;
    public final androidx.compose.foundation.layout.c1_2 onItemClick;

    public PlayerPanelAdapter(androidx.compose.foundation.layout.c1_2 onItemClick) {
        this.onItemClick = onItemClick;
        this.items = EmptyList.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        return ((List) this.items).size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PanelViewHolder panelViewHolder = (PanelViewHolder) viewHolder;
        List list = (List) this.items;
        DanmakuUiItem item = (DanmakuUiItem) list.get(i);
        TextView textView = panelViewHolder.tagView;
        View view = panelViewHolder.itemContainer;
        Intrinsics.checkNotNullParameter(item, "item");
        RemoteFavorites action = item.action;
        String tag = item.tag;
        androidx.compose.foundation.layout.c1_2 onClick = this.onItemClick;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        panelViewHolder.labelView.setText(item.label);
        // Invisible (4) rather than gone keeps the icon's space, so labels line up whether or not
        // a row is selected.
        panelViewHolder.selectedIcon.setVisibility(item.selected ? 0 : 4);
        // A null or blank tag hides the tag view completely (8 is gone); any other tag is set and
        // shown.
        if (tag == null || StringsKt.isBlank(tag)) {
            textView.setVisibility(8);
        } else {
            textView.setVisibility(0);
            textView.setText(tag);
        }
        // Rows without an action cannot take focus or clicks, so D-pad navigation passes over
        // them, although a click listener is still set.
        view.setFocusable(action != null);
        view.setClickable(action != null);
        view.setOnClickListener(new PanelClickListener(1, onClick, item));
        view.setOnKeyListener(new FocusKeyListener(2, panelViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_player_panel_list, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        return new PanelViewHolder(inflate);
    }
}
