/*
 * Supplies view outlines for two kinds of view from one class, with type choosing the kind and the
 * outline written for the view passed in. Type 0 treats target as an
 * OutlineOnlyWithChildrenFrameLayout, and any other value treats it as a Chip. target is cast on
 * every call, so a type that does not match the view fails with ClassCastException.
 */
package outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.leanback.preference.internal.OutlineOnlyWithChildrenFrameLayout;

import com.google.android.material.chip.Chip;

import chip.BackdropController;

public final class DelegatingOutlineProvider extends ViewOutlineProvider {
    // 0: outline of an OutlineOnlyWithChildrenFrameLayout, otherwise: outline of a Chip
    public final int type;
    public final View target;

    public DelegatingOutlineProvider(View view, int type) {
        this.type = type;
        this.target = view;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.type) {
            case 0:
                OutlineOnlyWithChildrenFrameLayout outlineOnlyWithChildrenFrameLayout = (OutlineOnlyWithChildrenFrameLayout) this.target;
                // With children present, the layout's A provider supplies the outline; an empty
                // layout falls back to the background's outline.
                if (outlineOnlyWithChildrenFrameLayout.getChildCount() > 0) {
                    outlineOnlyWithChildrenFrameLayout.A.getOutline(view, outline);
                    return;
                } else {
                    ViewOutlineProvider.BACKGROUND.getOutline(view, outline);
                    return;
                }
            default:
                Chip chip = (Chip) this.target;
                BackdropController backdropController = chip.D;
                // Without a D controller the outline's alpha is set to 0, so the chip casts no
                // shadow.
                if (backdropController != null) {
                    backdropController.getOutline(outline);
                    return;
                } else {
                    outline.setAlpha(0.0f);
                    return;
                }
        }
    }
}
