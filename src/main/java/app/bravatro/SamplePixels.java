/*
 * Carries one captured frame as ARGB ints, along with the bitmap width and height and the sample
 * height, frame top and frame height that were in force at capture. PixelCopyListener builds it
 * when a copy succeeds. It has field-wise equals, hashCode and toString.
 */
package app.bravatro;

import java.util.Arrays;

import descriptors.Utils;
import app.util.HashUtil;

import kotlin.jvm.internal.Intrinsics;

public final class SamplePixels {
    public final int[] pixels;
    public final int width;
    public final int height;
    public final float sampleHeight;
    public final float frameTop;
    public final float frameHeight;

    public SamplePixels(int[] pixels, int width, int height, float sampleHeight, float frameTop, float frameHeight) {
        this.pixels = pixels;
        this.width = width;
        this.height = height;
        this.sampleHeight = sampleHeight;
        this.frameTop = frameTop;
        this.frameHeight = frameHeight;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SamplePixels)) return false;
        SamplePixels samplePixels = (SamplePixels) other;
        // Intrinsics.areEqual calls the array's own equals, which compares references. Two samples
        // with identical pixels in separate arrays are therefore unequal.
        return Intrinsics.areEqual(this.pixels, samplePixels.pixels) && this.width == samplePixels.width && this.height == samplePixels.height && Float.compare(this.sampleHeight, samplePixels.sampleHeight) == 0 && Float.compare(this.frameTop, samplePixels.frameTop) == 0 && Float.compare(this.frameHeight, samplePixels.frameHeight) == 0;
    }

    public final int hashCode() {
        // The pixels are hashed by content, so equal samples, which share one array, always get
        // equal hashes.
        int h = Arrays.hashCode(this.pixels);
        // Folds width, height, sampleHeight and frameTop into the running hash in order, giving
        // each helper a multiplier of 31, then adds frameHeight's hash.
        return Float.hashCode(this.frameHeight) + Utils.hashFloatInt(this.frameTop, Utils.hashFloatInt(this.sampleHeight, HashUtil.hashInt(this.height, HashUtil.hashInt(this.width, h * 31, 31), 31), 31), 31);
    }

    public final String toString() {
        // The whole pixel array is printed, so a 100x50 sample adds 5000 numbers to the string.
        String s = Arrays.toString(this.pixels);
        int i = this.width;
        int i2 = this.height;
        float f = this.sampleHeight;
        float f2 = this.frameTop;
        float f3 = this.frameHeight;
        StringBuilder sb = new StringBuilder("SamplePixels(pixels=");
        sb.append(s);
        sb.append(", width=");
        sb.append(i);
        sb.append(", height=");
        sb.append(i2);
        sb.append(", sampleHeight=");
        sb.append(f);
        sb.append(", frameTop=");
        sb.append(f2);
        sb.append(", frameHeight=");
        sb.append(f3);
        sb.append(")");
        return sb.toString();
    }
}
