/*
 * Binds image loads to one ImageView and keeps an animated drawable running only while the
 * observed lifecycle is started. The lifecycle callbacks set started and call updateAnimation.
 * onPrepare, onBind and onUnbind all go through setDrawable, which turns the ImageSize into a
 * Drawable, stops the outgoing animation, installs the new drawable, and then starts or stops it
 * to match started. Equality and hashing follow the wrapped view, so two targets for the same
 * ImageView are equal.
 */
package app.imageview;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.drawable.ViewSource;

import app.media.image.ImageSize;
import app.media.image.ImageUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * 图片视图目标
 */
public final class ImageViewTarget implements ViewProvider, ViewSource, DefaultLifecycleObserver {
    public final ImageView imageView;
    /**
     * Starts false, so a drawable set before onStart stays stopped until the lifecycle starts.
     */
    public boolean started;

    public ImageViewTarget(ImageView imageview) {
        imageView = imageview;
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        started = false;
        updateAnimation();
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        started = true;
        updateAnimation();
    }

    /**
     * Does nothing when the current drawable is null or not Animatable.
     */
    public final void updateAnimation() {
        Drawable drawable = imageView.getDrawable();
        Animatable animatable = drawable instanceof Animatable ? (Animatable) drawable : null;
        if (animatable == null) {
            return;
        }
        if (started) {
            animatable.start();
        } else {
            animatable.stop();
        }
    }

    public final void setDrawable(ImageSize imagesize) {
        ImageView imageview = imageView;
        // A null ImageSize clears the view.
        Drawable drawable = imagesize != null ? ImageUtils.toDrawable(imagesize, imageView.getResources()) : null;
        Drawable drawable2 = imageview.getDrawable();
        // The old drawable is stopped before it is replaced, so it does not go on animating once
        // it leaves the view.
        Animatable animatable = drawable2 instanceof Animatable ? (Animatable) drawable2 : null;
        if (animatable != null) {
            animatable.stop();
        }
        imageview.setImageDrawable(drawable);
        // Runs after setImageDrawable, so it starts or stops the new drawable, not the old one.
        updateAnimation();
    }

    @Override
    public final View getView() {
        return imageView;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ImageViewTarget)) {
            return false;
        }
        ImageViewTarget target = (ImageViewTarget) object;
        if (!Intrinsics.areEqual(imageView, target.imageView)) {
            return false;
        }
        return true;
    }

    @Override
    public final void onBind(ImageSize imagesize) {
        setDrawable(imagesize);
    }

    @Override
    public final int hashCode() {
        return imageView.hashCode();
    }
    /**
     * Unbinding installs whatever ImageSize is passed, so a null clears the view just as in
     * setDrawable.
     */
    @Override
    public final void onUnbind(ImageSize imagesize) {
        setDrawable(imagesize);
    }

    @Override
    public final Drawable getDrawable() {
        return imageView.getDrawable();
    }
    @Override
    public final void onPrepare(ImageSize image) {
        setDrawable(image);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ImageViewTarget(view=");
        sb.append(imageView);
        sb.append(')');
        return sb.toString();
    }
}
