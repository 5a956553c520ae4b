/*
 * Adapts any Drawable to ImageSize as a non-shareable image. Size queries go through
 * DrawableSizes, and drawing is left to the drawable itself.
 */
package app.media.image;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import app.drawables.DrawableSizes;
import kotlin.jvm.internal.Intrinsics;

public final class DrawableImage implements ImageSize {
    public final Drawable drawable;

    public DrawableImage(Drawable drawable) {
        this.drawable = drawable;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawableImage)) {
            return false;
        }
        return Intrinsics.areEqual(this.drawable, ((DrawableImage) obj).drawable);
    }

    public final int hashCode() {
        // The hash is 31 times the drawable's hash plus Boolean.hashCode(false), which is 1237.
        return Boolean.hashCode(false) + (this.drawable.hashCode() * 31);
    }

    public final String toString() {
        return "DrawableImage(drawable=" + this.drawable + ", shareable=false)";
    }

    @Override
    public final long sizeInBytes() {
        Drawable drawable = this.drawable;
        // Without a SizedDrawable, the estimate is four bytes per pixel, computed in long so large
        // sizes cannot overflow int; for example, 100 by 50 gives 20000.
        long size = drawable instanceof SizedDrawable ? ((SizedDrawable) drawable).sizeInBytes() : ((long) DrawableSizes.width(drawable)) * 4 * ((long) DrawableSizes.height(drawable));
        // A negative product is clamped to 0; for example, width -1 with height 50 gives -200,
        // which becomes 0.
        return size >= 0 ? size : 0;
    }

    @Override
    public final int height() {
        return DrawableSizes.height(this.drawable);
    }

    @Override
    public final int width() {
        return DrawableSizes.width(this.drawable);
    }

    @Override
    public final boolean isShareable() {
        return false;
    }

    @Override
    public final void draw(Canvas canvas) {
        this.drawable.draw(canvas);
    }
}
