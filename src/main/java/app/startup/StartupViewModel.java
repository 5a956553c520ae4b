/*
 * Holds a UserSessionManager and a state flow that starts at null. The mutable flow is kept for
 * writing, and events exposes the same flow read-only, so collectors of events see the latest
 * value written to state.
 */
package app.startup;

import androidx.lifecycle.ViewModel;

import app.session2.UserSessionManager;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class StartupViewModel extends ViewModel {
    public final UserSessionManager repository;
    public final MutableStateFlow state;
    public final StateFlow events;

    public StartupViewModel(UserSessionManager repository) {
        this.repository = repository;
        MutableStateFlow mutableState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        this.state = mutableState;
        this.events = FlowKt.asStateFlow(mutableState);
    }
}
