package app.fragment.view;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.h0_2;

import app.media.internal.Disposable;
import androidx.compose.runtime.MutableState;

import internal.BusyFlag;

import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

import kotlin.collections.s_2;

import observer.Callback;

/**
 * Disposal chosen by kind: 0 saves a fragment's state and removes the fragment; any other kind
 * notifies callbacks about a value leaving a set.
 */
public final class ActionRunner implements Disposable {
    public final int kind;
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
            case 0: {
                // Keep the fragment's saved state, then remove the fragment.
                FragmentManager fragmentManager = (FragmentManager) this.target;
                Fragment fragment = (Fragment) this.argument;
                // The state is saved before removal so the next attach can give it back to a new
                // fragment as its starting bundle.
                h0_2 state = fragmentManager.e0(fragment);
                ((StateHolder) this.extra).state.setValue(state);
                BusyFlag flag = (BusyFlag) this.holder;
                // While the add is still pending the removal is committed with true. Otherwise it
                // is committed with false, and only when S() returns false.
                if (flag.busy) {
                    BackStackRecord record = new BackStackRecord(fragmentManager);
                    record.l(fragment);
                    if (record.i) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    } else {
                        record.j = false;
                        record.t.C(record, true);
                    }
                } else if (!fragmentManager.S()) {
                    BackStackRecord record2 = new BackStackRecord(fragmentManager);
                    record2.l(fragment);
                    if (record2.i) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    } else {
                        record2.j = false;
                        record2.t.C(record2, false);
                    }
                }
                return;
            }

            default: {
                // When the value leaves the set and is not in the other set, notify the callbacks, last one first.
                Set set = (Set) this.target;
                Object value = this.argument;
                // remove is true only if the value was present, so a second dispose for the same
                // value notifies no one.
                boolean remove = set.remove(value);
                Set set2 = (Set) this.extra;
                if (!set2.contains(value) && remove) {
                    List list = (List) ((MutableState) this.holder).getValue();
                    if (list instanceof RandomAccess) {
                        int i = list.size() - 1;
                        if (i >= 0) {
                            while (true) {
                                // k is taken first so the loop ends after index 0. For size 3 the
                                // order is 2, 1, 0; an empty list starts at -1 and skips the loop.
                                int k = i - 1;
                                ((Callback) list.get(i)).action.invoke(value);
                                if (k < 0) {
                                    break;
                                }
                                i = k;
                            }
                        }
                    } else {
                        // Lists without random access are walked through s_2.p0(list) instead of
                        // by index.
                        Iterator iterator = s_2.p0(list).iterator();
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
