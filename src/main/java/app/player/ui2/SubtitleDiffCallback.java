/*
 * Item comparison callback with two modes set by the constructor. Mode 0 compares a List of
 * DanmakuUiItem with a bj.c_2 list; mode 1 compares a SimpleListAdapter's items with a given List.
 * The fields swap roles between modes. In mode 0, oldItems is the old side. In mode 1, newItems
 * holds the adapter, whose items are the old side, and oldItems is the new side.
 */
package app.player.ui2;

import java.util.List;

import adapter.SimpleListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SubtitleDiffCallback extends androidx.recyclerview.widget.t_2 {

    public final int mode;

    public final List oldItems;
    public final Object newItems;

    public SubtitleDiffCallback(List list, bj.c_2 newList) {
        this.mode = 0;
        this.oldItems = list;
        this.newItems = newList;
    }

    public SubtitleDiffCallback(SimpleListAdapter listAdapter, List list) {
        this.mode = 1;
        this.newItems = listAdapter;
        this.oldItems = list;
    }

    @Override
    public final boolean b(int oldItemPosition, int newItemPosition) {
        switch (this.mode) {
            case 0:
                return Intrinsics.areEqual(((DanmakuUiItem) this.oldItems.get(oldItemPosition)).key(), ((DanmakuUiItem) ((bj.c_2) this.newItems).get(newItemPosition)).key());
            default:
                SimpleListAdapter listAdapter = (SimpleListAdapter) this.newItems;
                return listAdapter.contentsSame(listAdapter.items.get(oldItemPosition), this.oldItems.get(newItemPosition));
        }
    }

    @Override
    public final boolean a(int oldItemPosition, int newItemPosition) {
        switch (this.mode) {
            case 0:
                return Intrinsics.areEqual(this.oldItems.get(oldItemPosition), ((bj.c_2) this.newItems).get(newItemPosition));
            default:
                SimpleListAdapter listAdapter = (SimpleListAdapter) this.newItems;
                Object oldItem = listAdapter.items.get(oldItemPosition);
                Object newItem = this.oldItems.get(newItemPosition);
                return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    @Override
    public final int i() {
        switch (this.mode) {
            case 0:
                return this.oldItems.size();
            default:
                return ((SimpleListAdapter) this.newItems).items.size();
        }
    }

    @Override
    public final int h() {
        switch (this.mode) {
            case 0:
                return ((bj.c_2) this.newItems).c();
            default:
                return this.oldItems.size();
        }
    }

}
