/*
 * Holds a poster image size in dp and a flag for whether the container limited it. Instances are
 * compared and hashed by all three fields, so two with the same values are interchangeable as hash
 * keys.
 */
package app.tv.layout;


public final class PosterSize {
    public final int imageWidthDp;
    public final int imageHeightDp;
    public final boolean limitedByContainer;

    public PosterSize(int imageWidthDp, int imageHeightDp, boolean limitedByContainer) {
        this.imageWidthDp = imageWidthDp;
        this.imageHeightDp = imageHeightDp;
        this.limitedByContainer = limitedByContainer;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PosterSize)) {
            return false;
        }
        PosterSize posterSize = (PosterSize) obj;
        if (this.imageWidthDp != posterSize.imageWidthDp) {
            return false;
        }
        if (this.imageHeightDp != posterSize.imageHeightDp) {
            return false;
        }
        return this.limitedByContainer == posterSize.limitedByContainer;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (width × 31 + height) × 31 + flag hash. For 160x240 unlimited
        // this gives (160 × 31 + 240) × 31 + 1237 = 162437, since false hashes to 1237.
        return Boolean.hashCode(this.limitedByContainer) + ((Integer.hashCode(this.imageWidthDp) * 31 + Integer.hashCode(this.imageHeightDp)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PosterSize(imageWidthDp=").append(this.imageWidthDp).append(", imageHeightDp=").append(this.imageHeightDp).append(", limitedByContainer=");
        builder.append(this.limitedByContainer);
        builder.append(")");
        return builder.toString();
    }
}
