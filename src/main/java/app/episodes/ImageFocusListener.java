/*
 * Draws a white focus ring over an image while it is focused and clears it otherwise, then logs
 * the image index, the focus state and whether the view clips to its outline.
 */
package app.episodes;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import timber.log.Timber;

public final class ImageFocusListener implements View.OnFocusChangeListener {
    public final int imageIndex;
    public final float density;

    public ImageFocusListener(int imageIndex, float density) {
        this.imageIndex = imageIndex;
        this.density = density;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int defaultPosition = LocalDetailsActivity.DEFAULT_POSITION;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0);
        drawable.setCornerRadius((float)((int)((float)8 * this.density)));
        if (hasFocus) {
            float f = this.density;
            drawable.setStroke(Math.max((int)(3.0f * f), (int)3), -1);
        }
        // The drawable is set as the foreground, so the ring is drawn on top of the image content.
        // When unfocused, a transparent rounded drawable with 8dp corners replaces it.
        view.setForeground(drawable);
        int index = this.imageIndex;
        boolean clipped = view.getClipToOutline();
        Timber.d("[DetailParityFocus] section=\u56fe\u5e93 image=%d hasFocus=%s cornerDp=8 clipped=%s", index, hasFocus, clipped);
    }
}
