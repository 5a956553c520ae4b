/*
 * An immutable value holding a poster image size in dp and a flag for whether a container limited
 * it; equals and hashCode use all three fields, so two equal sizes act as the same key in the
 * poster size cache or in any map or set.
 */
package app.tvui;



public final class PosterSize {
    public final int imageHeightDp;
    public final int imageWidthDp;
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
        PosterSize other = (PosterSize) obj;
        if (this.imageWidthDp != other.imageWidthDp) {
             return false;
        }
        if (this.imageHeightDp != other.imageHeightDp) {
             return false;
        }
        return this.limitedByContainer == other.limitedByContainer;
    }

    @Override
    public final int hashCode() {
        // Equals ((w * 31 + h) * 31) + the flag's hash, which is 1231 for true and 1237 for false;
        // 160x240 unlimited gives (4960 + 240) * 31 + 1237 = 162437.
        return Boolean.hashCode(this.limitedByContainer) + (Integer.hashCode(this.imageWidthDp) * 31 + Integer.hashCode(this.imageHeightDp)) * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("PosterSize(imageWidthDp=").append(this.imageWidthDp).append(", imageHeightDp=").append(this.imageHeightDp).append(", limitedByContainer=").append(this.limitedByContainer).append(")").toString();
    }
}
