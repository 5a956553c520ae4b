/*
 * Supplier that forwards get() to the owning EvleRixActivity: case index 0 returns owner.i(), and
 * every other index returns owner.g(), unchanged.
 */
package app.evlerix;

import functions.Supplier;

public final class DelegateFunction implements Supplier {
    public final int caseIndex;
    public final EvleRixActivity owner;

    public DelegateFunction(EvleRixActivity evleRixActivity, int i) {
        this.caseIndex = i;
        this.owner = evleRixActivity;
    }

    @Override
    public final Object get() {
        switch (this.caseIndex) {
            case 0:
                return this.owner.i();
            default:
                return this.owner.g();
        }
    }
}
