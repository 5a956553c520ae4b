/*
 * Disposal callback whose behaviour depends on kind and four untyped slots. Kind 0 saves a
 * fragment's state into its FragmentStateHolder and then removes the fragment. Any other kind
 * removes a key from a set. If the key was present and a second set lacks it, each RemovalListener
 * in a listed state is notified.
 */
package tv.rows;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.compose.runtime.BooleanState;
import app.compose.runtime.ProgressSyncApi;

import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

import kotlin.collections.r_2;

import app.internal.FlagHolder;

import callbacks.RemovalListener;

public final class DeferredAction implements ProgressSyncApi {

    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public DeferredAction(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void dispose() {
        // For kind 0 the slots are manager, fragment, FragmentStateHolder and FlagHolder. For
        // other kinds they are a Set, a key, a second Set and the state holding the listener list.
        switch (this.kind) {
            case 0:
                FragmentManager fragmentManager = (FragmentManager) this.first;
                Fragment fragment = (Fragment) this.second;
                // State is saved before removal so that the next AddRowsFragmentLambda can restore
                // from it.
                Fragment.SavedState savedState = fragmentManager.c0(fragment);
                ((FragmentStateHolder) this.third).state.setValue(savedState);
                FlagHolder flagHolder = (FlagHolder) this.fourth;
                // Flag true removes through t.A. Flag false removes through i() only when Q is
                // false; with the flag false and Q true, nothing is removed.
                if (flagHolder.value) {
                    BackStackRecord record = new BackStackRecord(fragmentManager);
                    record.m(fragment);
                    if (!record.i) {
                        record.j = false;
                        record.t.A(record, true);
                    } else {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                } else if (!fragmentManager.Q()) {
                    BackStackRecord removal = new BackStackRecord(fragmentManager);
                    removal.m(fragment);
                    removal.i();
                }
                return;
            default:
                Object obj = this.second;
                Set set = (Set) this.first;
                // The key is always removed, but listeners run only if it was present and the
                // third set does not contain it.
                boolean remove = set.remove(obj);
                if (!((Set) this.third).contains(obj) && remove) {
                    List list = (List) ((BooleanState) this.fourth).getValue();
                    // Walks from the last index down to 0, so a size of 3 visits 2, 1, 0; an empty
                    // list gives lastIndex -1 and skips the loop.
                    if (list instanceof RandomAccess) {
                        int lastIndex = list.size() - 1;
                        if (lastIndex >= 0) {
                            int i = lastIndex;
                            while (true) {
                                int i2 = i - 1;
                                ((RemovalListener) list.get(i)).callback.invoke(obj);
                                if (i2 < 0) {
                                    break;
                                } else {
                                    i = i2;
                                }
                            }
                        }
                    } else {
                        // Lists that are not RandomAccess are iterated through r_2.p0.
                        Iterator iterator = r_2.p0(list).iterator();
                        while (iterator.hasNext()) {
                            ((RemovalListener) iterator.next()).callback.invoke(obj);
                        }
                    }
                }
                return;
        }
    }
}
