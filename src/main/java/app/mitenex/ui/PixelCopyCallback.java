/*
 * Completion listener for a PixelCopy into a bitmap. On success, while the waiting coroutine is
 * still active, it copies every pixel out, recycles the bitmap and resumes with a SamplePixels
 * that also carries the sample height, sample top and the current frame height. In any other case
 * it recycles the bitmap and resumes with null, but only if the coroutine is still active. The
 * bitmap is recycled on every path, so no caller may touch it after the copy finishes.
 */
package app.mitenex.ui;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import kotlinx.coroutines.CancellableContinuation;

import app.hero.trailer.MiteNexFraming;

public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
    public final CancellableContinuation continuation;
    public final Bitmap bitmap;
    public final int sampleHeight;
    public final float sampleTop;
    public final MiteNexFraming framing;

    public PixelCopyCallback(final CancellableContinuation continuation, final Bitmap bitmap, final int sampleHeightLocal, final float sampleTopLocal, final MiteNexFraming miteNexFraming) {
        this.continuation = continuation;
        this.bitmap = bitmap;
        this.sampleHeight = sampleHeightLocal;
        this.sampleTop = sampleTopLocal;
        this.framing = miteNexFraming;
    }

    @Override
    public final void onPixelCopyFinished(final int n) {
        final CancellableContinuation continuation = this.continuation;
        final Bitmap bitmap = this.bitmap;
        // 0 is PixelCopy.SUCCESS. A coroutine that is no longer active skips reading the pixels.
        if (n == 0 && continuation.isActive()) {
            final int width = bitmap.getWidth();
            // Row-major ARGB, one int per pixel, with a stride equal to the width.
            final int[] array = new int[bitmap.getHeight() * width];
            bitmap.getPixels(array, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            final int width2 = bitmap.getWidth();
            final int height = bitmap.getHeight();
            // Recycled only after getPixels, so the array keeps its own copy.
            bitmap.recycle();
            final float sampleHeight = this.sampleHeight;
            final float frameHeight = this.framing.frameHeight;
            final float sampleTop = this.sampleTop;
            // sampleTop is stored in the frameTop slot of SamplePixels.
            continuation.resumeWith(new SamplePixels(array, width2, height, sampleHeight, sampleTop, frameHeight));
            return;
        }
        bitmap.recycle();
        if (continuation.isActive()) {
            // Null tells the waiting caller that no pixels were captured.
            continuation.resumeWith(null);
        }
    }
}
