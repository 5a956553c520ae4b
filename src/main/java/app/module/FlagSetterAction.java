package app.module;

import kotlin.Unit;

import app.state.ToggleState;

import zm.i1_2;

/**
 * Mode 0 sets owner.flag to true. Every other mode value sets it to false, so an unexpected mode
 * acts as the false setter.
 */
public final class FlagSetterAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final ToggleState owner;

    public FlagSetterAction(ToggleState owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                i1_2 stateFlow = this.owner.flag;
                Boolean valueOf = Boolean.valueOf(true);
                stateFlow.getClass();
                stateFlow.q((Object) null, valueOf);
                break;
            default:
                i1_2 stateFlow2 = this.owner.flag;
                Boolean valueOf2 = Boolean.valueOf(false);
                stateFlow2.getClass();
                stateFlow2.q((Object) null, valueOf2);
                break;
        }
        return Unit.INSTANCE;
    }
}
