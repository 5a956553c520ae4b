/*
 * Restyles a text-based episode group item when it gains or loses focus by changing its background
 * drawable and its text colour. On focus it draws a white outline twice the stroke factor wide on
 * the background and posts a follow-up task that carries the view and the highlight group. On blur
 * it removes the outline. Views that are not TextViews are left as they are, and so are
 * backgrounds that are not GradientDrawables.
 */
package app.episodes;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

public final class EpisodeGroupFocusListener implements View.OnFocusChangeListener {
    public final float strokeWidth;
    public final EpisodeGroup highlight;

    public EpisodeGroupFocusListener(float f, EpisodeGroup episodeGroup) {
        this.strokeWidth = f;
        this.highlight = episodeGroup;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        GradientDrawable gradientDrawable = null;
        GradientDrawable gradientDrawable2 = null;
        GradientDrawable gradientDrawable3 = null;
        GradientDrawable gradientDrawable4 = null;
        int stateIdle = LocalDetailsActivity.STATE_IDLE;
        // Stops any animation still running on the view before restyling it.
        view.animate().cancel();
        boolean z2 = view instanceof TextView;
        TextView textView = null;
        if (z2) {
            if (z2) {
                textView = (TextView) view;
            }
        }
        if (textView != null) {
            if (z) {
                // Focused: white outline scaled by the stroke factor
                Drawable background = textView.getBackground();
                if (background instanceof GradientDrawable) {
                    gradientDrawable4 = (GradientDrawable) background;
                }
                if (gradientDrawable4 != null) {
                    gradientDrawable4.setColor(0x33FFFFFF);
                }
                Drawable background2 = textView.getBackground();
                if (background2 instanceof GradientDrawable) {
                    gradientDrawable2 = (GradientDrawable) background2;
                }
                if (gradientDrawable2 != null) {
                    // The width is truncated to int, so a factor of 1.5 gives a 3 pixel stroke and
                    // 1.3 gives 2. The colour -1 is opaque white in ARGB.
                    gradientDrawable2.setStroke((int) (2 * this.strokeWidth), -1);
                }
                textView.setTextColor(-1);
                // Posting puts the task on the view's message queue, so it runs after this focus
                // callback returns rather than inside it.
                textView.post(new androidx.work.impl.MergedTaskRunnable(23, view, this.highlight));
            } else {
                Drawable background3 = textView.getBackground();
                if (background3 instanceof GradientDrawable) {
                    gradientDrawable3 = (GradientDrawable) background3;
                }
                if (gradientDrawable3 != null) {
                    gradientDrawable3.setColor(0x33FFFFFF);
                }
                Drawable background4 = textView.getBackground();
                if (background4 instanceof GradientDrawable) {
                    gradientDrawable = (GradientDrawable) background4;
                }
                if (gradientDrawable != null) {
                    // A zero width removes the outline, and the fill stays the same translucent
                    // white as in the focused state.
                    gradientDrawable.setStroke(0, 0);
                }
                textView.setTextColor(-1);
            }
        }
    }
}
