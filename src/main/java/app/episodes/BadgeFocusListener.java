/*
 * Restyles a card on focus change: each call sets a fresh transparent background with 16dp rounded
 * corners, adds a white outline only while the card is focused, then logs the section, the card
 * name and the badge text.
 */
package app.episodes;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import timber.log.Timber;

public final class BadgeFocusListener implements View.OnFocusChangeListener {
    public final String section;
    public final ProductionCard badgeInfo;
    public final float density;

    public BadgeFocusListener(String section, ProductionCard badgeInfo, float density) {
        this.section = section;
        this.badgeInfo = badgeInfo;
        this.density = density;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int defaultPosition = LocalDetailsActivity.DEFAULT_POSITION;
        // Cancels any animation still running on the view before restyling it.
        view.animate().cancel();
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius((float)((int)((float)16 * this.density)));
        drawable.setColor(0);
        if (hasFocus) {
            float f = this.density;
            // The 3dp stroke is never thinner than 3px: density 2.0 gives max(6, 3) = 6, and
            // density 0.75 gives max(2, 3) = 3.
            drawable.setStroke(Math.max((int)(3 * f), (int)3), -1);
        }
        view.setBackground(drawable);
        String companyName = this.badgeInfo.name;
        String badgeText = this.badgeInfo.badgeText;
        Timber.d("[DetailParityFocus] section=%s company=%s badge=%s hasFocus=%s", this.section, companyName, badgeText != null ? badgeText : "-", hasFocus);
    }
}
