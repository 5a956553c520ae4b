/*
 * On each layout change, clips the target grid so that everything above (inset - 8) dp is hidden,
 * keeping its full current width and height so only the top is cut. Because it reads the target's
 * size on each call, the clip follows resizes.
 */
package app.tvui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.leanback.widget.BaseGridView;

import kotlin.Lazy;

/**
 * Clips the top of the target view by the inset minus 8 dp whenever the layout changes.
 */
public final class ClipBoundsListener implements View.OnLayoutChangeListener {
    public final BaseGridView target;
    public final Context context;
    public final int inset;

    public ClipBoundsListener(BaseGridView target, Context context, int inset) {
        this.target = target;
        this.context = context;
        this.inset = inset;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Lazy lazy = CardSpec.titleTypeface;
        int topDp = this.inset - 8;
        // Negative values clamp to 0. Inset 20 gives 12 dp, which is 24 px at density 2; an inset
        // of 5 gives no top clip.
        int topPx = CardSpec.dpToPx(this.context, topDp < 0 ? 0 : topDp);
        View targetView = this.target;
        targetView.setClipBounds(new Rect(0, topPx, targetView.getWidth(), targetView.getHeight()));
    }
}
