/*
 * Styles a view-all control on focus change. It swaps in the card background for the new state,
 * scales the view to 105% with an 8dp elevation while focused, resets both when focus leaves, and
 * logs the change.
 */
package app.episodes;

import android.view.View;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import timber.log.Timber;

public final class ViewAllFocusListener implements View.OnFocusChangeListener {
    public final float density;

    public ViewAllFocusListener(float density) {
        this.density = density;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        view.setBackground(LocalDetailsActivity.buildCardBackground(this.density, hasFocus));
        if (hasFocus) {
            view.setScaleX(1.05f);
            view.setScaleY(1.05f);
            // Elevation is truncated to whole pixels, for example 21 at density 2.625.
            view.setElevation((float)((int)(this.density * 8.0f)));
        } else {
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
            view.setElevation(0.0f);
        }
        Timber.d("[DetailParityFocus] section=\u56fe\u5e93 viewAll hasFocus=%s", hasFocus);
    }
}
