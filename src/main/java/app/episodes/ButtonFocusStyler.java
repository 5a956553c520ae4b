/*
 * Restyles a TextView button's GradientDrawable background when its focus changes. A focused
 * button gets a white stroke twice strokePx wide and an unfocused one loses its stroke; both get
 * the same fill color and white text. For views that aren't TextViews, only the running animation
 * is cancelled. On gaining focus it posts a runnable carrying the view and the owning
 * EpisodeGroup, so that work runs after the current focus dispatch.
 */
package app.episodes;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

public final class ButtonFocusStyler implements View.OnFocusChangeListener {
    /**
     * The focused stroke is twice this value, truncated to int; for example, 1.5 gives 3 px.
     */
    public final float strokePx;
    public final EpisodeGroup owner;

    public ButtonFocusStyler(float strokePx, EpisodeGroup owner) {
        this.strokePx = strokePx;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Cancelling first stops an earlier animation from finishing on top of the new style.
        view.animate().cancel();
        GradientDrawable strokeDrawable = null;
        TextView textView;
        if (view instanceof TextView) {
            textView = (TextView) view;
        } else {
            textView = null;
        }
        if (textView != null) {
            if (hasFocus) {
                View focusedView = (TextView) view;
                Drawable background = focusedView.getBackground();
                GradientDrawable fillDrawable;
                // A background that isn't a GradientDrawable is left untouched, and only the text
                // color changes.
                if (background instanceof GradientDrawable) {
                    fillDrawable = (GradientDrawable) background;
                } else {
                    fillDrawable = null;
                }
                if (fillDrawable != null) {
                    fillDrawable.setColor(872415231);
                }
                Drawable strokeBackground = focusedView.getBackground();
                if (strokeBackground instanceof GradientDrawable) {
                    strokeDrawable = (GradientDrawable) strokeBackground;
                }
                if (strokeDrawable != null) {
                    // Color -1 is opaque white as an ARGB int.
                    strokeDrawable.setStroke((int) (2 * this.strokePx), -1);
                }
                textView.setTextColor(-1);
            } else {
                View unfocusedView = (TextView) view;
                Drawable background = unfocusedView.getBackground();
                GradientDrawable fillDrawable;
                if (background instanceof GradientDrawable) {
                    fillDrawable = (GradientDrawable) background;
                } else {
                    fillDrawable = null;
                }
                if (fillDrawable != null) {
                    fillDrawable.setColor(872415231);
                }
                Drawable strokeBackground = unfocusedView.getBackground();
                if (strokeBackground instanceof GradientDrawable) {
                    strokeDrawable = (GradientDrawable) strokeBackground;
                }
                if (strokeDrawable != null) {
                    // A zero width removes the stroke drawn on focus.
                    strokeDrawable.setStroke(0, 0);
                }
                textView.setTextColor(-1);
            }
            // Posted rather than run inline, so it runs after the focus change has been
            // dispatched.
            if (hasFocus) {
                ((TextView) view).post(new androidx.work.impl.MergedTaskRunnable(23, view, this.owner));
            }
        }
    }
}
