/*
 * Attaches a RowsSupportFragment to the container that ContainerHolder created, or reuses the
 * fragment already found there. A new fragment is seeded from the saved state in
 * FragmentStateHolder and added through a BackStackRecord, on one of two paths chosen by the
 * manager's Q. The fragment is then passed to the current update callback. The DeferredAction of
 * kind 0 that is returned saves the fragment's state and removes it on dispose.
 */
package tv.rows;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.leanback.app.RowsSupportFragment;

import app.compose.runtime.BooleanState;
import app.compose.runtime.ComposableScope;

import kotlin.jvm.functions.Function1;

import app.internal.FlagHolder;
import kotlin.jvm.internal.Lambda;

public final class AddRowsFragmentLambda extends Lambda implements Function1 {

    public final FragmentManager fragmentManager;

    public final ContainerHolder containerHolder;

    public final Context context;

    public final BooleanState updateCallback;

    public final FragmentStateHolder stateHolder;

    public final int hashKey;

    public AddRowsFragmentLambda(FragmentManager fragmentManager, ContainerHolder containerHolder, Context context, BooleanState updateCallback, FragmentStateHolder stateHolder, int hashKey) {
        super(1);
        this.fragmentManager = fragmentManager;
        this.containerHolder = containerHolder;
        this.context = context;
        this.updateCallback = updateCallback;
        this.stateHolder = stateHolder;
        this.hashKey = hashKey;
    }

    @Override
    public final Object invoke(Object obj) {
        ComposableScope composableScope = (ComposableScope) obj;
        // Set only on the Q branch below. DeferredAction reads it to pick a removal path, and
        // ResetOnDestroyObserver clears it.
        FlagHolder flagHolder = new FlagHolder(0);
        ContainerHolder containerHolder = this.containerHolder;
        // getContainer throws until ContainerHolder has built the view, so this must run after the
        // view factory.
        int id = containerHolder.getContainer().getId();
        FragmentManager fragmentManager = this.fragmentManager;
        Fragment fragment = fragmentManager.C(id);
        FragmentStateHolder fragmentStateHolder = this.stateHolder;
        // Only an empty container gets a new fragment; a reused fragment keeps its state, and no
        // saved state is applied to it.
        if (fragment == null) {
            FragmentFactory factory = fragmentManager.I();
            Context context = this.context;
            context.getClassLoader();
            // Built by class name through the manager's fragment factory.
            fragment = factory.a(RowsSupportFragment.class.getName());
            Bundle bundle = Bundle.EMPTY;
            // Null on first use; DeferredAction kind 0 stores a value here when it disposes.
            Fragment.SavedState savedState = (Fragment.SavedState) fragmentStateHolder.state.getValue();
            if (fragment.R == null) {
                Bundle bundle2 = null;
                // Evaluates to savedState.i or null: a null savedState gives null, and a
                // savedState whose i is null also gives null.
                fragment.z = (savedState == null || (bundle2 = savedState.i) != null) ? bundle2 : null;
                fragment.i0(bundle);
                BackStackRecord record = new BackStackRecord(fragmentManager);
                record.r = true;
                FragmentContainerView container = containerHolder.getContainer();
                // The tag is the hash key as decimal text, for example 42 becomes "42".
                String tag = String.valueOf(this.hashKey);
                fragment.d0 = container;
                fragment.N = true;
                record.k(container.getId(), fragment, tag, 1);
                // When Q is true, the flag is set, the observer is registered, and the record runs
                // through t.A, provided i is not already set. Otherwise the record runs through
                // i().
                if (fragmentManager.Q()) {
                    flagHolder.value = true;
                    fragment.n0.a(new ResetOnDestroyObserver(flagHolder, fragment));
                    if (!record.i) {
                        record.j = false;
                        record.t.A(record, true);
                    } else {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                } else {
                    record.i();
                }
            } else {
                throw new IllegalStateException("Fragment already added");
            }
        }
        // Runs for both new and reused fragments.
        fragmentManager.T(containerHolder.getContainer());
        ((Function1) this.updateCallback.getValue()).invoke(fragment);
        // Kind 0 makes dispose save this fragment's state and remove it.
        return new DeferredAction(fragmentManager, fragment, fragmentStateHolder, flagHolder, 0);
    }
}
