/*
 * DiffUtil callback that compares an old and a new list in one of two layouts, chosen by the
 * constructor and stored in mode. Mode 0 diffs two plain lists of DanmakuUiItem and identifies
 * rows by key. Mode 1 diffs an ItemListAdapter's current items against a new list and lets the
 * adapter decide item identity. Contents are compared with Objects.equals in both modes.
 */
package app.player2;

import java.util.List;
import java.util.Objects;

import app.media5.ItemListAdapter;

/**
 * With the two-List constructor (mode 0), items is the old side and source the new.
 * With the ItemListAdapter and List constructor (mode 1), the adapter's items are old and items is
 * new. In both modes, h counts the new side and i the old.
 */
public final class ListDiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {
    /**
     * Set only by the constructors, to 0 or 1; every method switches on it, and 1 is handled by
     * the default branch.
     */
    public final int mode;
    public final List items;
    public final Object source;

    public ListDiffCallback(List items, List source) {
        super();
        this.mode = 0;
        this.items = items;
        this.source = source;
    }

    @Override
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        switch (mode) {
            case 0:{
                    return Objects.equals(this.items.get(oldPosition), ((List) this.source).get(newPosition));
                }
            default:{
                    ItemListAdapter itemListAdapter = (ItemListAdapter) this.source;
                    // The old side is read from the adapter's items on each call, so that list
                    // must stay unchanged until DiffUtil finishes.
                    Object oldItem = itemListAdapter.items.get(oldPosition);
                    Object newItem = this.items.get(newPosition);
                    return Objects.equals(oldItem, newItem);
                }
        }
    }

    @Override
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        switch (mode) {
            case 0:{
                    // Rows with equal keys count as the same item even if other fields differ;
                    // those differences are then checked by areContentsTheSame.
                    return Objects.equals(((DanmakuUiItem) this.items.get(oldPosition)).getKey(), ((DanmakuUiItem) ((List) this.source).get(newPosition)).getKey());
                }
            default:{
                    ItemListAdapter itemListAdapter = (ItemListAdapter) this.source;
                    return itemListAdapter.areItemsSame(itemListAdapter.items.get(oldPosition), this.items.get(newPosition));
                }
        }
    }

    @Override
    public final int getNewListSize() {
        switch (mode) {
            case 0:{
                    return ((List) this.source).size();
                }
            default:{
                    return this.items.size();
                }
        }
    }

    @Override
    public final int getOldListSize() {
        switch (mode) {
            case 0:{
                    return this.items.size();
                }
            default:{
                    return ((ItemListAdapter) this.source).items.size();
                }
        }
    }

    public ListDiffCallback(ItemListAdapter source, List items) {
        super();
        this.mode = 1;
        this.source = source;
        this.items = items;
    }
}
