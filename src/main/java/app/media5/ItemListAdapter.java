/*
 * Holds the current item list for a RecyclerView adapter and leaves binding and item identity to
 * subclasses. updateItems diffs the old list against the new one through ListDiffCallback, swaps
 * the list in, then dispatches only the changed positions.
 */
package app.media5;

import androidx.recyclerview.widget.RecyclerView;
import app.player2.ListDiffCallback;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class ItemListAdapter extends RecyclerView.Adapter {
    public List items = kotlin.collections.CollectionsKt.emptyList();

    // Number of items shown.
    @Override
    public final int getItemCount() {
        return items.size();
    }

    // Binds the item at the given position to the holder.
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, items.get(position));
    }

    public final void updateItems(List newItems) {
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        androidx.recyclerview.widget.DiffUtil.DiffResult diffResult = androidx.recyclerview.widget.DiffUtil.calculateDiff(new ListDiffCallback(this, newItems));
        // The diff is worked out while items still holds the old list. Swapping before dispatch
        // means the adapter already reports the new size and contents when notified.
        this.items = newItems;
        diffResult.dispatchUpdatesTo(new androidx.recyclerview.widget.AdapterListUpdateCallback(this));
    }

    public abstract void bindItem(RecyclerView.ViewHolder holder, Object item);

    public abstract boolean areItemsSame(Object oldItem, Object newItem);
}
