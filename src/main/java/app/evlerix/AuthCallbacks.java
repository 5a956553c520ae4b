/*
 * Zero-argument callbacks bound to one auth activity, with kind choosing the action. Kind 0
 * returns a new MergeTmdbContinuation for the activity. Kind 1 restarts the view model's polling
 * job. Any other kind calls cancelAuth. AuthScreenContent creates kinds 1 and 2 as its refresh and
 * cancel handlers, so kind 2 takes the default branch.
 */
package app.evlerix;

import com.garretec.tv.ui.auth.Pan123AuthActivity;

import vm.b2_2;

import ym.j1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AuthCallbacks implements Function0 {

    public final int kind;
    public final Pan123AuthActivity activity;

    public AuthCallbacks(Pan123AuthActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Pan123AuthActivity pan123AuthActivity = this.activity;
        switch (kind) {
            case 0: {
                int ignored = Pan123AuthActivity.ZERO;
                return new MergeTmdbContinuation(pan123AuthActivity, 1);
            }
            case 1: {
                int ignored = Pan123AuthActivity.ZERO;
                Pan123EvleRixViewModel viewModel = pan123AuthActivity.getViewModel();
                j1_2 mutableState = viewModel.mutableState;
                // A session that is still being created keeps running.
                if (((Pan123EvleRixState) mutableState.getValue()).phase == AuthPhase.CREATING) {
                    b2_2 pollJob = viewModel.pollJob;
                    if (pollJob != null && pollJob.e()) {
                        return unit;
                    }
                }
                // Reached unless the early return fired. The previous job, if any, gets q(null)
                // before its field is overwritten below.
                b2_2 job = viewModel.pollJob;
                if (job != null) {
                    job.q(null);
                }
                // Mask 7 sets bits 1 and 2, so the reset state has no session, phase CREATING and
                // secondsLeft 0.
                mutableState.q(null, new Pan123EvleRixState(null, null, 7, 0));
                viewModel.pollJob = vm.i0_2.p(androidx.lifecycle.y0_2.j(viewModel), null, null, new api.SuspendTask(viewModel, null, 16), 3);
                return unit;
            }
            default: {
                int ignored = Pan123AuthActivity.ZERO;
                pan123AuthActivity.cancelAuth();
                return unit;
            }
        }
    }
}
