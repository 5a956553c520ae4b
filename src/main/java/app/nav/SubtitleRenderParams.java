/*
 * Immutable set of subtitle rendering values: three packed int colors for foreground, background
 * and edge, plus text size and bottom padding given as fractions. equals compares only these five
 * fields, while hashCode and toString also include the constant window color and edge type.
 */
package app.nav;

public final class SubtitleRenderParams {
    public final int foregroundColor;
    public final int backgroundColor;
    public final int edgeColor;
    public final float textSizeFraction;
    public final float bottomPaddingFraction;

    /**
     * Argument order differs from field order: the two fractions come first, then foreground,
     * background and edge colors. Swapping positional arguments would compile silently.
     */
    public SubtitleRenderParams(float textSizeFraction, float bottomPaddingFraction, int foregroundColor, int backgroundColor, int edgeColor) {
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.edgeColor = edgeColor;
        this.textSizeFraction = textSizeFraction;
        this.bottomPaddingFraction = bottomPaddingFraction;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubtitleRenderParams)) {
            return false;
        }
        SubtitleRenderParams subtitleRenderParams = (SubtitleRenderParams) other;
        // The colors are compared as raw ints. Float.compare makes NaN fractions equal to each
        // other and keeps 0.0 distinct from -0.0, in line with Float.hashCode.
        if (this.foregroundColor != subtitleRenderParams.foregroundColor || this.backgroundColor != subtitleRenderParams.backgroundColor || this.edgeColor != subtitleRenderParams.edgeColor || Float.compare(this.textSizeFraction, subtitleRenderParams.textSizeFraction) != 0 || Float.compare(this.bottomPaddingFraction, subtitleRenderParams.bottomPaddingFraction) != 0) {
            return false;
        }
        return true;
    }

    // The window color (0) and edge type (1) are fixed and take part in the hash.
    @Override
    public final int hashCode() {
        // The chain mixes in foreground, background, 0, 1, edge color and text size, multiplying
        // by 31 at each step, then adds bottom padding last. Changing the constants changes hashes
        // but not equality.
        return Float.hashCode(this.bottomPaddingFraction) + (((((((((Integer.hashCode(this.foregroundColor) * 31) + Integer.hashCode(this.backgroundColor)) * 31) + Integer.hashCode(0)) * 31) + Integer.hashCode(1)) * 31) + Integer.hashCode(this.edgeColor)) * 31 + Float.hashCode(this.textSizeFraction)) * 31;
    }

    @Override
    public final String toString() {
        // Prints the same fixed windowColor and edgeType values that hashCode folds in.
        StringBuilder sbStartDescription = new StringBuilder("SubtitleRenderParams(foregroundColor=").append(this.foregroundColor).append(", backgroundColor=").append(this.backgroundColor).append(", windowColor=0, edgeType=1, edgeColor=");
        sbStartDescription.append(this.edgeColor);
        sbStartDescription.append(", textSizeFraction=");
        sbStartDescription.append(this.textSizeFraction);
        sbStartDescription.append(", bottomPaddingFraction=");
        sbStartDescription.append(this.bottomPaddingFraction);
        sbStartDescription.append(")");
        return sbStartDescription.toString();
    }
}
