/*
 * One no-argument callback type serves three actions on a Pan123AuthActivity, and the id fixed at
 * construction chooses the action. The restart branch reads the view model's state flow and poll
 * job, puts a fresh state into the flow, and stores the newly launched job back on the view model
 * so that the next call can inspect it.
 */
package app.auth2;

import kotlin.Unit;

import app.settings.SuspendTaskLambda;

import androidx.lifecycle.ViewModelKt;

import com.garretec.tv.ui.auth.Pan123AuthActivity;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ActivityCallbackLambda implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final Pan123AuthActivity $tmp0_rcvr;

    public ActivityCallbackLambda(Pan123AuthActivity activity, int id) {
        this.id = id;
        this.$tmp0_rcvr = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Pan123AuthActivity activity = this.$tmp0_rcvr;
        // Id 0 returns the view model factory (AuthViewModelFactory kind 1), id 1 restarts polling, and any other id cancels
        // the authorization.
        switch (id) {
            case 0:
                return new AuthViewModelFactory(activity, 1);
            case 1:
                {
                    Pan123EvleRixViewModel viewModel = activity.getViewModel();
                    MutableStateFlow state = viewModel.getState();
                    // If the flow is already CREATING and a poll job is still active, the call
                    // returns at once, so repeated refresh presses during creation do not start a
                    // second poller.
                    if (((Pan123EvleRixState) state.getValue()).phase == AuthStatus.CREATING) {
                        Job runningJob = viewModel.getPollJob();
                        if (runningJob != null && runningJob.isActive()) {
                            return unit;
                        }
                    }

                    // Any earlier job is cancelled before the state is reset, so an old poller
                    // cannot keep writing into the new session's state.
                    Job previousJob = viewModel.getPollJob();
                    if (previousJob != null) {
                        previousJob.cancel(null);
                    }

                    // Session becomes null and phase CREATING.
                    // Seconds left is always 0 from that constructor.
                    state.setValue(new Pan123EvleRixState(null, AuthStatus.CREATING, 0));
                    // The launched job is stored through setPollJob, because both the early-return
                    // test above and the cancel step read it on the next call.
                    viewModel.setPollJob(kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new SuspendTaskLambda(viewModel, null, 17)));
                    return unit;
                }
            default:
                // EvleRixContentLambda builds this callback with id 2 for its cancel action, so
                // that action lands here.
                activity.onUserCancelled();
                return unit;
        }
    }
}
