/*
 * Drives the focus look of one Emby library card. Gaining focus raises the card, animates the
 * inner container to 1.08 scale and shows the canvas border above its siblings. It also turns off
 * clipping in the parents of the cover, the container and the card. Losing focus lowers the card,
 * animates the container back to 1.0 and hides the border. Both paths keep the cover frame at 1.0
 * and clear the cover image's foreground, then log scales, sizes, child order and the
 * cover-to-title gap.
 */
package app.home;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import timber.log.Timber;
import app.tvui.FocusBorderView;
import app.tvui.TvFocusVisuals;

import com.garretec.tv.ui.AsyncImageView;

// Focus listener for Emby library cards; scales the container, not the cover.
public final class EmbyLibraryFocusListener implements View.OnFocusChangeListener {

    public final androidx.leanback.widget.BaseCardView cardView;
    public final LinearLayout container;
    public final FrameLayout cover;
    public final AsyncImageView coverImg;
    public final FocusBorderView borderOverlay;
    public final TextView titleView;

    public EmbyLibraryFocusListener(app.cards.MixedCardPresenter owner, androidx.leanback.widget.BaseCardView cardView, LinearLayout container, FrameLayout cover, AsyncImageView coverImg, FocusBorderView borderOverlay, TextView titleView) {
        this.cardView = cardView;
        this.container = container;
        this.cover = cover;
        this.coverImg = coverImg;
        this.borderOverlay = borderOverlay;
        this.titleView = titleView;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        androidx.leanback.widget.BaseCardView card = this.cardView;
        LinearLayout content = this.container;
        FrameLayout coverFrame = this.cover;
        AsyncImageView coverImage = this.coverImg;
        FocusBorderView border = this.borderOverlay;
        TextView title = this.titleView;

        if (hasFocus) {
            TvFocusVisuals.applyCardFocusZ(card, true, "EmbyLibrary");

            // The cover frame is pinned at 1.0 so only the container's scale applies and the cover
            // is not scaled twice.
            coverFrame.animate().cancel();
            coverFrame.setScaleX(1.0F);
            coverFrame.setScaleY(1.0F);

            // Focus: scale up the inner content container
            content.animate().cancel();
            // Cancelling first lets a quick focus-in after a focus-out start from the current
            // scale instead of racing the shrink animation.
            content.animate().scaleX(1.08F).scaleY(1.08F).setDuration(150L).start();

            coverImage.setForeground(null);

            // Canvas-based border — no drawable, no foreground zoom
            border.setVisibility(View.VISIBLE);
            // invalidate redraws the border at its current size, and bringToFront moves it to the
            // end of its parent's child order so it draws over the cover.
            border.invalidate();
            border.bringToFront();

            // Keep the direct parents from clipping the scaled children
            ViewParent parent = coverFrame.getParent();
            ViewGroup group;
            if (parent instanceof ViewGroup) {
                group = (ViewGroup) parent;
            } else {
                group = null;
            }
            if (group != null) {
                // At 1.08 a 320-wide container grows by about 25.6 units, roughly 12.8 on each
                // side around the default centre pivot, which a clipping parent would cut off.
                group.setClipChildren(false);
                group.setClipToPadding(false);
            }

            parent = content.getParent();
            if (parent instanceof ViewGroup) {
                group = (ViewGroup) parent;
            } else {
                group = null;
            }
            if (group != null) {
                group.setClipChildren(false);
                group.setClipToPadding(false);
            }

            // These flags are not restored on focus loss, so the parents stay unclipped after the
            // first focus.
            parent = card.getParent();
            if (parent instanceof ViewGroup) {
                group = (ViewGroup) parent;
            } else {
                group = null;
            }
            if (group != null) {
                group.setClipChildren(false);
                group.setClipToPadding(false);
            }

            timber.log.Timber.Forest logger = timber.log.Timber.Forest;
            // The logged container scale is the animation target, not the current value, since the
            // animation has just started.
            Float containerScale = 1.08F;
            // These are read right after the reset above, so they log as 1.00.
            Float coverScaleX = coverFrame.getScaleX();
            Float coverScaleY = coverFrame.getScaleY();
            Integer imageWidth = coverImage.getWidth();
            Integer imageHeight = coverImage.getHeight();
            // The 5 dp border width here and the 320x180 cardSpec in the message are literals, not
            // measured from the views.
            Integer borderDp = 5;
            Boolean borderVisible = border.getVisibility() == View.VISIBLE;
            String borderDebug = border.describeSize();
            parent = coverFrame.getParent();
            if (parent instanceof ViewGroup) {
                group = (ViewGroup) parent;
            } else {
                group = null;
            }

            // -1 stands for a cover or title with no ViewGroup parent.
            Integer coverIndex;
            if (group != null) {
                coverIndex = group.indexOfChild(coverFrame);
            } else {
                coverIndex = -1;
            }

            parent = title.getParent();
            if (parent instanceof ViewGroup) {
                group = (ViewGroup) parent;
            } else {
                group = null;
            }

            Integer titleIndex;
            if (group != null) {
                titleIndex = group.indexOfChild(title);
            } else {
                titleIndex = -1;
            }

            // True when the title's index in its parent is greater than the cover's index in the
            // cover's parent, e.g. cover 0 and title 1. It stays false when the title has no
            // ViewGroup parent.
            boolean titleBelowCover = false;
            parent = title.getParent();
            if (parent instanceof ViewGroup) {
                group = (ViewGroup) parent;
            } else {
                group = null;
            }

            if (group != null) {
                int titleChildIndex = group.indexOfChild(title);
                ViewParent coverParent = coverFrame.getParent();
                ViewGroup coverGroup = null;
                if (coverParent instanceof ViewGroup) {
                    coverGroup = (ViewGroup) coverParent;
                }
                if (titleChildIndex > (coverGroup != null ? coverGroup.indexOfChild(coverFrame) : -1)) {
                    titleBelowCover = true;
                }
            }

            // titleGap is title.getTop() minus coverFrame.getBottom(). Each value is relative to
            // its own parent, so it is a real gap only when both share one parent.
            logger.d("[Home][EmbyLibrary] focus gained -> containerScale=%.2f, coverScale=%.2f/%.2f, image=%dx%dpx, border=canvas_overlay_%ddp, borderVisible=%s, borderDebug={%s}, coverIndex=%d, titleIndex=%d, titleBelowCover=%s, container=%dx%dpx, cardSpec=%dx%ddp, titleTop=%d, coverBottom=%d, titleGap=%dpx, coverShown=%s", containerScale, coverScaleX, coverScaleY, imageWidth, imageHeight, borderDp, borderVisible, borderDebug, coverIndex, titleIndex, titleBelowCover, content.getWidth(), content.getHeight(), 320, 180, title.getTop(), coverFrame.getBottom(), title.getTop() - coverFrame.getBottom(), coverFrame.isShown());
        } else {
            TvFocusVisuals.applyCardFocusZ(card, false, "EmbyLibrary");

            coverFrame.animate().cancel();
            coverFrame.setScaleX(1.0F);
            coverFrame.setScaleY(1.0F);

            content.animate().cancel();
            // Shrinks back over the same 150 ms, starting from whatever scale the cancelled
            // animation reached.
            content.animate().scaleX(1.0F).scaleY(1.0F).setDuration(150L).start();

            coverImage.setForeground(null);

            // INVISIBLE hides the border but keeps its layout, so showing it again on focus
            // changes no sizes.
            border.setVisibility(View.INVISIBLE);

            timber.log.Timber.Forest logger = timber.log.Timber.Forest;
            // This records the result of the clear just above.
            Boolean foregroundCleared = coverImage.getForeground() == null;
            Boolean borderVisible = border.getVisibility() == View.VISIBLE;
            String borderDebug = border.describeSize();
            ViewParent parent = coverFrame.getParent();
            ViewGroup coverGroup;
            if (parent instanceof ViewGroup) {
                coverGroup = (ViewGroup) parent;
            } else {
                coverGroup = null;
            }

            Integer coverIndex;
            if (coverGroup != null) {
                coverIndex = coverGroup.indexOfChild(coverFrame);
            } else {
                coverIndex = -1;
            }

            ViewGroup titleGroup = null;
            parent = title.getParent();
            if (parent instanceof ViewGroup) {
                titleGroup = (ViewGroup) parent;
            }

            Integer titleIndex;
            if (titleGroup != null) {
                titleIndex = titleGroup.indexOfChild(title);
            } else {
                titleIndex = -1;
            }

            logger.d("[Home][EmbyLibrary] focus lost -> reset containerScale=1.0 coverScale=1.0, foregroundCleared=%s, borderVisible=%s, borderDebug={%s}, coverIndex=%d, titleIndex=%d, titleGap=%dpx", foregroundCleared, borderVisible, borderDebug, coverIndex, titleIndex, title.getTop() - coverFrame.getBottom());
        }

    }

}
