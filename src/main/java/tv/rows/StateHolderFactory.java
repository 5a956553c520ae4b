/*
 * Inverse of StateAccessor: wraps a given state in a new FragmentStateHolder, so a save and
 * restore round-trips the same state object.
 */
package tv.rows;

import app.compose.runtime.BooleanState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class StateHolderFactory extends Lambda implements Function1 {

    public static final StateHolderFactory INSTANCE = new StateHolderFactory(1);

    public StateHolderFactory(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        BooleanState booleanState = (BooleanState) obj;
        return new FragmentStateHolder(booleanState);
    }
}
