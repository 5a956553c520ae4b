/*
 * Drives the focus look of one library card. On gaining focus it raises the card's elevation and
 * animates the content container to 108% scale over 150 ms. It also shows the focus ring on top
 * and turns off clipping in the parents of the wrapper, container and card, so the grown content
 * is not cropped. On losing focus it lowers elevation, animates the container back to 100% and
 * hides the ring. The image wrapper is held at scale 1 in both cases, and each branch ends with a
 * debug log of the resulting layout.
 */
package app.cards;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.BaseCardView;

import timber.log.Timber;
import app.tv.layout.FocusRingView;
import app.tv.layout.TvFocusVisuals;
import com.garretec.tv.ui.AsyncImageView;

/**
 * Handles focus effects for Emby library cards.
 * Manages image wrapper scaling, focus ring overlay, and elevation.
 */
public final class EmbyLibraryFocusListener implements View.OnFocusChangeListener {
    public final BaseCardView card;
    public final LinearLayout container;
    public final FrameLayout frame;
    public final AsyncImageView image;
    public final FocusRingView borderOverlay;
    public final TextView title;

    /**
     * Keeps the views it will change; the same instances are read on every focus change, so they
     * must all belong to this one card.
     */
    public EmbyLibraryFocusListener(MixedCardPresenter presenter, BaseCardView card,
                             LinearLayout container,
                             FrameLayout frame,
                             AsyncImageView image,
                             FocusRingView borderOverlay,
                             TextView title) {
        this.card = card;
        this.container = container;
        this.frame = frame;
        this.image = image;
        this.borderOverlay = borderOverlay;
        this.title = title;
    }

    @Override
    public void onFocusChange(View focusedView, boolean hasFocus) {
        View cardView = card;
        FrameLayout imageWrapper = frame;
        LinearLayout contentLayout = container;
        AsyncImageView posterImage = image;
        FocusRingView focusRing = borderOverlay;
        TextView titleText = title;

        if (hasFocus) {
            TvFocusVisuals.applyCardElevation(cardView, true, "EmbyLibrary");

            // Reset scale to defaults first, then apply 8% grow
            imageWrapper.animate().cancel();
            // The wrapper is pinned at scale 1 after its running animation is cancelled, so only
            // the container grows and the wrapper never adds a leftover scale on top of the
            // container's 1.08.
            imageWrapper.setScaleX(1.0f);
            imageWrapper.setScaleY(1.0f);

            // Apply 8% grow scale to content container
            contentLayout.animate().cancel();
            // Cancelling first lets a new grow start from the current scale while a shrink from a
            // quick focus loss is still running; e.g. at 1.04 mid-shrink, it animates from 1.04 up
            // to 1.08 in 150 ms.
            contentLayout.animate().scaleX(1.08f).scaleY(1.08f).setDuration(150).start();

            // Any foreground drawable is cleared so the ring is the only focus mark over the
            // poster.
            posterImage.setForeground(null);
            focusRing.setVisibility(View.VISIBLE);
            focusRing.invalidate();
            // bringToFront reorders the ring within its parent so it draws after its siblings.
            focusRing.bringToFront();

            // Growing by 8% draws past the views' bounds, so clipping is turned off on each of the
            // three parents that is a ViewGroup; the focus-loss branch does not restore it.
            ViewParent wrapperParent = imageWrapper.getParent();
            if (wrapperParent instanceof ViewGroup) {
                ((ViewGroup) wrapperParent).setClipChildren(false);
                ((ViewGroup) wrapperParent).setClipToPadding(false);
            }
            ViewParent contentParent = contentLayout.getParent();
            if (contentParent instanceof ViewGroup) {
                ((ViewGroup) contentParent).setClipChildren(false);
                ((ViewGroup) contentParent).setClipToPadding(false);
            }
            ViewParent cardParent = cardView.getParent();
            if (cardParent instanceof ViewGroup) {
                ((ViewGroup) cardParent).setClipChildren(false);
                ((ViewGroup) cardParent).setClipToPadding(false);
            }

            // The 1.08, 5, 320 and 180 are fixed literals in the message, not measured values.
            // Indexes are -1 when a parent is not a ViewGroup. titleBelowCover is true only when
            // the title's index in its parent exceeds the wrapper's index in its own. titleGap
            // subtracts the wrapper's bottom from the title's top, e.g. 190 - 180 = 10 px.
            Timber.d("[Home][EmbyLibrary] focus gained -> containerScale=%.2f, coverScale=%.2f/%.2f, image=%dx%dpx, border=canvas_overlay_%ddp, borderVisible=%s, borderDebug={%s}, coverIndex=%d, titleIndex=%d, titleBelowCover=%s, container=%dx%dpx, cardSpec=%dx%ddp, titleTop=%d, coverBottom=%d, titleGap=%dpx, coverShown=%s",
                    1.08f,
                    imageWrapper.getScaleX(),
                    imageWrapper.getScaleY(),
                    posterImage.getWidth(),
                    posterImage.getHeight(),
                    5,
                    focusRing.getVisibility() == View.VISIBLE,
                    focusRing.describe(),
                    imageWrapper.getParent() instanceof ViewGroup ? ((ViewGroup) imageWrapper.getParent()).indexOfChild(imageWrapper) : -1,
                    titleText.getParent() instanceof ViewGroup ? ((ViewGroup) titleText.getParent()).indexOfChild(titleText) : -1,
                    titleText.getParent() instanceof ViewGroup
                            && ((ViewGroup) titleText.getParent()).indexOfChild(titleText) > (imageWrapper.getParent() instanceof ViewGroup ? ((ViewGroup) imageWrapper.getParent()).indexOfChild(imageWrapper) : -1),
                    contentLayout.getWidth(),
                    contentLayout.getHeight(),
                    320,
                    180,
                    titleText.getTop(),
                    imageWrapper.getBottom(),
                    titleText.getTop() - imageWrapper.getBottom(),
                    imageWrapper.isShown());
        } else {
            TvFocusVisuals.applyCardElevation(cardView, false, "EmbyLibrary");
            // Reset scale to defaults
            imageWrapper.animate().cancel();
            imageWrapper.setScaleX(1.0f);
            imageWrapper.setScaleY(1.0f);

            contentLayout.animate().cancel();
            // Cancelling before animating to 1.0 stops a grow that is still running where it is
            // and shrinks back from there.
            contentLayout.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150).start();

            posterImage.setForeground(null);
            // INVISIBLE hides the ring but keeps its place in layout.
            focusRing.setVisibility(View.INVISIBLE);
            // foregroundCleared is read right after the foreground was set to null.
            Timber.d("[Home][EmbyLibrary] focus lost -> reset containerScale=1.0 coverScale=1.0, foregroundCleared=%s, borderVisible=%s, borderDebug={%s}, coverIndex=%d, titleIndex=%d, titleGap=%dpx",
                    posterImage.getForeground() == null,
                    focusRing.getVisibility() == View.VISIBLE,
                    focusRing.describe(),
                    imageWrapper.getParent() instanceof ViewGroup ? ((ViewGroup) imageWrapper.getParent()).indexOfChild(imageWrapper) : -1,
                    titleText.getParent() instanceof ViewGroup ? ((ViewGroup) titleText.getParent()).indexOfChild(titleText) : -1,
                    titleText.getTop() - imageWrapper.getBottom());
        }
    }
}
