/*
 * Attaches a RowsSupportFragment to the container built by ContainerViewFactory when invoked. It
 * passes the container's id to fm.E, and only when that returns null does it obtain a fragment
 * from the manager's FragmentFactory and seed it with state from the StateHolder. It then commits
 * an add transaction on one of two paths, chosen by fm.S. For both reused and new fragments, it
 * passes the container view to fm.V, hands the fragment to the function held in stateFlow, and
 * returns an ActionRunner built from the manager, fragment, holder and flag. The container view
 * must exist before invoke, since requireView throws otherwise.
 */
package app.fragment.view;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.h0_2;
import androidx.leanback.app.RowsSupportFragment;

import app.media.internal.HomeRepository;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import internal.BusyFlag;
import kotlin.jvm.internal.Lambda;

public final class FragmentAttachAction extends Lambda implements Function1 {
    public final Context context;
    public final FragmentManager fragmentManager;
    public final int containerId;
    public final MutableState stateFlow;
    public final StateHolder viewModelHolder;
    public final ContainerViewFactory containerHolder;

    public FragmentAttachAction(FragmentManager fragmentManager, ContainerViewFactory containerHolder, Context context, MutableState stateFlow, StateHolder viewModelHolder, int containerId) {
        super(1);
        Bundle bundle = Bundle.EMPTY;
        this.fragmentManager = fragmentManager;
        this.containerHolder = containerHolder;
        this.context = context;
        this.stateFlow = stateFlow;
        this.viewModelHolder = viewModelHolder;
        this.containerId = containerId;
    }

    @Override
    public final Object invoke(Object p0) {
        HomeRepository repository = (HomeRepository) p0;
        // The flag is marked busy below only on the path where fm.S() is true.
        BusyFlag flag = new BusyFlag(0);
        ContainerViewFactory containerHolder = this.containerHolder;
        int id = containerHolder.requireView().getId();
        FragmentManager fm = this.fragmentManager;
        Fragment fragment = fm.E(id);
        StateHolder stateHolder = this.viewModelHolder;
        // Reuse the fragment already in the container, otherwise create one and add it.
        if (fragment == null) {
            FragmentFactory factory = fm.K();
            this.context.getClassLoader();
            fragment = factory.a(RowsSupportFragment.class.getName());
            Bundle bundle = Bundle.EMPTY;
            h0_2 state = (h0_2) stateHolder.state.getValue();
            // A non-null fragment.S makes the add throw before any transaction is built.
            if (fragment.S != null) {
                throw new IllegalStateException("Fragment already added");
            } else {
                Bundle bundle1 = null;
                // bundle1 becomes the held state's i field, or null when the holder's value is
                // null or that field is null; e.g. a holder from DefaultStateHolderFactory yields
                // null.
                if (state == null || (bundle1 = state.i) == null) {
                    bundle1 = null;
                }
                fragment.A = bundle1;
                fragment.h0(bundle);
                BackStackRecord transaction = new BackStackRecord(fm);
                transaction.r = true;
                FragmentContainerView view = containerHolder.requireView();
                String viewId = String.valueOf(this.containerId);
                fragment.e0 = view;
                fragment.O = true;
                transaction.j(view.getId(), fragment, viewId, 1);
                // Both branches throw if transaction.i is already true, and otherwise clear
                // transaction.j and pass the transaction to transactionManager.C, with true on the
                // saved path and false otherwise.
                boolean saved = fm.S();
                FragmentManager transactionManager = transaction.t;
                if (saved) {
                    // The flag is set busy before the observer is registered on fragment.o0;
                    // StateResetObserver resets it on its first callback.
                    StateResetObserver observer = new StateResetObserver(flag, fragment);
                    flag.busy = true;
                    fragment.o0.a(observer);
                    if (transaction.i) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    } else {
                        transaction.j = false;
                        transactionManager.C(transaction, true);
                    }
                } else if (transaction.i) {
                    throw new IllegalStateException("This transaction is already being added to the back stack");
                } else {
                    transaction.j = false;
                    transactionManager.C(transaction, false);
                }
            }
        }
        // Runs for reused and newly added fragments alike, after any commit above.
        fm.V(containerHolder.requireView());
        Function1 function = (Function1) this.stateFlow.getValue();
        // The function is read from stateFlow at call time, so a replaced state value takes effect
        // on the next invoke.
        function.invoke(fragment);
        // Fills ActionRunner's target, argument, extra and holder in that order, with kind 0.
        return new ActionRunner(fm, fragment, stateHolder, flag, 0);
    }
}
