/*
 * Bitmap paired with left and top float coordinates, compared and hashed over all three values.
 */
package danmaku;

import android.graphics.Bitmap;
import kotlin.jvm.internal.Intrinsics;

public final class Raster {
    public final Bitmap bitmap;
    public final float left;
    public final float top;

    public Raster(Bitmap bitmap, float left, float top) {
        this.bitmap = bitmap;
        this.left = left;
        this.top = top;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Raster)) {
            return false;
        }
        Raster raster = (Raster) obj;
        if (!Intrinsics.areEqual(this.bitmap, raster.bitmap)) {
            return false;
        }
        // Float.compare makes NaN coordinates equal to each other and keeps 0.0 and -0.0 distinct,
        // which matches Float.hashCode.
        if (Float.compare(this.left, raster.left) != 0) {
            return false;
        }
        return Float.compare(this.top, raster.top) == 0;
    }

    public final int hashCode() {
        // Equals (bitmap*31 + left)*31 + top.
        return Float.hashCode(this.top) + ((this.bitmap.hashCode() * 31) + Float.hashCode(this.left)) * 31;
    }

    public final String toString() {
        return "Raster(bitmap=" + this.bitmap + ", left=" + this.left + ", top=" + this.top + ")";
    }
}
