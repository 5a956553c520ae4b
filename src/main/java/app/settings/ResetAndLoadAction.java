/*
 * Acts as a no-argument callback that first sets visibleState to false, then works on the settings
 * view model according to variant. Variant 0 starts a CoroutineTask on the view model's scope.
 * Every other variant writes IdleState into uiState right away. Both paths return Unit.
 */
package app.settings;

import kotlin.Unit;
import app.coroutines3.CoroutineTask;
import androidx.compose.runtime.MutableState;
import settings.ui2.IdleState;
import settings.ui2.SettingsViewModel;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ResetAndLoadAction implements Function0 {
    // Selects which action this instance runs.
    public final int variant;
    public final SettingsViewModel viewModel;
    public final MutableState visibleState;

    public ResetAndLoadAction(SettingsViewModel viewModel, MutableState visibleState, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.visibleState.setValue(Boolean.FALSE);
                SettingsViewModel settingsViewModel = this.viewModel;
                // The task is launched on viewModelScope, so it is cancelled when the view model
                // is cleared. invoke returns without waiting for it to run.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CoroutineTask(settingsViewModel, null, 18));
                break;
            default:
                this.visibleState.setValue(Boolean.FALSE);
                MutableStateFlow mutableStateFlow = this.viewModel.uiState;
                IdleState idleState = IdleState.INSTANCE;
                // getClass only guards against a null uiState, throwing NullPointerException
                // before the state is written.
                mutableStateFlow.getClass();
                mutableStateFlow.setValue(idleState);
                break;
        }
        return Unit.INSTANCE;
    }
}
