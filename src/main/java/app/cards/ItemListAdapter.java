/*
 * Leanback ObjectAdapter over a public ArrayList. Each mutating method changes the list and
 * reports the affected range to observers, so bound rows stay in step with the data. Iteration and
 * indexOf read the list directly.
 */
package app.cards;

import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

/**
 * 基于 ArrayList 的行适配器，增删元素时通知对应区间的变化。
 */
public class ItemListAdapter extends ObjectAdapter
        implements Iterable, kotlin.jvm.internal.markers.KMappedMarker {
    public final ArrayList items = new ArrayList();

    public ItemListAdapter(Presenter presenter) {
        super(presenter);
    }

    public final void add(int i, Object value) {
        // ArrayList.add throws for an index above size, before any notification goes out.
        this.items.add(i, value);
        notifyItemRangeInserted(i, 1);
    }

    public final void clear() {
        int size = this.items.size();
        if (size == 0) {
            return;
        }
        // notifyItemRangeRemoved gets the old range before the list is emptied. An empty list returns early without
        // calling it.
        notifyItemRangeRemoved(0, size);
        this.items.clear();
    }

    @Override
    public final Object get(int i) {
        // An out-of-range index, negative ones included, returns null instead of throwing.
        return kotlin.collections.CollectionsKt.getOrNull(this.items, i);
    }

    public final int indexOf(Object value) {
        Intrinsics.checkNotNullParameter(value, "item");
        return this.items.indexOf(value);
    }

    @Override
    public final Iterator iterator() {
        return this.items.iterator();
    }

    public final void addItem(Object value) {
        Intrinsics.checkNotNullParameter(value, "element");
        this.items.add(value);
        // The new element sits at size - 1 after the add: appending to three items reports one
        // insertion at index 3.
        notifyItemRangeInserted(this.items.size() - 1, 1);
    }

    public final boolean remove(Object value) {
        Intrinsics.checkNotNullParameter(value, "element");
        int i = indexOf(value);
        // An element that is not in the list returns false, and observers are not notified.
        if (i == -1 || i < 0 || i >= this.items.size()) {
            return false;
        }
        // Clearing the one-element subList drops only index i; observers are told after the list
        // has shrunk.
        this.items.subList(i, i + 1).clear();
        notifyItemRangeRemoved(i, 1);
        return true;
    }

    @Override
    public final int size() {
        return this.items.size();
    }

    public ItemListAdapter(PresenterSelector presenter) {
        super(presenter);
    }

    /**
     * Tells the adapter's observers of a DiffUtil result's updates (AppUtils.replaceItems swaps the
     * rows, then dispatches its diff here through events.IndexedPayload).
     */
    public final void dispatchInserted(int position, int count) {
        notifyItemRangeInserted(position, count);
    }

    public final void dispatchRemoved(int position, int count) {
        notifyItemRangeRemoved(position, count);
    }

    public final void dispatchMoved(int fromPosition, int toPosition) {
        notifyItemMoved(fromPosition, toPosition);
    }
}
