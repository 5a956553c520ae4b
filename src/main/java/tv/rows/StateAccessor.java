/*
 * Save half of a saver: returns the FragmentStateHolder's inner state and ignores the scope.
 * StateHolderFactory wraps a state back into a holder.
 */
package tv.rows;

import app.compose.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class StateAccessor extends Lambda implements Function2 {

    public static final StateAccessor INSTANCE = new StateAccessor(2);

    public StateAccessor(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaverScope saverScope = (SaverScope) obj;
        FragmentStateHolder fragmentStateHolder = (FragmentStateHolder) obj2;
        return fragmentStateHolder.state;
    }
}
