/*
 * Animates a card when it gains or loses focus. On focus the frame scales up to 1.08 over 150 ms,
 * card elevation is applied and a focus ring is shown above the content. On focus loss the scale
 * goes back to 1.0, elevation is removed and the ring is hidden. The two modes differ only in the
 * elevation tag, the log text, and which parent containers stop clipping.
 */
package app.cards;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.leanback.widget.BaseCardView;

import timber.log.Timber;
import app.tv.layout.FocusRingView;
import app.tv.layout.TvFocusVisuals;

public final class FocusScaleListener implements View.OnFocusChangeListener {
    // 0 for continue-watching cards, 1 for discover landscape cards
    public final int mode;
    public final FrameLayout frame;
    public final FocusRingView border;
    public final BaseCardView card;

    /**
     * The presenter argument is not stored. It only selects this constructor, which sets mode 1.
     */
    public FocusScaleListener(MixedCardPresenter presenter, FrameLayout frameLayout, FocusRingView focusRingView, BaseCardView cardView) {
        this.mode = 1;
        this.frame = frameLayout;
        this.border = focusRingView;
        this.card = cardView;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (mode) {
            case 0: {
                if (z) {
                    TvFocusVisuals.applyCardElevation(card, true, "ContinueWatching");
                    // Cancelling first lets each new animation start from the current scale, so a
                    // quick focus-in then focus-out does not leave two animations fighting.
                    frame.animate().cancel();
                    // The scale pivots on the view centre by default, so a 200 px wide frame grows
                    // to 216 px and extends 8 px past each side.
                    frame.animate().scaleX(1.08f).scaleY(1.08f).setDuration(150L).start();
                    border.setVisibility(View.VISIBLE);
                    border.invalidate();
                    // Raising the ring keeps it drawn above its siblings in the frame.
                    border.bringToFront();
                    // The card's parent stops clipping so the enlarged card can draw beyond its
                    // slot. The clipping is not restored when focus is lost.
                    ViewGroup rowContainer = card.getParent() instanceof ViewGroup group ? group : null;
                    if (rowContainer != null) {
                        rowContainer.setClipChildren(false);
                        rowContainer.setClipToPadding(false);
                    }
                    Timber.d("[CardSpec] %s focus gained scale=%.2f cover=%dx%dpx border={%s}", new Object[]{
                        "ContinueWatching",
                        Float.valueOf(1.08f),
                        Integer.valueOf(frame.getWidth()),
                        Integer.valueOf(frame.getHeight()),
                        border.describe()
                    });
                    return;
                }
                TvFocusVisuals.applyCardElevation(card, false, "ContinueWatching");
                frame.animate().cancel();
                frame.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150L).start();
                // INVISIBLE keeps the ring's layout space, so hiding it does not shift the other
                // views.
                border.setVisibility(View.INVISIBLE);
                Timber.d("[CardSpec] %s focus lost reset scale=1.0", new Object[]{
                    "ContinueWatching"
                });
                return;
            }
            default: {
                if (z) {
                    TvFocusVisuals.applyCardElevation(card, true, "DiscoverLandscape");
                    frame.animate().cancel();
                    frame.animate().scaleX(1.08f).scaleY(1.08f).setDuration(150L).start();
                    border.setVisibility(View.VISIBLE);
                    border.invalidate();
                    border.bringToFront();
                    // Discover cards also unclip the frame's direct parent, so the scaled frame is
                    // not cut off inside the card before the row is reached.
                    ViewParent frameParent = frame.getParent();
                    ViewGroup frameContainer = frameParent instanceof ViewGroup ? (ViewGroup) frameParent : null;
                    if (frameContainer != null) {
                        frameContainer.setClipChildren(false);
                        frameContainer.setClipToPadding(false);
                    }
                    ViewParent cardParent = card.getParent();
                    ViewGroup rowContainer = cardParent instanceof ViewGroup ? (ViewGroup) cardParent : null;
                    if (rowContainer != null) {
                        rowContainer.setClipChildren(false);
                        rowContainer.setClipToPadding(false);
                    }
                    Timber.d("[DiscoverTV][L2] landscape focus gained scale=%.2f border=%s", new Object[]{
                        Float.valueOf(1.08f),
                        border.describe()
                    });
                    return;
                }
                TvFocusVisuals.applyCardElevation(card, false, "DiscoverLandscape");
                frame.animate().cancel();
                frame.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150L).start();
                border.setVisibility(View.INVISIBLE);
                Timber.d("[DiscoverTV][L2] landscape focus lost reset scale=1.0", new Object[0]);
                return;
            }
        }
    }

    /**
     * Used by PosterCardPresenter. It sets mode 0, and as with the other constructor the presenter
     * is not stored.
     */
    public FocusScaleListener(PosterCardPresenter presenter, BaseCardView cardView, FrameLayout frameLayout, FocusRingView focusRingView) {
        this.mode = 0;
        this.card = cardView;
        this.frame = frameLayout;
        this.border = focusRingView;
    }
}
