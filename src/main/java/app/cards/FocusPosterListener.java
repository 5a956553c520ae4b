/*
 * Focus listener for poster cards: on every focus change it hides the border overlay and passes
 * the poster, the card and the new focus state to TvFocusVisuals.applyPosterFocus. The type field
 * only picks the log tag, and the ring is never made visible here.
 */
package app.cards;

import android.view.View;

import androidx.leanback.widget.Presenter;

import com.garretec.tv.ui.AsyncImageView;

import app.tv.layout.FocusRingView;
import app.tv.layout.TvFocusVisuals;

public final class FocusPosterListener implements View.OnFocusChangeListener {
    /** 0 tags focus changes as discover posters, any other value as Emby posters. */
    public final int type;
    public final AsyncImageView poster;
    public final FocusRingView borderOverlay;
    public final androidx.leanback.widget.BaseCardView card;

    /**
     * The views are stored without null checks, and onFocusChange dereferences borderOverlay on
     * every call, so all three views must be non-null.
     */
    public FocusPosterListener(Presenter presenter, AsyncImageView asyncImageView, FocusRingView focusRingView, androidx.leanback.widget.BaseCardView card, int type) {
        super();
        this.type = type;
        this.poster = asyncImageView;
        this.borderOverlay = focusRingView;
        this.card = card;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The four branches differ only in the focus flag and the tag string: 0 selects the
        // discover tag, and any other value, negatives included, selects the second tag.
        if (this.type == 0) {
            if (hasFocus) {
                this.borderOverlay.setVisibility(View.INVISIBLE);
                TvFocusVisuals.applyPosterFocus(this.poster, this.card, true, "DiscoverPoster");
            } else {
                this.borderOverlay.setVisibility(View.INVISIBLE);
                TvFocusVisuals.applyPosterFocus(this.poster, this.card, false, "DiscoverPoster");
            }
        } else {
            if (hasFocus) {
                this.borderOverlay.setVisibility(View.INVISIBLE);
                TvFocusVisuals.applyPosterFocus(this.poster, this.card, true, "EmbyPoster");
            } else {
                this.borderOverlay.setVisibility(View.INVISIBLE);
                TvFocusVisuals.applyPosterFocus(this.poster, this.card, false, "EmbyPoster");
            }
        }
    }
}
