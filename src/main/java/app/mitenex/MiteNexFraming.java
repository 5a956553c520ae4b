/*
 * Immutable pair of floats, frame height and vertical offset, compared and hashed by value.
 */
package app.mitenex;

public final class MiteNexFraming {
    public final float frameHeight;
    public final float offsetY;

    public MiteNexFraming(float frameHeight, float offsetY) {
        this.frameHeight = frameHeight;
        this.offsetY = offsetY;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MiteNexFraming)) {
            return false;
        }
        MiteNexFraming other = (MiteNexFraming) o;
        // Float.compare rather than == makes NaN equal to itself and keeps 0.0f and -0.0f apart.
        if (Float.compare(frameHeight, other.frameHeight) != 0) {
            return false;
        }
        return Float.compare(offsetY, other.offsetY) == 0;
    }

    @Override
    public final int hashCode() {
        // Only frameHeight is scaled by 31, so swapping the two values generally changes the hash.
        int hash = Float.hashCode(frameHeight) * 31;
        return Float.hashCode(offsetY) + hash;
    }

    @Override
    public final String toString() {
        return "MiteNexFraming(frameHeight=" + frameHeight + ", offsetY=" + offsetY + ")";
    }
}
