/*
 * Dialog button handler whose behaviour comes from the action given at construction, not from the
 * pressed button. Action 0 retries when a retry source exists and closes otherwise, 1 opens the
 * fallback, and any other value closes the player.
 */
package com.garretec.tv.ui.player;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final TrailerPlayerActivity activity;

    public DialogClickListener(TrailerPlayerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                // Retry when there is something to retry, otherwise close the player
                if (activity.retrySource != null) {
                    activity.retry();
                } else {
                    activity.finish();
                }
                break;
            case 1: activity.openFallback(); break;
            default: activity.finish(); break;
        }
    }
}
