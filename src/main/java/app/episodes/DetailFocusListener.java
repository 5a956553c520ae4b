/*
 * On focus change, swaps the card view's background for a rounded shape that is transparent, with
 * a white outline while focused, and logs the card's section, name and badge.
 */
package app.episodes;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import timber.log.Timber;

/** Draws a rounded focus outline on a production card and logs focus changes. */
public final class DetailFocusListener implements View.OnFocusChangeListener {

    public final String section;

    public final ProductionCard productionCard;

    public final float density;

    public DetailFocusListener(String section, ProductionCard productionCard, float density) {
        this.section = section;
        this.productionCard = productionCard;
        this.density = density;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Stops any running view animation before the background is replaced.
        view.animate().cancel();
        GradientDrawable gradientDrawable = new GradientDrawable();
        float f2 = this.density;
        // The 16 dp corner radius is truncated to whole pixels, e.g. 32 px at density 2.
        gradientDrawable.setCornerRadius((int) (16 * f2));
        gradientDrawable.setColor(0);
        if (hasFocus) {
            int i2 = (int) (3 * f2);
            // The stroke is 3 dp but never thinner than 3 px, so at density 0.75 it stays 3 px
            // instead of 2.
            if (i2 < 3) {
                i2 = 3;
            }
            gradientDrawable.setStroke(i2, -1);
        }
        // A new drawable is built on every change, so losing focus leaves a transparent shape with
        // no stroke.
        view.setBackground(gradientDrawable);
        ProductionCard card = this.productionCard;
        String badge = card.badgeText;
        // A null badge is logged as "-".
        Timber.d("[DetailParityFocus] section=%s company=%s badge=%s hasFocus=%s", this.section,
                card.name, badge == null ? "-" : badge, hasFocus);
    }
}
