package app.tvui;

import descriptors.Utils;

import uj.j_2;

/**
 * Value type whose equals covers all three fields. hashCode must use the same fields.
 */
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
        return Boolean.hashCode(this.limitedByContainer) + j_2.e(this.imageHeightDp, Integer.hashCode(this.imageWidthDp) * 31, 31);
    }

    @Override
    public final String toString() {
        return Utils.appendIntStrings("PosterSize(imageWidthDp=", ", imageHeightDp=", ", limitedByContainer=", this.imageWidthDp, this.imageHeightDp).append(this.limitedByContainer).append(")").toString();
    }
}
