package app.tvui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import uj.l_2;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final float radius;

    public RoundedOutlineProvider(float radius) {
        super();
        this.radius = radius;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        l_2.f("v", view);
        l_2.f("outline", outline);
        // The radius is in pixels. Bounds come from the view's size at call time.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), this.radius);
    }
}
