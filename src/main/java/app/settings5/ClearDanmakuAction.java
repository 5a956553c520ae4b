/*
 * Sets danmakuState to false, then acts by kind. Kind 0 hands vm.i0_2.p a SwitchingSuspendLambda
 * built from the view model, along with a scope taken from the view model through y0_2.j. Any
 * other kind sets the view model's stateFlow to UploadIdleState.
 */
package app.settings5;

import androidx.lifecycle.y0_2;

import app.settings3.UploadIdleState;
import app.settings3.UploadViewModel;
import app.tv.coroutines.SwitchingSuspendLambda;

import app.media.internal.k2_2;
import kotlin.Unit;

public final class ClearDanmakuAction implements tj.a_2 {
    public final int kind;
    public final UploadViewModel viewModel;
    public final k2_2 danmakuState;

    public ClearDanmakuAction(UploadViewModel viewModel, k2_2 danmakuState, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.danmakuState = danmakuState;
    }

    @Override
    public final Object d() {
        // Both branches clear danmakuState first, so the flag is already false when the follow-up
        // work starts.
        switch (this.kind) {
            case 0:
                this.danmakuState.setValue(Boolean.FALSE);
                UploadViewModel viewModel = this.viewModel;
                vm.i0_2.p(y0_2.j(viewModel), null, null, new SwitchingSuspendLambda(viewModel, null, 16), 3);
                break;
            default:
                this.danmakuState.setValue(Boolean.FALSE);
                this.viewModel.stateFlow.q(null, UploadIdleState.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
