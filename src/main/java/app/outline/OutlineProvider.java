/*
 * Outline provider serving two view types, picked by kind. For kind 0 it delegates to the frame
 * layout's z when the layout has children, and to BACKGROUND otherwise. Any other kind uses the
 * chip's C, or makes the outline fully transparent when C is null.
 */
package app.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.leanback.preference.internal.OutlineOnlyWithChildrenFrameLayout;

import com.google.android.material.chip.Chip;

import app.shape.ShapeDelegate;

public final class OutlineProvider extends ViewOutlineProvider {
    public final View view;
    public final int kind;

    public OutlineProvider(View view, int i) {
        super();
        kind = i;
        this.view = view;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // kind 0: leanback frame layout, any other kind: chip
        switch (kind){
            case 0:
                // The cast throws ClassCastException if kind 0 was given a view of another type;
                // the same holds for the Chip cast below.
                OutlineOnlyWithChildrenFrameLayout layout = (OutlineOnlyWithChildrenFrameLayout) this.view;
                if (layout.getChildCount() > 0) {
                    // The view passed to getOutline is forwarded, not the stored one; the two need
                    // not be the same.
                    layout.z.getOutline(view, outline);
                } else {
                    BACKGROUND.getOutline(view, outline);
                }
                return;
            default:
                ShapeDelegate shape = ((Chip) this.view).C;
                if (shape != null) {
                    shape.getOutline(outline);
                } else {
                    // With no C, alpha 0 makes the outline fully transparent.
                    outline.setAlpha(0.0f);
                }
        }

    }
}
