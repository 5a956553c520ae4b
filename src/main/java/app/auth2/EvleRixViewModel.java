package app.auth2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.x0_2;

import wm.b2_2;
import wm.j2_2;

import zm.i1_2;
import kotlin.jvm.internal.Intrinsics;

public final class EvleRixViewModel extends ViewModel {
    public j2_2 job;
    public boolean started;

    public final EvleRixSource provider;

    public final uj.a_2 nowProvider;

    public final i1_2 mutableState;
    public final zm.t0_2 state;

    public EvleRixViewModel(EvleRixSource provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");

        this.provider = provider;
        this.nowProvider = NowProviderReference.INSTANCE;
        this.mutableState = zm.m_2.c(new PlayerUiState(null, 0, 63));
        this.state = zm.m_2.g(this.mutableState);
    }

    public static final i1_2 getMutableState(EvleRixViewModel viewModel) {
        return viewModel.mutableState;
    }

    public static final uj.a_2 getNowProvider(EvleRixViewModel viewModel) {
        return viewModel.nowProvider;
    }

    public static final EvleRixSource getProvider(EvleRixViewModel viewModel) {
        return viewModel.provider;
    }

    public final void startSession() {
        b2_2 activeJob = this.job;
        // A running job still in CREATING is left alone, so repeated calls don't start a second
        // session. Any other job is cancelled and replaced.
        if (activeJob != null && activeJob.e() && ((PlayerUiState) this.mutableState.getValue()).phase == AuthStatus.CREATING) {
            return;
        } else {
            b2_2 previousJob = this.job;
            if (previousJob != null) {
                previousJob.q(null);
            }

            PlayerUiState initialState = new PlayerUiState(null, 0, 63);
            // State goes back to the constructor's default before the new job starts, so the new
            // coroutine never sees the old session's values.
            this.mutableState.q(null, initialState);
            this.job = wm.i0_2.p(x0_2.j(this), null, null, new DeviceQrPollCoroutine(this, null), 3);
        }
    }
}
