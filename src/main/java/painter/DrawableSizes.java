/*
 * Packs a drawable's intrinsic width and height as two floats in one long, with width in the high
 * 32 bits and height in the low 32 bits. It also holds the lazily created Handler that
 * DrawableCallbackAdapter uses for scheduling.
 */
package painter;

import android.graphics.drawable.Drawable;

import app.solbelix.RequestFactory;

import functions.LazyProvider;

import lazy.ThreadMode;

public abstract class DrawableSizes {
    /**
     * Created on first use; DrawableCallbackAdapter casts it to Lazy2 and casts its value to
     * Handler.
     */
    public static final Object intrinsicSizeLazy = LazyProvider.lazy(ThreadMode.NONE, new RequestFactory(23));

    public static final long packIntrinsicSize(Drawable drawable) {
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            // A 24x48 drawable stores the bits of 24f above the bits of 48f. The mask keeps sign
            // extension of the height bits from overwriting the width half.
            return (((long) Float.floatToRawIntBits((float) drawable.getIntrinsicWidth())) << 32) | (((long) Float.floatToRawIntBits((float) drawable.getIntrinsicHeight())) & 4294967295L);
        }
        // Both packed halves hold Float.NaN: the size is unspecified.
        return 9205357640488583168L;
    }
}
