package androidx.media3.ui;

import android.view.View;

import androidx.media3.common.Player;

import app.task.BrowseViewModel;
import app.task.CoroutineTask;
import com.garretec.tv.databinding.ActivityAddEmbyBinding;
import com.garretec.tv.ui.browsing.AddEmbyActivity;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

/**
 * Click listener shared by several screens; kind selects the body. Kind 8 is the player's play and
 * pause controls (target = LocalVideoPlayerFragment), kind 18 the Emby screen's connect button
 * (target = AddEmbyActivity), kind 14 the skip button of the intro/outro prompt (target = SkipButtonController).
 * Written from the callers (FragmentRunnable case 2, AddEmbyActivity, SkipButtonController).
 */
public final class SharedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SharedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 8: {
                // One listener serves both controls: either one toggles playback, then the
                // play/pause visibility follows the new state.
                LocalVideoPlayerFragment fragment = (LocalVideoPlayerFragment) this.target;
                Player player = fragment.player;
                if (player != null) {
                    if (player.getPlayWhenReady() && player.getPlaybackState() != Player.STATE_ENDED) {
                        player.pause();
                    } else {
                        player.play();
                    }
                }
                fragment.updateControlVisibility();
                return;
            }
            case 18: {
                // The manual form: the server URL from protocol, host and port (buildUrl leaves
                // the default ports out), then the same connect-and-save as a config sent by QR
                // (BackgroundTask case 26), with the connect job kept so a newer one cancels it.
                AddEmbyActivity activity = (AddEmbyActivity) this.target;
                ActivityAddEmbyBinding binding = activity.binding;
                if (binding == null) {
                    return;
                }
                BrowseViewModel viewModel = activity.getViewModel();
                String scheme = binding.rbHttps.isChecked() ? "https" : "http";
                String host = String.valueOf(binding.etHost.getText()).trim();
                String port = String.valueOf(binding.etPort.getText()).trim();
                String serverUrl = BrowseViewModel.buildUrl(scheme, host, port);
                String username = String.valueOf(binding.etUsername.getText()).trim();
                String password = String.valueOf(binding.etPassword.getText());
                String name = String.valueOf(binding.etName.getText()).trim();
                kotlinx.coroutines.Job connectJob = viewModel.connectJob;
                if (connectJob != null) {
                    connectJob.cancel(null);
                }
                viewModel.connectJob = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (kotlin.jvm.functions.Function2) new CoroutineTask(viewModel, serverUrl, username, password, name));
                return;
            }
            case 14: {
                // The skip button of the intro/outro prompt: playback seeks past the segment on
                // screen and the prompt goes.
                app.segment.store.SkipButtonController controller = (app.segment.store.SkipButtonController) this.target;
                Player player = (Player) controller.playerState.invoke();
                if (player != null) {
                    controller.segmentFlow.seekPastSegment(player.getCurrentPosition(), player.getDuration(), "button");
                }
                controller.updateButton();
                return;
            }
            default:
                throw new IllegalStateException("SharedClickListener: no click body for kind " + this.kind);
        }
    }
}
