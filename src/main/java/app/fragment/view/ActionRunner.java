/*
 * Runs a cleanup step when a composition effect is disposed. The switch has only a default branch,
 * so every kind takes the same path. That path removes a value from one set and, only if the value
 * was present there and is absent from a second set, hands it to each Callback in a list read from
 * a MutableState, from the last entry to the first. The fields are plain Objects that are cast
 * only inside dispose, so the constructor's argument order must match those casts.
 */
package app.fragment.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;


import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import observer.Callback;

public final class ActionRunner implements DisposableEffectResult {
    /**
     * Selects the dispose branch; with only a default branch, any value runs the same code.
     */
    public final int kind;
    /**
     * target is cast to the Set that loses the value, extra to the Set checked for it, and holder
     * to a MutableState whose value is the List of Callback entries.
     */
    public final Object target;
    public final Object argument;
    public final Object extra;
    public final Object holder;

    public ActionRunner(Object target, Object argument, Object extra, Object holder, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
        this.holder = holder;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            default: {
                // When the value leaves the set and is not in the other set, notify the callbacks, last one first.
                Set set = (Set) this.target;
                Object value = this.argument;
                // remove is true only when the value was actually in the set, so a value that was
                // not present notifies nobody.
                boolean remove = set.remove(value);
                Set set2 = (Set) this.extra;
                // The removal above has already happened whether or not this test passes; only the
                // notification depends on it.
                if (!set2.contains(value) && remove) {
                    List list = (List) ((MutableState) this.holder).getValue();
                    if (list instanceof RandomAccess) {
                        // Index walk from size minus one down to zero; e.g. a list of size 3
                        // invokes indices 2, 1, 0, and an empty list gives -1 and skips the loop.
                        int i = list.size() - 1;
                        if (i >= 0) {
                            while (true) {
                                // k is the next index, taken before the callback runs; the loop
                                // stops once it drops below zero, right after index 0.
                                int k = i - 1;
                                ((Callback) list.get(i)).action.invoke(value);
                                if (k < 0) {
                                    break;
                                }
                                i = k;
                            }
                        }
                    } else {
                        // Lists without random access are walked through CollectionsKt.reversed(list) instead of
                        // by index.
                        Iterator iterator = CollectionsKt.reversed(list).iterator();
                        while (iterator.hasNext()) {
                            Callback callback = (Callback) iterator.next();
                            callback.action.invoke(value);
                        }
                    }
                }
                return;
            }
        }
    }
}
