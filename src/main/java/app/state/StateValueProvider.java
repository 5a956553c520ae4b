/*
 * A supplier over one u1_2 holder: variant 0 returns the current value of its d field, and any
 * other variant returns what f gives.
 */
package app.state;

import tj.a_2;

import app.animation2.u1_2;

public final class StateValueProvider implements a_2 {

    public final int $leaf;
    public final u1_2 source;

    public StateValueProvider(u1_2 stateHolder, int i) {
        this.$leaf = i;
        this.source = stateHolder;
    }

    @Override
    public final Object d() {
        switch ($leaf) {
            case 0:
                return this.source.d.getValue();
            default:
                return this.source.f();
        }
    }
}
