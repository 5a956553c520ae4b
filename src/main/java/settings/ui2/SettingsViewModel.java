/*
 * View model holding a LogCollector and a DiagnosticUploader and exposing UI state that starts at
 * ConnectionOptions.DEFAULT.
 */
package settings.ui2;

import androidx.lifecycle.d1_2;

import diagnostics.DiagnosticUploader;
import diagnostics.LogCollector;

import zm.i1_2;
import zm.t0_2;

public final class SettingsViewModel extends d1_2 {
    public final LogCollector repository;
    public final DiagnosticUploader preferences;
    public final i1_2 uiState;
    public final t0_2 uiStateFlow;

    public SettingsViewModel(LogCollector repository, DiagnosticUploader preferences) {
        super();
        this.repository = repository;
        this.preferences = preferences;
        ConnectionOptions initialValue = ConnectionOptions.DEFAULT;
        this.uiState = zm.m_2.c(initialValue);
        // Built from uiState, so it must be assigned after it.
        this.uiStateFlow = zm.m_2.g(this.uiState);
    }
}
