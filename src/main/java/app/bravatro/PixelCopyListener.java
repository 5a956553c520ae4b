/*
 * Completes a suspended PixelCopy request. On success, and only while the waiting continuation is
 * still active, it copies the bitmap into an int array and resumes the continuation with a
 * SamplePixels. That object carries the array, the bitmap size, the sample height, the frame top
 * and the current frame height. Any other outcome resumes with null if the continuation is still
 * active. The bitmap is recycled on every path, and always after its pixels are read.
 */
package app.bravatro;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import app.mitenex.MiteNexFraming;

import kotlinx.coroutines.CancellableContinuation;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final CancellableContinuation frame;
    public final Bitmap bitmap;
    public final int sampleHeight;
    public final float frameTop;
    public final MiteNexFraming framing;

    public PixelCopyListener(CancellableContinuation continuation, Bitmap bitmap, int sampleHeight, float frameTop, MiteNexFraming framing) {
        this.frame = continuation;
        this.bitmap = bitmap;
        this.sampleHeight = sampleHeight;
        this.frameTop = frameTop;
        this.framing = framing;
    }

    @Override
    public final void onPixelCopyFinished(int result) {
        CancellableContinuation continuation = this.frame;
        Bitmap bitmap = this.bitmap;
        // Result 0 is PixelCopy.SUCCESS. A cancelled continuation gets no result even when the
        // copy worked.
        if (result == 0 && continuation.isActive()) {
            // The row stride equals the width, so pixel (x, y) is at index y*width + x.
            int[] pixels = new int[bitmap.getHeight() * bitmap.getWidth()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            SamplePixels samplePixels = new SamplePixels(pixels, bitmap.getWidth(), bitmap.getHeight(), this.sampleHeight, this.frameTop, this.framing.frameHeight);
            bitmap.recycle();
            continuation.resumeWith(samplePixels);
        } else {
            bitmap.recycle();
            if (continuation.isActive()) {
                continuation.resumeWith(null);
            }
        }
    }
}
