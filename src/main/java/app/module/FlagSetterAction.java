/*
 * Sets the owner's flag state flow when invoked with no arguments: mode 0 writes true, every other
 * mode writes false, and Unit is returned.
 */
package app.module;

import kotlin.Unit;

import app.viewmodel.ToolbarViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class FlagSetterAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final ToolbarViewModel owner;

    public FlagSetterAction(ToolbarViewModel owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                MutableStateFlow stateFlow = this.owner.flag;
                Boolean valueOf = Boolean.valueOf(true);
                // getClass throws a NullPointerException when the flag field is null, before
                // setValue is reached.
                stateFlow.getClass();
                stateFlow.setValue(valueOf);
                break;
            default:
                MutableStateFlow stateFlow2 = this.owner.flag;
                Boolean valueOf2 = Boolean.valueOf(false);
                stateFlow2.getClass();
                stateFlow2.setValue(valueOf2);
                break;
        }
        return Unit.INSTANCE;
    }
}
