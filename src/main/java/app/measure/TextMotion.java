/*
 * Value type pairing an int mode with an animated flag; only two combinations are named, STATIC
 * (mode 2, not animated) and ANIMATED (mode 1, animated).
 */
package app.measure;

public final class TextMotion {
    public static final TextMotion ANIMATED;
    public static final TextMotion STATIC;
    public final boolean animated;
    public final int mode;

    static {
        TextMotion textMotion = new TextMotion(2, false);
        STATIC = textMotion;
        TextMotion textMotion2 = new TextMotion(1, true);
        ANIMATED = textMotion2;
    }

    public TextMotion(int mode, boolean animated) {
        this.mode = mode;
        this.animated = animated;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextMotion)) {
            return false;
        }
        TextMotion textMotion = (TextMotion) obj;
        return this.mode == textMotion.mode && this.animated == textMotion.animated;
    }

    public final int hashCode() {
        // The hash is 31 × mode plus Boolean.hashCode(animated).
        return Boolean.hashCode(this.animated) + (Integer.hashCode(this.mode) * 31);
    }

    public final String toString() {
        // Any other combination, e.g. mode 1 with animated false, prints as Invalid, though equals
        // and hashCode still treat it as an ordinary value.
        if (equals(STATIC)) {
            return "TextMotion.Static";
        }
        return equals(ANIMATED) ? "TextMotion.Animated" : "Invalid";
    }
}
