package app.cards;

import androidx.leanback.widget.n1_2;
import androidx.leanback.widget.x1_2;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

/**
 * 基于 ArrayList 的行适配器，增删元素时通知对应区间的变化。
 */
public class ItemListAdapter extends n1_2
        implements Iterable, wj.a_2 {
    public final ArrayList items = new ArrayList();

    public ItemListAdapter(androidx.leanback.app.l_2 presenter) {
        super(presenter);
    }

    public final void add(int i, Object value) {
        this.items.add(i, value);
        i(i, 1);
    }

    public final void clear() {
        int size = this.items.size();
        if (size == 0) {
            return;
        }
        // j gets the old range before the list is emptied. An empty list returns early without
        // calling it.
        j(0, size);
        this.items.clear();
    }

    @Override
    public final Object get(int i) {
        return kotlin.collections.r_2.X(i, this.items);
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
        // The new index is size - 1, e.g. 3 after appending to a list that held 3.
        i(this.items.size() - 1, 1);
    }

    public final boolean remove(Object value) {
        Intrinsics.checkNotNullParameter(value, "element");
        int i = indexOf(value);
        // This returns false when the element is absent. Only the first equal occurrence is
        // removed.
        if (i == -1 || i < 0 || i >= this.items.size()) {
            return false;
        }
        // Clearing a one-element subList removes exactly the element at i.
        this.items.subList(i, i + 1).clear();
        j(i, 1);
        return true;
    }

    @Override
    public final int size() {
        return this.items.size();
    }

    public ItemListAdapter(x1_2 presenter) {
        super(presenter);
    }
}
