/*
 * Keeps items in an ArrayList and reports each change. Insertions are passed to j after they are
 * made, with the index and a count of 1; removals are passed to k. DiffCallback mode 0 reads this
 * adapter's items and size as the old side.
 */
package app.home;

import androidx.leanback.app.l_2;
import androidx.leanback.widget.n1_2;
import androidx.leanback.widget.x1_2;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public class ObservableItemAdapter extends n1_2 implements Iterable, vj.a_2 {
    public final ArrayList items;

    public ObservableItemAdapter(x1_2 presenter) {
        super(presenter);
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.items = new ArrayList();
    }

    public ObservableItemAdapter(l_2 presenterSelector) {
        super(presenterSelector);
        this.items = new ArrayList();
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public Object get(int i) {
        return kotlin.collections.s_2.X(i, items);
    }

    public final void add(int index, Object element) {
        items.add(index, element);
        j(index, 1);
    }

    public final void appendItem(Object item) {
        Intrinsics.checkNotNullParameter(item, "element");
        items.add(item);
        // Once added, the new element sits at size - 1, e.g. index 3 when the list held three
        // items.
        j(items.size() - 1, 1);
    }

    public final void clear() {
        int size = items.size();
        // An empty list returns early, so no zero-length range is reported.
        if (size == 0) {
            return;
        }
        // The range is reported while the items are still present, and only then is the list
        // emptied.
        k(0, size);
        items.clear();
    }

    public final int indexOf(Object item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return items.indexOf(item);
    }

    public final boolean remove(Object element) {
        Intrinsics.checkNotNullParameter(element, "element");
        int index = indexOf(element);
        // ArrayList.indexOf finds only the first equal element, so with duplicates only that one
        // is removed. An absent element returns false and nothing is reported.
        if (index == -1 || index < 0 || index >= items.size()) {
            return false;
        }
        items.subList(index, index + 1).clear();
        k(index, 1);
        return true;
    }

    @Override
    public Iterator iterator() {
        return items.iterator();
    }
}
