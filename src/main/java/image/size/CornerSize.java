/*
 * Holds a fixed pixel count as a value object. Equality and hash depend only on px, so two
 * instances with the same count compare equal. requirePositive is a separate static check that the
 * constructor does not run.
 */
package image.size;

/**
 * A [SegmentSettingLambdaMaker] that sets a dimension to an exact number of pixels.
 */
public final class CornerSize implements SegmentSettingLambdaMaker {

    public final int px;

    public CornerSize(int px) {
        this.px = px;
    }

    public static void requirePositive(int px) {
        // Zero counts as invalid too: px 0 throws, px 1 passes.
        if (px <= 0) {
            throw new IllegalArgumentException("px must be > 0.");
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CornerSize)) {
            return false;
        } else if (this.px != ((CornerSize) other).px) {
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        return Integer.hashCode(this.px);
    }

    public String toString() {
        return "Pixels(px=" + this.px + ')';
    }
}
