/*
 * Immutable top and bottom float pair, compared and hashed by value.
 */
package app.mitenex;

public final class MiteNexLetterbox {
    public final float top;
    public final float bottom;

    public MiteNexLetterbox(float top, float bottom) {
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MiteNexLetterbox)) {
            return false;
        }
        MiteNexLetterbox other = (MiteNexLetterbox) o;
        // Float.compare treats NaN as equal to NaN and tells -0.0f from 0.0f, so equals stays
        // consistent with the bit-based Float.hashCode.
        if (Float.compare(top, other.top) != 0) {
            return false;
        }
        return Float.compare(bottom, other.bottom) == 0;
    }

    @Override
    public final int hashCode() {
        // Only top is scaled by 31, so (1, 2) and (2, 1) usually hash differently.
        int hash = Float.hashCode(top) * 31;
        return Float.hashCode(bottom) + hash;
    }

    @Override
    public final String toString() {
        return "MiteNexLetterbox(top=" + top + ", bottom=" + bottom + ")";
    }
}
