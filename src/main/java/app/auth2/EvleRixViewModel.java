/*
 * Owns one device-QR auth session. The PlayerUiState flow is writable inside and exposed read-only
 * as state, and one coroutine job does the polling. startSession resets the state and launches
 * DeviceQrPollCoroutine in viewModelScope. The static accessors give that coroutine the provider,
 * the clock and the writable flow.
 */
package app.auth2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.internal.Intrinsics;

public final class EvleRixViewModel extends ViewModel {
    public Job job;
    public boolean started;

    public final EvleRixSource provider;

    /**
     * The clock that the session code reads through getNowProvider; it is set to the shared
     * System.currentTimeMillis reference.
     */
    public final kotlin.jvm.functions.Function0<Long> nowProvider;

    public final MutableStateFlow<PlayerUiState> mutableState;
    public final StateFlow<PlayerUiState> state;

    public EvleRixViewModel(EvleRixSource provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");

        this.provider = provider;
        this.nowProvider = CurrentTimeMillisReference.INSTANCE;
        this.mutableState = StateFlowKt.MutableStateFlow(new PlayerUiState());
        // Outside readers get only the read-only view, so all writes go through mutableState.
        this.state = FlowKt.asStateFlow(this.mutableState);
    }

    public static final MutableStateFlow<PlayerUiState> getMutableState(EvleRixViewModel viewModel) {
        return viewModel.mutableState;
    }

    public static final kotlin.jvm.functions.Function0<Long> getNowProvider(EvleRixViewModel viewModel) {
        return viewModel.nowProvider;
    }

    public static final EvleRixSource getProvider(EvleRixViewModel viewModel) {
        return viewModel.provider;
    }

    public final void startSession() {
        Job activeJob = this.job;
        // A call is ignored only while a job is active and the phase is CREATING; if either
        // condition fails, a new session starts.
        if (activeJob != null && activeJob.isActive() && ((PlayerUiState) this.mutableState.getValue()).phase == AuthStatus.CREATING) {
            return;
        } else {
            Job previousJob = this.job;
            if (previousJob != null) {
                // The old job is cancelled first, so two pollers never write to the same flow.
                previousJob.cancel((java.util.concurrent.CancellationException) null);
            }

            PlayerUiState initialState = new PlayerUiState();
            // The state is reset before the launch, so observers see a fresh PlayerUiState even
            // before the coroutine runs.
            this.mutableState.setValue(initialState);
            // The job is kept for the next startSession check, and viewModelScope cancels it when
            // the view model is cleared.
            this.job = BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeviceQrPollCoroutine(this, null));
        }
    }
}
