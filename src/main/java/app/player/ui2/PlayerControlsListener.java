/*
 * Connects a LocalVideoPlayerFragment to two callbacks. A URI returned from an activity result
 * goes to onDanmakuFilePicked, and controller visibility changes are mirrored onto the focus
 * pilot's controls view.
 */
package app.player.ui2;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.media3.ui.PlayerView;

import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

import scope.PlayerScope;

public final class PlayerControlsListener implements PlayerView.ControllerVisibilityListener, ActivityResultCallback {
    public final LocalVideoPlayerFragment playerFragment;

    public PlayerControlsListener(LocalVideoPlayerFragment localVideoPlayerFragment) {
        this.playerFragment = localVideoPlayerFragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        Uri uri = (Uri) obj;
        PlayerScope playerScope = LocalVideoPlayerFragment.playerScope;
        LocalVideoPlayerFragment localVideoPlayerFragment = this.playerFragment;
        // A null URI, or a fragment without a file picker, ends the call here.
        if (uri == null || localVideoPlayerFragment.filePicker == null) {
            return;
        }
        localVideoPlayerFragment.onDanmakuFilePicked(uri);
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        // Nothing happens until the fragment has a focus pilot.
        PlayerFocusPilot playerFocusPilot = this.playerFragment.analyticsTracker;
        if (playerFocusPilot == null) {
            return;
        }
        // 0 is View.VISIBLE. On show, the controls view is made visible and the focus graph is
        // rewired; on hide, it becomes GONE (8).
        boolean isVisible = visibility == 0;
        View view = playerFocusPilot.controls;
        if (isVisible) {
            view.setVisibility(0);
            playerFocusPilot.wireFocusGraph("controller_visible");
        } else {
            view.setVisibility(8);
        }
        playerFocusPilot.playbackState();
        SubtitleFormat hudHidden = SubtitleFormat.HUD_HIDDEN;
        pw.c_2.a.f("[PlayerFocusPilot][L1] visibility changed isVisible=" + isVisible + " state=" + playerFocusPilot.playbackState() + " focus=" + PlayerFocusPilot.describeView(playerFocusPilot.currentFocus()));
    }
}
