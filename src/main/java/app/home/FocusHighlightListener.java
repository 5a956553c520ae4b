/*
 * Animates card focus in one of two modes, picked by the constructor used. Mode 0 (view-all card)
 * scales the cover, toggles the border overlay and logs details read from a MediaCardViewHolder
 * held in a Ref. Mode 1 (recommendation card) also clears the cover foreground, raises the border
 * and the cover, and turns off clipping on several parents so the enlarged cover can draw past
 * their bounds. Both modes set the card's focus Z through TvFocusVisuals and log each change.
 */
package app.home;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.leanback.widget.BaseCardView;

import app.tvui.FocusBorderView;
import app.tvui.TvFocusVisuals;
import kotlin.jvm.internal.Intrinsics;

public final class FocusHighlightListener implements View.OnFocusChangeListener {

    /**
     * Chooses the branch in onFocusChange. Each constructor sets it together with a matching
     * target type, because the two branches cast target differently.
     */
    public final int mode;

    public final BaseCardView focusedView;
    /**
     * In mode 0 this is a Ref holding the MediaCardViewHolder; in mode 1 it is the row
     * LinearLayout.
     */
    public final Object target;
    public final FrameLayout cover;

    public final FocusBorderView borderOverlay;

    public FocusHighlightListener(app.cards.MixedCardPresenter remoteFavorites, BaseCardView focusedView,
                                  LinearLayout target, FrameLayout cover, FocusBorderView borderOverlay) {
        this.mode = 1;
        this.focusedView = focusedView;
        this.target = target;
        this.cover = cover;
        this.borderOverlay = borderOverlay;
    }

    public FocusHighlightListener(BaseCardView card, FrameLayout frameLayout, FocusBorderView focusBorderView, kotlin.jvm.internal.Ref.ObjectRef holder) {
        this.mode = 0;
        this.focusedView = card;
        this.cover = frameLayout;
        this.borderOverlay = focusBorderView;
        this.target = holder;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0: {
                kotlin.jvm.internal.Ref.ObjectRef holderRef = (kotlin.jvm.internal.Ref.ObjectRef) this.target;
                View card = this.focusedView;
                TvFocusVisuals.applyCardFocusZ(card, hasFocus, "DiscoverViewAll");
                float scale = hasFocus ? 1.08f : 1.0f;
                View coverView = this.cover;
                // Cancelling first keeps an unfinished scale from an earlier focus change from
                // competing with the new one. The new 150 ms animation starts from the current
                // scale, e.g. 1.0 to 1.08 when focus is gained.
                coverView.animate().cancel();
                coverView.animate().scaleX(scale).scaleY(scale).setDuration(150L).start();
                FocusBorderView focusBorderView = this.borderOverlay;
                // INVISIBLE rather than GONE keeps the border's layout space, so nothing shifts
                // when focus moves.
                focusBorderView.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
                if (hasFocus) {
                    focusBorderView.bringToFront();
                    ViewParent parent = card.getParent();
                    ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                    // Unless the card's parent stops clipping, the cover enlarged by 8% and the
                    // border are cut at the parent's edges.
                    if (viewGroup != null) {
                        viewGroup.setClipChildren(false);
                        viewGroup.setClipToPadding(false);
                    }
                }
                Object value = holderRef.element;
                // The holder must be stored in the Ref before the card can gain or lose focus.
                // Otherwise this throws an uninitialized-property exception after the visuals have
                // already changed.
                if (value == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("holder");
                    throw null;
                }
                MediaCardViewHolder mediaCardViewHolder = (MediaCardViewHolder) value;
                timber.log.Timber.d("[ViewAllCard][Focus] surface=%s targetId=%s title=%s focus=%s scale=%.2f border=%s size=%dx%d", mediaCardViewHolder.surface, mediaCardViewHolder.targetId, mediaCardViewHolder.title, Boolean.valueOf(hasFocus), Float.valueOf(scale), focusBorderView.describeSize(), Integer.valueOf(card.getWidth()), Integer.valueOf(card.getHeight()));
                return;
            }
            default: {
                View rowView = (LinearLayout) this.target;
                View card = this.focusedView;
                View coverView = this.cover;
                FocusBorderView focusBorderView = this.borderOverlay;
                if (hasFocus) {
                    TvFocusVisuals.applyCardFocusZ(card, true, "Recommendation");
                    coverView.animate().cancel();
                    coverView.animate().scaleX(1.08f).scaleY(1.08f).setDuration(150L).start();
                    // Clearing the foreground leaves the border overlay as the only focus outline.
                    coverView.setForeground(null);
                    focusBorderView.setVisibility(View.VISIBLE);
                    focusBorderView.invalidate();
                    // bringToFront moves a view to the end of its parent's child list. Calling it
                    // for the cover after the border puts the cover above the border when the two
                    // share a parent.
                    focusBorderView.bringToFront();
                    coverView.bringToFront();
                    // Clipping is turned off on the cover's, row's and card's parents; each is
                    // skipped when its parent is not a ViewGroup. The focus-loss branch does not
                    // turn clipping back on.
                    ViewParent coverParent = coverView.getParent();
                    ViewGroup coverGroup = coverParent instanceof ViewGroup ? (ViewGroup) coverParent : null;
                    if (coverGroup != null) {
                        coverGroup.setClipChildren(false);
                        coverGroup.setClipToPadding(false);
                    }
                    ViewParent rowParent = rowView.getParent();
                    ViewGroup rowGroup = rowParent instanceof ViewGroup ? (ViewGroup) rowParent : null;
                    if (rowGroup != null) {
                        rowGroup.setClipChildren(false);
                        rowGroup.setClipToPadding(false);
                    }
                    ViewParent cardParent = card.getParent();
                    ViewGroup cardGroup = cardParent instanceof ViewGroup ? (ViewGroup) cardParent : null;
                    if (cardGroup != null) {
                        cardGroup.setClipChildren(false);
                        cardGroup.setClipToPadding(false);
                    }
                    ViewParent borderParent = focusBorderView.getParent();
                    ViewGroup borderGroup = borderParent instanceof ViewGroup ? (ViewGroup) borderParent : null;
                    ViewParent borderParentForCount = focusBorderView.getParent();
                    ViewGroup borderGroupForCount = borderParentForCount instanceof ViewGroup ? (ViewGroup) borderParentForCount : null;
                    // The border index and child count are logged as -1 when the border's parent
                    // is not a ViewGroup.
                    timber.log.Timber.d("[Home][Recommendation] focus gained -> scale=%.2f, border=canvas_overlay_%ddp, coverContainer=%dx%ddp, coverForegroundCleared=%s, borderOverlay=%dx%dpx, borderVisible=%s, borderDebug={%s}, borderIndex=%d/%d, isShown=%s", Float.valueOf(1.08f), 5, 320, 180, Boolean.valueOf(coverView.getForeground() == null), focusBorderView.getWidth(), focusBorderView.getHeight(), Boolean.valueOf(focusBorderView.getVisibility() == View.VISIBLE), focusBorderView.describeSize(), Integer.valueOf(borderGroup != null ? borderGroup.indexOfChild(focusBorderView) : -1), Integer.valueOf(borderGroupForCount != null ? borderGroupForCount.getChildCount() : -1), Boolean.valueOf(coverView.isShown()));
                    return;
                }
                // Focus loss undoes the gain branch: normal Z, scale back to 1.0 over 150 ms, no
                // foreground, and a hidden border.
                TvFocusVisuals.applyCardFocusZ(card, false, "Recommendation");
                coverView.animate().cancel();
                coverView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150L).start();
                coverView.setForeground(null);
                focusBorderView.setVisibility(View.INVISIBLE);
                timber.log.Timber.d("[Home][Recommendation] focus lost -> reset scale=1.0 + clear overlay border, coverForegroundCleared=%s, borderVisible=%s, borderDebug={%s}", Boolean.valueOf(coverView.getForeground() == null), Boolean.valueOf(focusBorderView.getVisibility() == View.VISIBLE), focusBorderView.describeSize());
                return;
            }
        }
    }
}
