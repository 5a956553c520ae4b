/*
 * View model that holds a DeviceAuthSource provider, a clock, one progress state and a single
 * sessionJob field. The state starts as ProgressSnapshot(null, 0, 31), and stateFlow is derived
 * from it. restartSession resets the state and launches a DevicePollingCoroutine. The static
 * getters expose the state, clock and provider to code outside the class.
 */
package app.evlerix;

import androidx.lifecycle.f1_2;
import androidx.lifecycle.y0_2;

import vm.b2_2;
import vm.j2_2;

import ym.j1_2;
import ym.u0_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class EvleRixViewModel extends f1_2 {

    public final DeviceAuthSource provider;
    public final Function0 clock;
    public final j1_2 state;
    public final u0_2 stateFlow;
    public boolean started;
    public j2_2 sessionJob;

    public EvleRixViewModel(DeviceAuthSource provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        this.provider = provider;
        this.clock = ClockFunction.instance;
        this.state = ym.n_2.c(new ProgressSnapshot(null, 0, 31));
        this.stateFlow = ym.n_2.g(state);
    }

    public static final j1_2 getState(EvleRixViewModel evleRixViewModel) {
        return evleRixViewModel.state;
    }

    public static final Function0 getClock(EvleRixViewModel evleRixViewModel) {
        return evleRixViewModel.clock;
    }

    public static final DeviceAuthSource getProvider(EvleRixViewModel evleRixViewModel) {
        return evleRixViewModel.provider;
    }

    // Leaves a session that is still being created alone; otherwise cancels the running job and starts a new one.
    public final void restartSession() {
        b2_2 currentJob = sessionJob;
        j1_2 stateHolder = state;
        // The body is skipped only when all three conditions hold: a job exists, e() is true for
        // it, and the phase is CREATING. A null job always leads to a restart.
        if (currentJob == null || !currentJob.e() || ((ProgressSnapshot) stateHolder.getValue()).phase != PresentationPhase.CREATING) {
            b2_2 job = sessionJob;
            if (job != null) {
                job.q(null);
            }
            ProgressSnapshot progressSnapshot = new ProgressSnapshot(null, 0, 31);
            stateHolder.getClass();
            // The reset is done before the new job is launched on the next line.
            stateHolder.q(null, progressSnapshot);
            sessionJob = vm.i0_2.p(y0_2.j(this), null, null, new DevicePollingCoroutine(this, null), 3);
        }
    }
}
