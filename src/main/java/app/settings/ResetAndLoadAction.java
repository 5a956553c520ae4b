package app.settings;

import kotlin.Unit;
import app.coroutines3.CoroutineTask;
import app.compose.runtime.k2_2;
import settings.ui2.IdleState;
import settings.ui2.SettingsViewModel;
import app.functions.a_2;
import zm.i1_2;

/**
 * Hides the visible flag and then either starts a viewModel task or resets the viewModel state to
 * IdleState, depending on variant.
 */
public final class ResetAndLoadAction implements a_2 {
    // Selects which action this instance runs.
    public final int variant;
    public final SettingsViewModel viewModel;
    public final k2_2 visibleState;

    public ResetAndLoadAction(SettingsViewModel viewModel, k2_2 visibleState, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.visibleState = visibleState;
    }

    @Override
    public final Object d() {
        switch (this.variant) {
            case 0:
                // Both branches set the flag to false first, so it is already false before the
                // task is launched or the state changes.
                this.visibleState.setValue(Boolean.FALSE);
                SettingsViewModel settingsViewModel = this.viewModel;
                wm.i0_2.p(androidx.lifecycle.x0_2.j(settingsViewModel), null, null, new CoroutineTask(settingsViewModel, null, 18), 3);
                break;
            default:
                this.visibleState.setValue(Boolean.FALSE);
                i1_2 mutableStateFlow = this.viewModel.state;
                IdleState idleState = IdleState.INSTANCE;
                // Throws NullPointerException if the viewModel has no state flow, after the flag
                // has already been cleared.
                mutableStateFlow.getClass();
                mutableStateFlow.q(null, idleState);
                break;
        }
        return Unit.INSTANCE;
    }
}
