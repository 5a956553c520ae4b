/*
 * Focus handler for a TV card. On gaining focus it raises the card through TvFocusVisuals, scales
 * the cover container up to 1.08, shows the border view on top, and turns off child and padding
 * clipping on parent views so the enlarged cover can draw past its bounds. On losing focus it
 * lowers the card, scales back to 1.0 and hides the border. The constructor sets kind, which picks
 * the log tag and which parents are unclipped: kind 0 uses the ContinueWatching tag and unclips
 * the card's parent, and kind 1 uses DiscoverLandscape and unclips the parents of both the
 * container and the card.
 */
package app.home;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import app.tvui.FocusBorderView;
import app.tvui.TvFocusVisuals;

public final class CardFocusListener implements View.OnFocusChangeListener {
    public final FrameLayout container;
    public final FocusBorderView badge;
    public final androidx.leanback.widget.g_2 card;
    /**
     * 0 from the LocalPath constructor and 1 from the RemoteFavorites constructor; onFocusChange
     * treats any non-zero value as the second case.
     */
    public final int kind;

    public CardFocusListener(LocalPath owner, androidx.leanback.widget.g_2 card, FrameLayout frameLayout, FocusBorderView focusBorderView) {
        this.kind = 0;
        this.card = card;
        this.container = frameLayout;
        this.badge = focusBorderView;
    }

    public CardFocusListener(RemoteFavorites owner, FrameLayout frameLayout, FocusBorderView focusBorderView, androidx.leanback.widget.g_2 card) {
        this.kind = 1;
        this.container = frameLayout;
        this.badge = focusBorderView;
        this.card = card;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.kind) {
            case 0: {
                View card = this.card;
                FrameLayout container = this.container;
                FocusBorderView badge = this.badge;
                if (hasFocus) {
                    TvFocusVisuals.applyCardFocusZ(card, true, "ContinueWatching");
                    // Cancelling first stops a half-finished scale from the opposite focus change
                    // before the new 150 ms animation starts, so quick focus moves still end at
                    // the right scale.
                    container.animate().cancel();
                    container.animate().scaleX(1.08f).scaleY(1.08f).setDuration(150).start();
                    // 0 is VISIBLE; invalidate forces a redraw, and bringToFront puts the border
                    // above its siblings in its parent.
                    badge.setVisibility(0);
                    badge.invalidate();
                    badge.bringToFront();
                    // Unclipping the card's parent lets the 1.08 scaled container draw outside the
                    // card's bounds; the step is skipped if the parent is not a ViewGroup.
                    ViewParent parent = card.getParent();
                    ViewGroup group;
                    if (parent instanceof ViewGroup) {
                        group = (ViewGroup) parent;
                    } else {
                        group = null;
                    }
                    if (group != null) {
                        group.setClipChildren(false);
                        group.setClipToPadding(false);
                    }
                    timber.log.Timber.d("[CardSpec] %s focus gained scale=%.2f cover=%dx%dpx border={%s}", "ContinueWatching",
                            1.08f, container.getWidth(), container.getHeight(), badge.describeSize());
                }
                else {
                    TvFocusVisuals.applyCardFocusZ(card, false, "ContinueWatching");
                    container.animate().cancel();
                    container.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150).start();
                    // 4 is INVISIBLE, so the border keeps its layout space and the next focus gain
                    // only has to make it visible again.
                    badge.setVisibility(4);
                    timber.log.Timber.d("[CardSpec] %s focus lost reset scale=1.0", "ContinueWatching");
                }
                return;
            }

            default: {
                FrameLayout container = this.container;
                FocusBorderView badge = this.badge;
                View card = this.card;
                if (hasFocus) {
                    TvFocusVisuals.applyCardFocusZ(card, true, "DiscoverLandscape");
                    container.animate().cancel();
                    container.animate().scaleX(1.08f).scaleY(1.08f).setDuration(150).start();
                    badge.setVisibility(0);
                    badge.invalidate();
                    badge.bringToFront();
                    // Unlike kind 0, both the container's parent and the card's parent are
                    // unclipped here, each only if it is a ViewGroup.
                    ViewParent containerParent = container.getParent();
                    ViewGroup cardGroup = null;
                    ViewGroup containerGroup;
                    if (containerParent instanceof ViewGroup) {
                        containerGroup = (ViewGroup) containerParent;
                    } else {
                        containerGroup = null;
                    }
                    if (containerGroup != null) {
                        containerGroup.setClipChildren(false);
                        containerGroup.setClipToPadding(false);
                    }
                    ViewParent cardParent = card.getParent();
                    if (cardParent instanceof ViewGroup) {
                        cardGroup = (ViewGroup) cardParent;
                    }
                    if (cardGroup != null) {
                        cardGroup.setClipChildren(false);
                        cardGroup.setClipToPadding(false);
                    }
                    timber.log.Timber.d("[DiscoverTV][L2] landscape focus gained scale=%.2f border=%s", 1.08f,
                            badge.describeSize());
                } else {
                    TvFocusVisuals.applyCardFocusZ(card, false, "DiscoverLandscape");
                    container.animate().cancel();
                    container.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150).start();
                    badge.setVisibility(4);
                    timber.log.Timber.d("[DiscoverTV][L2] landscape focus lost reset scale=1.0");
                }
                return;
            }
        }
    }
}
