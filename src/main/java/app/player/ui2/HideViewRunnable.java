/*
 * Hides the held TextView by setting its visibility to GONE (8) when run. Both kind values end in
 * that same call; kind 0 first reads LocalVideoPlayerFragment.Companion into a local.
 */
package app.player.ui2;

import android.view.View;
import android.widget.TextView;

import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

import localplayer.LocalPlayerCompanion;

public final class HideViewRunnable implements Runnable {
    public final int kind;
    public final TextView view;

    public HideViewRunnable(TextView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        View view = this.view;
        switch (kind) {
            case 0:
                LocalPlayerCompanion companion = LocalVideoPlayerFragment.Companion;
                view.setVisibility(8);
                return;
            default:
                view.setVisibility(8);
                return;
        }
    }
}
