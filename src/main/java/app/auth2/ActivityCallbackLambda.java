package app.auth2;

import aj.a1_2;

import app.settings.SuspendTaskLambda;

import androidx.lifecycle.x0_2;

import com.garretec.tv.ui.auth.Pan123AuthActivity;

import wm.b2_2;

import zm.i1_2;

public final class ActivityCallbackLambda implements uj.a_2 {
    public final int id;
    public final Pan123AuthActivity $tmp0_rcvr;

    public ActivityCallbackLambda(Pan123AuthActivity activity, int id) {
        this.id = id;
        this.$tmp0_rcvr = activity;
    }

    @Override
    public final Object d() {
        a1_2 unit = a1_2.a;
        Pan123AuthActivity activity = this.$tmp0_rcvr;
        // Id 0 returns a new AuthActivityLambda, id 1 restarts polling, and any other id cancels
        // the authorization.
        switch (id) {
            case 0:
                return new AuthActivityLambda(activity, 1);
            case 1:
                {
                    EvleRixViewModel2 viewModel = activity.getViewModel();
                    i1_2 state = viewModel.state;
                    // Same guard as startSession: a poll job still active while the phase is
                    // CREATING is kept, so a repeated refresh doesn't start a second session.
                    if (((Pan123EvleRixState) state.getValue()).phase == AuthStatus.CREATING) {
                        b2_2 runningJob = viewModel.pollJob;
                        if (runningJob != null && runningJob.e()) {
                            return unit;
                        }
                    }

                    b2_2 previousJob = viewModel.pollJob;
                    if (previousJob != null) {
                        previousJob.q(null);
                    }

                    // Mask 7 sets bits 1 and 2, so session becomes null and phase CREATING.
                    // Seconds left is always 0 from that constructor.
                    state.q(null, new Pan123EvleRixState(null, null, 7, 0));
                    viewModel.pollJob = wm.i0_2.p(x0_2.j(viewModel), null, null, new SuspendTaskLambda(viewModel, null, 17), 3);
                    return unit;
                }
            default:
                activity.cancelAuthorization();
                return unit;
        }
    }
}
