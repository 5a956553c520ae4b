/*
 * Supplies a rounded-rectangle outline covering the whole view, with the corner radius in pixels
 * fixed at construction.
 */
package app.tv.layout;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundedOutlineProvider extends ViewOutlineProvider {

    public final float radius;

    public RoundedOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public final void getOutline(View v, Outline outline) {
        // Reads the view's size at each call, so the outline follows resizes.
        outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), this.radius);
    }
}
