/*
 * Supplier keyed by case index on an EvleRixActivity. Index 0 yields a kind-0 ViewModelFactory, 1
 * restarts the session on the activity's lazily obtained EvleRixViewModel, and any other index
 * calls onCancel; both actions return Unit.
 */
package app.evlerix;

import kotlin.Unit;

import functions.Supplier;

public final class ViewModelProviderFunction implements Supplier {
    public final int caseIndex;
    public final EvleRixActivity owner;

    public ViewModelProviderFunction(EvleRixActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = activity;
    }

    @Override
    public final Object get() {
        switch (this.caseIndex) {
            case 0:
                return new ViewModelFactory(this.owner, 0);
            case 1:
                ((EvleRixViewModel) this.owner.viewModelLazy.getValue()).restartSession();
                return Unit.INSTANCE;
            default:
                this.owner.onCancel();
                return Unit.INSTANCE;
        }
    }
}
