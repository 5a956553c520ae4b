/*
 * Click handler for player controls, fixed at construction: action 0 closes the activity, and
 * every other action value opens the fallback.
 */
package com.garretec.tv.ui.player;

import android.view.View;

public final class ControlClickListener implements View.OnClickListener {
    public final int action;
    public final TrailerPlayerActivity activity;

    public ControlClickListener(TrailerPlayerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (action == 0) {
            activity.finish();
        } else {
            activity.openFallback();
        }
    }
}
