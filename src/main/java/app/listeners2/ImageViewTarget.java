/*
 * Shows media images in one ImageView and keeps an animatable drawable running only while the
 * target is in its started state. C and y flip the isStarted flag and re-sync the current drawable
 * through updateAnimation. Bind, show and hide all route to setDrawable, which converts the info,
 * stops the outgoing animation, swaps the image and then re-syncs. Equality and hashing follow the
 * wrapped view, so two targets over the same view compare equal.
 */
package app.listeners2;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.f_2;
import androidx.lifecycle.y_2;

import image.DrawableResult;
import image.MediaProgressInfo;

import kotlin.jvm.internal.Intrinsics;

import app.ui2.ItemView;

public final class ImageViewTarget implements ViewHolder, ItemView, f_2 {
    /**
     * Starts false, so a drawable set before C is called stays stopped until then.
     */
    public boolean isStarted;
    public final ImageView imageView;

    public ImageViewTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * Sets the started flag, then starts any animatable drawable already on screen.
     */
    @Override
    public final void C(y_2 owner) {
        this.isStarted = true;
        updateAnimation();
    }

    // Starts or stops the current drawable if it is animatable.
    public final void updateAnimation() {
        Drawable drawable = this.imageView.getDrawable();
        Animatable animatable = drawable instanceof Animatable ? (Animatable) drawable : null;
        if (animatable != null) {
            if (this.isStarted) {
                animatable.start();
            } else {
                animatable.stop();
            }
        }
    }

    public final void setDrawable(MediaProgressInfo mediaProgressInfo) {
        // A null info clears the image; otherwise DrawableResult.toDrawable builds the drawable
        // with the view's resources.
        Drawable newDrawable = mediaProgressInfo != null ? DrawableResult.toDrawable(mediaProgressInfo, this.imageView.getResources()) : null;
        Drawable drawable = this.imageView.getDrawable();
        Animatable animatable = drawable instanceof Animatable ? (Animatable) drawable : null;
        // The outgoing drawable is stopped first because updateAnimation below only sees the new
        // one; without this the replaced animation could keep running.
        if (animatable != null) {
            animatable.stop();
        }
        this.imageView.setImageDrawable(newDrawable);
        // Starts the new drawable if isStarted is set, or stops it if not.
        updateAnimation();
    }

    @Override
    public final View getView() {
        return this.imageView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageViewTarget)) {
            return false;
        }
        ImageViewTarget imageViewTarget = (ImageViewTarget) obj;
        if (!Intrinsics.areEqual(this.imageView, imageViewTarget.imageView)) {
            return false;
        }
        return true;
    }

    @Override
    public final void onBind(MediaProgressInfo mediaProgressInfo) {
        setDrawable(mediaProgressInfo);
    }

    /**
     * Hiding does not clear the image by itself; whatever info is passed, including null, replaces
     * the drawable the same way bind and show do.
     */
    @Override
    public final void onHide(MediaProgressInfo mediaProgressInfo) {
        setDrawable(mediaProgressInfo);
    }

    @Override
    public final int hashCode() {
        return this.imageView.hashCode();
    }

    @Override
    public final Drawable getDrawable() {
        return this.imageView.getDrawable();
    }

    @Override
    public final void onShow(MediaProgressInfo mediaProgressInfo) {
        setDrawable(mediaProgressInfo);
    }

    @Override
    public final String toString() {
        return "ImageViewTarget(view=" + this.imageView + ")";
    }

    /**
     * Clears the started flag and stops any animatable drawable currently shown.
     */
    @Override
    public final void y(y_2 owner) {
        this.isStarted = false;
        updateAnimation();
    }
}
