/*
 * View model holding a LogCollector and a DiagnosticUploader and exposing UI state that starts at
 * IdleState.
 */
package settings.ui2;

import androidx.lifecycle.ViewModel;

import diagnostics.DiagnosticUploader;
import diagnostics.LogCollector;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class SettingsViewModel extends ViewModel {
    public final LogCollector repository;
    public final DiagnosticUploader preferences;
    public final MutableStateFlow<Object> uiState;
    public final StateFlow<Object> uiStateFlow;

    public SettingsViewModel(LogCollector repository, DiagnosticUploader preferences) {
        super();
        this.repository = repository;
        this.preferences = preferences;
        IdleState initialValue = IdleState.INSTANCE;
        this.uiState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(initialValue);
        // Built from uiState, so it must be assigned after it.
        this.uiStateFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.uiState);
    }
}
