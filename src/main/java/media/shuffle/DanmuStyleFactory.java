/*
 * Keeps an ordered list of values that acts as a queue of picks, with behaviour chosen by a mode
 * number fixed at construction. pick serves values from the front of that list first and appends
 * newly drawn random indices when it runs short, so repeated calls before removeFirst return the
 * same leading values. removeFirst then advances the queue. The list can also be filled through
 * add or addSpread and walked live through sourceIterator, and keyOf maps a MediaSourceEntity to
 * its type.
 */
package media.shuffle;

import bk.g_2;
import bk.h_2;
import bk.i_2;

import com.garretec.tv.data.database.entity.MediaSourceEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.collections.Grouping;
import kotlin.collections.d0_2;
import kotlin.collections.r_2;
import kotlin.collections.w_2;

import app.metadata.kmtype.ProgressSyncRepository;

import kotlin.jvm.internal.Intrinsics;
import random.c_2;
import random.d_2;

public final class DanmuStyleFactory implements DanmuStyle, Grouping {

    /**
     * Selects the pick strategy: 0 takes the first switch branch, and any other value takes the
     * default branch.
     */
    public final int mode;

    public final ArrayList items;

    /**
     * Sets mode 5 and presizes the empty list; a negative initialCapacity makes ArrayList throw
     * IllegalArgumentException.
     */
    public DanmuStyleFactory(int initialCapacity) {
        this.mode = 5;
        this.items = new ArrayList<>(initialCapacity);
    }

    public final void add(Object value) {
        this.items.add(value);
    }

    /**
     * Appends the contents of an array, Collection, Iterable or Iterator in their own order; null
     * adds nothing, and any other type throws UnsupportedOperationException.
     */
    public final void addSpread(Object elements) {
        if (elements == null) {
            return;
        }
        boolean isArray = elements instanceof Object[];
        ArrayList arrayList = this.items;
        if (isArray) {
            Object[] objArr = (Object[]) elements;
            if (objArr.length > 0) {
                arrayList.ensureCapacity(arrayList.size() + objArr.length);
                Collections.addAll(arrayList, objArr);
                return;
            }
            return;
        }
        // Checked before Iterable, so collections go through one bulk addAll instead of element by
        // element.
        if (elements instanceof Collection) {
            arrayList.addAll((Collection) elements);
            return;
        }
        if (!(elements instanceof Iterable)) {
            if (elements instanceof Iterator) {
                Iterator it = (Iterator) elements;
                while (it.hasNext()) {
                    arrayList.add(it.next());
                }
                return;
            } else {
                throw new UnsupportedOperationException("Don't know how to spread " + elements.getClass());
            }
        }
        for (Object obj : (Iterable) elements) {
            arrayList.add(obj);
        }
    }

    /**
     * Both branches return values from the head of the queue first and append each new draw, so
     * the queue grows to cover every position handed out.
     */
    @Override
    public final Collection pick(int count, int total, int currentIndex, ArrayList playedIndices) {
        int value;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(playedIndices, "playedIndices");
                ArrayList result = new ArrayList(count);
                // In mode 0, playedIndices plays no part in the choice: a queued value is reused
                // where present, otherwise a value from d_2.z.b(total) is drawn and appended.
                for (int i = 0; i < count; i++) {
                    if (i <= d0_2.l(this.items)) {
                        value = ((Number) this.items.get(i)).intValue();
                    } else {
                        value = d_2.z.b(total);
                        this.items.add(Integer.valueOf(value));
                    }
                    result.add(Integer.valueOf(value));
                }
                return result;
            default:
                Intrinsics.checkNotNullParameter(playedIndices, "playedIndices");
                // Counts unplayed positions: total 10 with 8 played gives 2; zero or less returns
                // w_2.i at once without touching the queue.
                int size = total - playedIndices.size();
                if (size <= 0) {
                    return w_2.i;
                }
                // Candidates are the indices from this range that are neither already played nor
                // already queued.
                g_2 range = new i_2(0, total, 1);
                ArrayList candidates = new ArrayList();
                h_2 it = (h_2) range.iterator();
                while (it.A) {
                    Object next = it.next();
                    int index = ((Number) next).intValue();
                    if (!playedIndices.contains(Integer.valueOf(index))) {
                        if (!this.items.contains(Integer.valueOf(index))) {
                            candidates.add(next);
                        }
                    }
                }
                // Never hands out more than remain unplayed: count 3 with size 2 yields two
                // values.
                int pickCount = Math.min(count, size);
                ArrayList picked = new ArrayList(pickCount);
                for (int i = 0; i < pickCount; i++) {
                    if (i <= d0_2.l(this.items)) {
                        value = ((Number) this.items.get(i)).intValue();
                    } else {
                        c_2 random = d_2.i;
                        // A draw needs at least one candidate; an empty list stops here with
                        // NoSuchElementException.
                        if (candidates.isEmpty()) {
                            throw new NoSuchElementException("Collection is empty.");
                        }
                        value = ((Number) r_2.R(candidates, d_2.z.b(candidates.size()))).intValue();
                        // The drawn index joins the queue, so later picks reuse it at that
                        // position until removeFirst shifts the queue.
                        this.items.add(Integer.valueOf(value));
                        candidates.remove(Integer.valueOf(value));
                    }
                    picked.add(Integer.valueOf(value));
                }
                return picked;
        }
    }

    /**
     * Both modes drop the head; on an empty list ArrayList.remove(0) throws
     * IndexOutOfBoundsException.
     */
    @Override
    public final void removeFirst() {
        switch (this.mode) {
            case 0:
                this.items.remove(0);
                break;
            default:
                this.items.remove(0);
                break;
        }
    }

    /**
     * The grouping key is the entity's type; any object that is not a MediaSourceEntity fails the
     * cast with ClassCastException.
     */
    @Override
    public final Object keyOf(Object obj) {
        return ((MediaSourceEntity) obj).getType();
    }

    /**
     * Iterates the live list, so structural changes made during iteration cause
     * ConcurrentModificationException.
     */
    @Override
    public final Iterator sourceIterator() {
        return this.items.iterator();
    }

    /**
     * Holds the given list itself rather than a copy, so the caller and this object see each
     * other's changes; mode becomes 2.
     */
    public DanmuStyleFactory(ArrayList items) {
        mode = 2;
        this.items = items;

    }

    /**
     * Takes the mode from the caller; every branch starts with an empty list, so neither mode nor
     * marker changes the initial contents.
     */
    public DanmuStyleFactory(int mode, byte marker) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.items = new ArrayList<>();
                return;
            case 4:
                this.items = new ArrayList<>();
                return;
            default:
                this.items = new ArrayList<>();
                return;
        }
    }

    /**
     * Sets mode 3 and an empty list sized for one element; the repository argument is not kept.
     */
    public DanmuStyleFactory(ProgressSyncRepository ProgressSyncRepository) {
        mode = 3;
        this.items = new ArrayList(1);

    }

}
