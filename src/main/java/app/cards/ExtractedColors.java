/*
 * Immutable value holder for a set of extracted palette colours plus a luminance figure. The
 * constructor sets four nullable Integer colours, an int dominant colour and a nullable Float
 * once. equals, hashCode and toString cover the same six fields, and the latter two also include a
 * constant false for isApproximate.
 */
package app.cards;

import kotlin.jvm.internal.Intrinsics;

public final class ExtractedColors {
    public final Integer vibrant;
    public final Integer vibrantDark;
    public final Integer muted;
    public final Integer mutedDark;
    public final int dominant;
    public final Float zoneLuminanceP90;

    public boolean equals(Object obj) {
        if (obj instanceof ExtractedColors) {
            ExtractedColors extractedColors = (ExtractedColors) obj;
            // Nullable fields are compared with areEqual, so two nulls count as equal; dominant is
            // a primitive and is compared with !=.
            if (!Intrinsics.areEqual(this.vibrant, extractedColors.vibrant) || !Intrinsics.areEqual(this.vibrantDark, extractedColors.vibrantDark) || !Intrinsics.areEqual(this.muted, extractedColors.muted) || !Intrinsics.areEqual(this.mutedDark, extractedColors.mutedDark) || this.dominant != extractedColors.dominant || !Intrinsics.areEqual(this.zoneLuminanceP90, extractedColors.zoneLuminanceP90)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        // isApproximate is always false and hashed as such
        int combined = ((((((((this.vibrant != null ? this.vibrant.hashCode() : 0) * 31 + (this.vibrantDark != null ? this.vibrantDark.hashCode() : 0)) * 31 + (this.muted != null ? this.muted.hashCode() : 0)) * 31 + (this.mutedDark != null ? this.mutedDark.hashCode() : 0)) * 31) + Integer.hashCode(this.dominant)) * 31) + Boolean.hashCode(false)) * 31;
        return combined + (this.zoneLuminanceP90 != null ? this.zoneLuminanceP90.hashCode() : 0);
    }

    public String toString() {
        // isApproximate is written as literal text because the class stores no such field.
        return "ExtractedColors(vibrant=" + this.vibrant + ", vibrantDark=" + this.vibrantDark + ", muted=" + this.muted + ", mutedDark=" + this.mutedDark + ", dominant=" + this.dominant + ", isApproximate=false, zoneLuminanceP90=" + this.zoneLuminanceP90 + ")";
    }

    public ExtractedColors(Integer vibrant, Integer vibrantDark, Integer muted, Integer mutedDark, int dominant, Float zoneLuminanceP90) {
        this.vibrant = vibrant;
        this.vibrantDark = vibrantDark;
        this.muted = muted;
        this.mutedDark = mutedDark;
        this.dominant = dominant;
        this.zoneLuminanceP90 = zoneLuminanceP90;
    }
}
