/*
 * Pairs a width and a height, each a SegmentSettingLambdaMaker, as an immutable value. ORIGINAL
 * puts OriginalSize.INSTANCE on both sides and is shared as a single constant. Equality requires
 * both sides to match, and the hash combines them in order, so swapping width and height usually
 * changes it.
 */
package image.size;

import kotlin.jvm.internal.Intrinsics;

/**
 * @param width The desired width [SegmentSettingLambdaMaker].
 * @param height The desired height [SegmentSettingLambdaMaker].
 */
public final class CornerTreatments {

    public final SegmentSettingLambdaMaker width;

    public final SegmentSettingLambdaMaker height;

    public static final CornerTreatments ORIGINAL = new CornerTreatments(OriginalSize.INSTANCE, OriginalSize.INSTANCE);

    public CornerTreatments(SegmentSettingLambdaMaker width, SegmentSettingLambdaMaker height) {
        super();
        this.width = width;
        this.height = height;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CornerTreatments)) {
            return false;
        } else if (!Intrinsics.areEqual(this.width, ((CornerTreatments) other).width)) {
            return false;
        } else if (!Intrinsics.areEqual(this.height, ((CornerTreatments) other).height)) {
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        int result = this.width.hashCode();
        // For example, width hash 2 and height hash 5 give 2 * 31 + 5 = 67, while swapped they
        // give 5 * 31 + 2 = 157.
        result = (result * 31) + this.height.hashCode();
        return result;
    }

    public String toString() {
        return "Size(width=" + this.width + ", height=" + this.height + ')';
    }
}
