/*
 * Creates a FragmentStateHolder whose state starts null, so AddRowsFragmentLambda builds its first
 * fragment without any restored state.
 */
package tv.rows;

import app.compose.runtime.BooleanState;
import app.compose.runtime.ComposeState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StateHolderSupplier extends Lambda implements Function0 {

    public static final StateHolderSupplier INSTANCE = new StateHolderSupplier(0);

    public StateHolderSupplier(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        BooleanState state = ComposeState.mutableStateOf(null);
        return new FragmentStateHolder(state);
    }
}
