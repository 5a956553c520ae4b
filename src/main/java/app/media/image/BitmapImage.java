/*
 * Wraps a Bitmap as an ImageSize that is always shareable. Width, height and drawing come straight
 * from the bitmap, and equality and hashing follow the wrapped bitmap.
 */
package app.media.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapImage implements ImageSize {
    public final Bitmap bitmap;

    public BitmapImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BitmapImage)) {
            return false;
        }
        return Intrinsics.areEqual(this.bitmap, ((BitmapImage) obj).bitmap);
    }

    public final int hashCode() {
        // The hash is 31 times the bitmap's hash plus Boolean.hashCode(true), which is 1231, so
        // the constant shareable flag shown by toString is folded in.
        return Boolean.hashCode(true) + (this.bitmap.hashCode() * 31);
    }

    public final String toString() {
        return "BitmapImage(bitmap=" + this.bitmap + ", shareable=true)";
    }

    @Override
    public final long sizeInBytes() {
        return androidx.media3.common.audio.e_2.h(this.bitmap);
    }

    @Override
    public final int height() {
        return this.bitmap.getHeight();
    }

    @Override
    public final int width() {
        return this.bitmap.getWidth();
    }

    @Override
    public final boolean isShareable() {
        return true;
    }

    @Override
    public final void draw(Canvas canvas) {
        // Draws at the canvas origin with no Paint, at the bitmap's own pixel size.
        canvas.drawBitmap(this.bitmap, 0.0f, 0.0f, null);
    }
}
