/*
 * Runs one of five deferred UI steps for a LocalVideoPlayerFragment, chosen by the id given at
 * construction. Id 0 wires the play and pause buttons, ids 1 and 3 return focus to the progress
 * bar under two log tags, id 2 hides the loading overlay, and any other id puts focus into the
 * brightness panel list. Each step looks views up when it runs and skips any that are missing.
 */
package app.player.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garretec.tv.R;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

import support.BrightnessController;

public final class PlayerFocusRunnable implements Runnable {
    public final int $id;
    public final LocalVideoPlayerFragment this$0;

    public PlayerFocusRunnable(LocalVideoPlayerFragment localVideoPlayerFragment, int i) {
        this.$id = i;
        this.this$0 = localVideoPlayerFragment;
    }

    @Override
    public final void run() {
        switch (this.$id) {
            case 0: {
                LocalVideoPlayerFragment fragment = this.this$0;
                View playerView = fragment.playerView;
                // The play button is stored in pausedControls and the pause button in rootView.
                fragment.pausedControls = playerView != null ? playerView.findViewById(R.id.exo_play) : null;
                View playerView2 = fragment.playerView;
                fragment.rootView = playerView2 != null ? playerView2.findViewById(R.id.exo_pause) : null;
                androidx.media3.ui.h_2 clickListener = new androidx.media3.ui.h_2(8, fragment);
                // Both buttons get the same listener instance, so a tap on either goes through one
                // handler.
                View playButton = fragment.pausedControls;
                if (playButton != null) {
                    playButton.setOnClickListener(clickListener);
                }
                View pauseButton = fragment.rootView;
                if (pauseButton != null) {
                    pauseButton.setOnClickListener(clickListener);
                }
                // This runs only after both button fields have been assigned.
                fragment.refreshControlVisibility();
                return;
            }
            case 1: {
                View playerView = this.this$0.playerView;
                View progress = playerView != null ? playerView.findViewById(R.id.exo_progress) : null;
                // Logs whether the progress view accepted focus, or null when the player view or
                // the progress view is missing.
                pw.c_2.a.f("[AutoNext][Focus] restore progress accepted=%s", progress != null ? Boolean.valueOf(progress.requestFocus()) : null);
                return;
            }
            case 2: {
                LocalVideoPlayerFragment fragment = this.this$0;
                View overlay = fragment.loadingOverlay;
                if (overlay != null) {
                    overlay.setVisibility(8);
                }
                View overlay2 = fragment.loadingOverlay;
                if (overlay2 != null) {
                    // The hidden overlay is reset to alpha 1.0, which is fully opaque.
                    overlay2.setAlpha(1.0f);
                }
                return;
            }
            case 3: {
                View playerView = this.this$0.playerView;
                View progress = playerView != null ? playerView.findViewById(R.id.exo_progress) : null;
                // Same as id 1, but logged under the Segment tag.
                pw.c_2.a.f("[Segment][Focus] restore progress accepted=%s", progress != null ? Boolean.valueOf(progress.requestFocus()) : null);
                return;
            }
            default: {
                LocalVideoPlayerFragment fragment = this.this$0;
                BrightnessController brightnessController = fragment.brightnessController;
                // Acts only while the brightness controller reports that it is active.
                if (brightnessController != null && brightnessController.isActive()) {
                    BrightnessController brightnessController2 = fragment.brightnessController;
                    View contentView;
                    RecyclerView recyclerView;
                    if (brightnessController2 != null && (contentView = (View) brightnessController2.contentView) != null) {
                        recyclerView = (RecyclerView) contentView.findViewById(R.id.panel_list);
                    } else {
                        recyclerView = null;
                    }
                    // This reduces to: the list exists and does not hold focus. Focus then goes to
                    // the item container of the first child, which may be absent when no rows are
                    // laid out.
                    if ((recyclerView == null || !recyclerView.hasFocus()) && recyclerView != null) {
                        View childAt = recyclerView.getChildAt(0);
                        if (childAt != null) {
                            View itemContainer = childAt.findViewById(R.id.item_container);
                            if (itemContainer != null) {
                                itemContainer.requestFocus();
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
