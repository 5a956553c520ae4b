/*
 * Holds a ComposeView inside a wrapping frame. The frame becomes the holder's view, and the
 * presenter and the inner ComposeView are kept as fields for ComposePresenter.f to set content on.
 */
package app.cards;

import androidx.compose.ui.platform.ComposeView;
import androidx.leanback.app.e0_2;
import androidx.leanback.widget.w1_2;

public final class ComposeViewHolder extends w1_2 {
    public final ComposePresenter presenter;
    public final ComposeView composeView;

    public ComposeViewHolder(ComposePresenter presenter, ComposeView composeView) {
        // wrap is static because it runs inside the super call, before presenter and composeView
        // are assigned.
        super(wrap(composeView));
        this.presenter = presenter;
        this.composeView = composeView;
    }

    // Wraps the compose view in a focusable frame that blocks focus for its descendants.
    private static e0_2 wrap(ComposeView composeView) {
        e0_2 frame = new e0_2(composeView.getContext(), 1);
        frame.setFocusable(true);
        frame.setFocusableInTouchMode(true);
        frame.setDescendantFocusability(393216);
        frame.addView(composeView);
        return frame;
    }
}
