/*
 * Rebuilds a StateHolder around the MutableState passed in, through a shared one-argument
 * instance. StateValueMapper maps in the other direction, from holder to state.
 */
package app.fragment.view;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class StateHolderFactory extends Lambda implements Function1 {
    public static final StateHolderFactory instance = new StateHolderFactory(1);

    public StateHolderFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object p0) {
        MutableState state = (MutableState) p0;
        return new StateHolder(state);
    }
}
