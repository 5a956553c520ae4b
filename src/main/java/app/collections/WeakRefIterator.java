/*
 * An Iterator with two modes picked by the constructor. Mode 0 walks an iterator of WeakReference
 * objects and yields only referents that are still alive. Its hasNext looks ahead and stores the
 * found referent in pending, which holds a strong reference so it cannot be collected before next
 * returns it. Mode 1 keeps the given set in pending, iterates that set's collection i, and maps
 * each element through the set's function A.
 */
package app.collections;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import uj.l_2;

import vh.g_2;

import vj.d_2;

public final class WeakRefIterator
        implements Iterator, d_2 {
    // 0: walks weak references and skips cleared ones; 1: maps the elements of a delegating set
    public final int mode;
    public final Iterator source;
    /**
     * In mode 0 this is the look-ahead referent, or null if there is none; in mode 1 it is the set
     * itself.
     */
    public Object pending;

    public WeakRefIterator(Iterator iterator) {
        mode = 0;
        l_2.f("iterator", iterator);
        source = iterator;
    }

    public WeakRefIterator(g_2 set) {
        mode = 1;
        pending = set;
        source = set.i.iterator();
    }

    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0: {
                Object element = pending;
                boolean result = true;
                if (element == null) {
                    do {
                        Iterator iterator = source;
                        if (!iterator.hasNext()) {
                            return false;
                        }
                    } while ((element = ((WeakReference) iterator.next()).get()) == null);
                    pending = element;
                }
                return result;
            }

            default: {
                return source.hasNext();
            }
        }
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0: {
                Object next;
                Object result = pending;
                pending = null;
                // When next is called without a preceding hasNext, it pulls from the source until
                // it finds a live referent; at the end, the source's next throws.
                for (next = result; next == null; next = ((WeakReference) source.next()).get()) {
                }
                return next;
            }

            default: {
                return ((g_2) pending).A.invoke(source.next());
            }
        }
    }

    @Override
    public final void remove() {
        switch (mode) {
            case 0: {
                // Delegates to the source, so it removes whichever reference the source returned
                // most recently, including one already read ahead by hasNext.
                source.remove();
                return;
            }

            default: {
                source.remove();
                return;
            }
        }
    }
}
