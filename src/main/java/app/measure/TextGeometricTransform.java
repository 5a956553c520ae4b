/*
 * Immutable pair of horizontal scale and skew, with NONE as the identity transform (scale 1, skew
 * 0); equality and hashing compare the two floats by value.
 */
package app.measure;

import descriptors.Utils;

public final class TextGeometricTransform {
    public static final TextGeometricTransform NONE;
    public final float scaleX;
    public final float skewX;

    static {
        TextGeometricTransform textGeometricTransform = new TextGeometricTransform(1.0f, 0.0f);
        NONE = textGeometricTransform;
    }

    public TextGeometricTransform(float scaleX, float skewX) {
        this.scaleX = scaleX;
        this.skewX = skewX;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TextGeometricTransform) {
            TextGeometricTransform textGeometricTransform = (TextGeometricTransform) obj;
            // Floats are compared with ==, so 0.0f and -0.0f count as equal, and an instance with
            // a NaN field matches only itself through the identity check.
            if (this.scaleX == textGeometricTransform.scaleX) {
                if (this.skewX == textGeometricTransform.skewX) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        // -0.0f == 0.0f is true, so the ternary maps -0.0f to 0.0f before hashing, which keeps
        // hashCode consistent with the == used in equals.
        int i = Float.hashCode(this.scaleX == 0.0f ? 0.0f : this.scaleX);
        return Float.hashCode(this.skewX == 0.0f ? 0.0f : this.skewX) + (i * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TextGeometricTransform(scaleX=");
        sb.append(this.scaleX);
        sb.append(", skewX=");
        return Utils.appendFloatChar(sb, this.skewX, ')');
    }
}
