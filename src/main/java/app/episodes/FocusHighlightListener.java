/*
 * Rebuilds a related-item poster's foreground on every focus change. The new foreground is a
 * rounded, transparent GradientDrawable that gets a white stroke only while focused, and a debug
 * log then records the section, index, TMDB id and focus state.
 */
package app.episodes;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.garretec.tv.ui.AsyncImageView;
import tmdb.TmdbRelatedItem;
import timber.log.Timber;

/**
 * Draws a white border around a related-item poster while it has focus and logs
 * focus changes.
 */
public final class FocusHighlightListener implements View.OnFocusChangeListener {
    public final AsyncImageView $posterView;
    public final String $sectionName;
    public final int $itemIndex;
    public final TmdbRelatedItem $item;
    public final float $density;

    public FocusHighlightListener(AsyncImageView $view, String $sectionTitle, int $itemIndex, TmdbRelatedItem $item, float $density) {
        this.$posterView = $view;
        this.$sectionName = $sectionTitle;
        this.$itemIndex = $itemIndex;
        this.$item = $item;
        this.$density = $density;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View $view, boolean $hasFocus) {
        // A new drawable is built on every change, so losing focus replaces the stroked one with a
        // plain transparent shape, which removes the border.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius((int) (10 * this.$density));
        gradientDrawable.setColor(0);
        if ($hasFocus) {
            // Stroke width is 3 dp with a floor of 3 px: density 0.75 gives 2, which is raised to
            // 3, and density 2.0 gives 6.
            int it = (int) (3 * this.$density);
            gradientDrawable.setStroke(it >= 3 ? it : 3, -1);
        }
        this.$posterView.setForeground(gradientDrawable);
        Timber.d("[DetailParityFocus] section=%s item=%d tmdbId=%d hasFocus=%s", this.$sectionName, Integer.valueOf(this.$itemIndex), this.$item.getId(), Boolean.valueOf($hasFocus));
    }
}
