/*
 * Set view over another set that converts elements in both directions. fromKey turns outside
 * elements into the delegate's form for add, contains, remove and the bulk operations. toKey turns
 * delegate elements back for equals and toString, and iteration goes through MappedIterator. size,
 * isEmpty, clear and hashCode pass straight to the delegate. Every write lands in the delegate, so
 * changes show up in whatever collection backs it.
 */
package http.attributes;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import intrinsics.SpeechFunctions;

import iterators.MappedIterator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.r_2;
import kotlin.collections.s_2;

import markers.KMutableSet;

public final class MappedSet implements Set, KMutableSet {
    public final Set delegate;
    /**
     * Size of the delegate at construction time only; later changes to the delegate do not update
     * it.
     */
    public final int delegateSize;
    public final Function1 fromKey;
    public final Function1 toKey;

    public MappedSet(Set set, Function1 toKey, Function1 fromKey) {
        Intrinsics.checkNotNullParameter(set, "delegate");
        this.delegate = set;
        this.toKey = toKey;
        this.fromKey = fromKey;
        this.delegateSize = set.size();
    }

    @Override
    public boolean add(Object obj) {
        return this.delegate.add(this.fromKey.invoke(obj));
    }

    @Override
    public boolean addAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        return this.delegate.addAll(mapAll(collection));
    }

    /**
     * Converts each element with fromKey into a new list, in the source order, so bulk operations
     * can be handed to the delegate in its own element form.
     */
    public final ArrayList mapAll(Collection collection) {
        Iterable iterable = (Iterable) collection;
        ArrayList arrayList = new ArrayList(s_2.A(iterable, 10));
        for (Object element : iterable) {
            arrayList.add(this.fromKey.invoke(element));
        }
        return arrayList;
    }

    @Override
    public void clear() {
        this.delegate.clear();
    }

    @Override
    public boolean contains(Object obj) {
        return this.delegate.contains(this.fromKey.invoke(obj));
    }

    @Override
    public boolean containsAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        return this.delegate.containsAll(mapAll(collection));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof Set) {
            // Maps the delegate out with toKey and checks containment both ways, so order and
            // duplicates do not matter. The comparison is made in the outside form.
            Collection mapped = mapCollection((Collection) this.delegate);
            if (((Set) obj).containsAll(mapped) && mapped.containsAll((Collection) obj)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the delegate's hash, which is computed over the delegate's own elements rather than
        // their converted form.
        return this.delegate.hashCode();
    }

    @Override
    public boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return new MappedIterator(this);
    }

    @Override
    public boolean remove(Object obj) {
        return this.delegate.remove(this.fromKey.invoke(obj));
    }

    @Override
    public boolean removeAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        // The argument is converted with mapAll and then passed through r_2.F0 before the delegate
        // removes the matching elements; retainAll below does the same.
        return this.delegate.removeAll((Collection) r_2.F0(mapAll(collection)));
    }

    @Override
    public boolean retainAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        return this.delegate.retainAll((Collection) r_2.F0(mapAll(collection)));
    }

    @Override
    public int size() {
        return this.delegate.size();
    }

    @Override
    public Object[] toArray() {
        return SpeechFunctions.toArray(this);
    }

    @Override
    public String toString() {
        return mapCollection((Collection) this.delegate).toString();
    }

    /**
     * The toKey direction: converts delegate elements back into the outside form for equals and
     * toString.
     */
    public final ArrayList mapCollection(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        Iterable iterable = (Iterable) collection;
        ArrayList arrayList = new ArrayList(s_2.A(iterable, 10));
        for (Object element : iterable) {
            arrayList.add(this.toKey.invoke(element));
        }
        return arrayList;
    }

    @Override
    public Object[] toArray(Object[] objArr) {
        Intrinsics.checkNotNullParameter(objArr, "array");
        return SpeechFunctions.toArray(this, objArr);
    }
}
