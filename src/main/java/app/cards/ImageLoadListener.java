/*
 * Image-load callbacks for a hero logo that act only if the target holder still shows the same
 * title, carries the same load token and is ready, so a late result for a holder that has moved on
 * is ignored. Each of the three callbacks has its own holder, tag and token captured at
 * construction. onPrepare sets or clears the logo drawable, onBind hides the logo and shows the
 * text title, and onUnbind shows the loaded logo, cross-fading from the title when it is visible.
 */
package app.cards;

import android.view.View;
import android.widget.ImageView;

import app.imageview.SelectionCallbacks;
import app.media.image.ImageSize;
import app.media.image.ImageUtils;
import app.player2.SwitchRunnable;
import runtime.Checks;

public final class ImageLoadListener implements SelectionCallbacks {
    public final HeroViewHolder primaryHolder;
    public final String primaryTag;
    public final long primaryToken;
    public final HeroViewHolder placeholderHolder;
    public final String placeholderTag;
    public final long placeholderToken;
    public final HeroViewHolder secondaryHolder;
    public final String secondaryTag;
    public final long secondaryToken;

    /**
     * Each holder, tag and token triple is the snapshot one callback compares against when it
     * fires.
     */
    public ImageLoadListener(HeroViewHolder holder, String primaryTag, long primaryToken, HeroViewHolder heroViewHolder, String placeholderTag, long placeholderToken, HeroViewHolder heroViewHolder2, String secondaryTag, long secondaryToken, HomeHeroPresenter homeHeroPresenter) {
        this.primaryHolder = holder;
        this.primaryTag = primaryTag;
        this.primaryToken = primaryToken;
        this.placeholderHolder = heroViewHolder;
        this.placeholderTag = placeholderTag;
        this.placeholderToken = placeholderToken;
        this.secondaryHolder = heroViewHolder2;
        this.secondaryTag = secondaryTag;
        this.secondaryToken = secondaryToken;
    }

    @Override // app.imageview.SelectionCallbacks
    public final void onPrepare(ImageSize imageSize) {
        if (Checks.areEqual(this.primaryHolder.lastTitle, this.primaryTag) && this.primaryHolder.loadToken == this.primaryToken && true == this.primaryHolder.isReady) {
            HeroViewHolder heroViewHolder = this.primaryHolder;
            ImageView imageView = heroViewHolder.heroLogo;
            // A null size clears the logo rather than leaving an older image in place.
            imageView.setImageDrawable(imageSize != null ? ImageUtils.toDrawable(imageSize, imageView.getResources()) : null);
        }
    }

    @Override // app.imageview.SelectionCallbacks
    public final void onBind(ImageSize imageSize) {
        // Visibility values 8 and 0 are View.GONE and View.VISIBLE, so this falls back from the
        // logo to the text title.
        if (Checks.areEqual(this.placeholderHolder.lastTitle, this.placeholderTag) && this.placeholderHolder.loadToken == this.placeholderToken && true == this.placeholderHolder.isReady) {
            HeroViewHolder heroViewHolder = this.placeholderHolder;
            ImageView imageView = heroViewHolder.heroLogo;
            imageView.setImageDrawable(null);
            imageView.setVisibility(8);
            heroViewHolder.heroTitle.setVisibility(0);
        }
    }

    @Override // app.imageview.SelectionCallbacks
    public final void onUnbind(ImageSize selection) {
        if (Checks.areEqual(this.secondaryHolder.lastTitle, this.secondaryTag) && this.secondaryHolder.loadToken == this.secondaryToken && true == this.secondaryHolder.isReady) {
            HeroViewHolder holder = this.secondaryHolder;
            ImageView imageView = holder.heroLogo;
            // Both animators are cancelled first, so a fade still running from an earlier load
            // cannot fight the new one or its end action.
            imageView.setImageDrawable(ImageUtils.toDrawable(selection, imageView.getResources()));
            imageView.animate().cancel();
            View view = holder.heroTitle;
            view.animate().cancel();
            // Cross-fade from the title to the logo when the title is currently shown
            if (!holder.isBound && view.getVisibility() == 0) {
                imageView.setAlpha(0.0f);
                imageView.setVisibility(0);
                imageView.animate().alpha(1.0f).setDuration(300L).start();
                view.animate().alpha(0.0f).setDuration(300L).withEndAction(new SwitchRunnable(13, holder)).start();
                return;
            }
            // If the holder is bound or the title is already hidden, the logo appears at full
            // opacity at once and the title is removed without animation.
            imageView.setAlpha(1.0f);
            imageView.setVisibility(0);
            view.setVisibility(8);
        }
    }
}
