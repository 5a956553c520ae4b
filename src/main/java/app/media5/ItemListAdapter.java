package app.media5;

import androidx.recyclerview.widget.s0_2;
import androidx.recyclerview.widget.u1_2;
import app.player2.ListDiffCallback;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Subclasses bind each item and decide item identity; the list is replaced only through
 * updateItems.
 */
public abstract class ItemListAdapter extends s0_2 {
    public List items = kotlin.collections.w_2.i;

    // Number of items shown.
    @Override
    public final int c() {
        return items.size();
    }

    // Binds the item at the given position to the holder.
    @Override
    public final void g(u1_2 holder, int position) {
        bindItem(holder, items.get(position));
    }

    /**
     * The diff is built while items still holds the old list, and items is replaced before the
     * result is passed on, so both orders must stay as they are.
     */
    public final void updateItems(List newItems) {
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        androidx.recyclerview.widget.p_2 diffResult = androidx.recyclerview.widget.t_2.c(new ListDiffCallback(this, newItems));
        this.items = newItems;
        diffResult.a(new androidx.recyclerview.widget.d_2(this));
    }

    public abstract void bindItem(u1_2 holder, Object item);

    public abstract boolean areItemsSame(Object oldItem, Object newItem);
}
