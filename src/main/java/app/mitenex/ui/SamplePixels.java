/*
 * Immutable result of one pixel capture: the ARGB pixels with their width and height, plus the
 * sample height, frame top and frame height used to map rows back onto the scaled player.
 * PixelCopyCallback builds it, and pixels.length equals width times height there.
 */
package app.mitenex.ui;

import java.util.Arrays;


import kotlin.jvm.internal.Intrinsics;

public final class SamplePixels {
    public final float frameHeight;
    public final float frameTop;
    public final int height;
    public final int[] pixels;
    public final float sampleHeight;
    public final int width;

    public SamplePixels(
             final int[] pixels,
             final int width,
             final int height,
             final float sampleHeight,
             final float frameTop,
             final float frameHeight
    ) {
        this.pixels = pixels;
        this.width = width;
        this.height = height;
        this.sampleHeight = sampleHeight;
        this.frameTop = frameTop;
        this.frameHeight = frameHeight;
    }

    public boolean equals(
         final Object o
    ) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SamplePixels)) {
            return false;
        }
        // Arrays are compared by reference here, so two captures with the same content are only
        // equal if they share the array.
        if (!Intrinsics.areEqual(this.pixels, ((SamplePixels) o).pixels)) {
            return false;
        }
        if (this.width != ((SamplePixels) o).width) {
            return false;
        }
        if (this.height != ((SamplePixels) o).height) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
        if (Float.compare(this.sampleHeight, ((SamplePixels) o).sampleHeight) != 0) {
            return false;
        }
        if (Float.compare(this.frameTop, ((SamplePixels) o).frameTop) != 0) {
            return false;
        }
        return Float.compare(this.frameHeight, ((SamplePixels) o).frameHeight) == 0;
    }

    public int hashCode() {
        // Hashing is by array content; this stays consistent with equals, because the same array
        // always gives the same content hash.
        final int n = Arrays.hashCode(this.pixels) * 31;
        final int n2 = (n + Integer.hashCode(this.width)) * 31;
        final int n3 = (n2 + Integer.hashCode(this.height)) * 31;
        final int n4 = (n3 + Float.hashCode(this.sampleHeight)) * 31;
        final int n5 = (n4 + Float.hashCode(this.frameTop)) * 31;
        return Float.hashCode(this.frameHeight) + n5;
    }

    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("SamplePixels(pixels=");
        // Prints every pixel, so the text grows with width times height.
        sb.append(Arrays.toString(this.pixels));
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", sampleHeight=");
        sb.append(this.sampleHeight);
        sb.append(", frameTop=");
        sb.append(this.frameTop);
        sb.append(", frameHeight=");
        sb.append(this.frameHeight);
        sb.append(")");
        return sb.toString();
    }
}
