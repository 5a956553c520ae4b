/*
 * Stores six packed colors as longs and gives them value semantics. copy builds a new instance
 * with four colors replaced. equals compares field by field through ComposeJava.colorEquals,
 * hashCode folds all six with a multiplier of 31, and toString lists them by name. All fields are
 * final, so a different color set always means a new object.
 */
package app.compose.widget;

import app.compose.ComposeJava;

/**
 * Represents color configuration for button states.
 *
 * <p>Holds the container and content colors for the normal, focused and disabled states.
 */
public final class ButtonColors {
    /**
     * All six colors are compared with Color.equals in equals and formatted with Color.toString in toString. A new
     * color field must be added to both, and to hashCode.
     */
    public final long containerColor;

    public final long contentColor;

    public final long focusedContainerColor;

    public final long focusedContentColor;

    public final long disabledContainerColor;

    public final long disabledContentColor;

    /**
     * The arguments are stored in the order given. All six are longs, so swapping two of them
     * still compiles and silently swaps the colors.
     */
    public ButtonColors(
            long $containercolor,
            long $contentcolor,
            long $focusedcontainercolor,
            long $focusedcontentcolor,
            long $disabledcontainercolor,
            long $disabledcontentcolor) {
        this.containerColor = $containercolor;
        this.contentColor = $contentcolor;
        this.focusedContainerColor = $focusedcontainercolor;
        this.focusedContentColor = $focusedcontentcolor;
        this.disabledContainerColor = $disabledcontainercolor;
        this.disabledContentColor = $disabledcontentcolor;
    }

    /**
     * Copies the given colors, replacing the normal and focused colors and keeping the disabled ones.
     */
    public static ButtonColors copy(
            ButtonColors colors,
            long containercolor,
            long contentcolor,
            long focusedcontainercolor,
            long focusedcontentcolor) {
        // colors must be non-null. It is read only for its two disabled colors; the other four
        // come from the arguments.
        long disabledcontainercolor = colors.disabledContainerColor;
        long disabledcontentcolor = colors.disabledContentColor;
        return new ButtonColors(
                containercolor,
                contentcolor,
                focusedcontainercolor,
                focusedcontentcolor,
                disabledcontainercolor,
                disabledcontentcolor);
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once. null, or any object that is not a ButtonColors,
        // fails the instanceof test and returns false.
        if (this == other) {
            return true;
        } else if (other instanceof ButtonColors buttoncolors) {
            // Fields are compared in constructor order, and the first mismatch returns false. When
            // the first five match, the last comparison alone decides the result.
            if (!ComposeJava.colorEquals(this.containerColor, buttoncolors.containerColor)) {
                return false;
            } else if (!ComposeJava.colorEquals(this.contentColor, buttoncolors.contentColor)) {
                return false;
            } else if (!ComposeJava.colorEquals(this.focusedContainerColor, buttoncolors.focusedContainerColor)) {
                return false;
            } else if (!ComposeJava.colorEquals(this.focusedContentColor, buttoncolors.focusedContentColor)) {
                return false;
            } else if (!ComposeJava.colorEquals(this.disabledContainerColor, buttoncolors.disabledContainerColor)) {
                return false;
            } else {
                return ComposeJava.colorEquals(this.disabledContentColor, buttoncolors.disabledContentColor);
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Worked example: if containerColor hashes to 1 and every other color to 0, the result is
        // 31^5 = 28629151. The disabledContentColor hash is added last, with no multiplier. The
        // int arithmetic wraps on overflow.
        return Long.hashCode(this.disabledContentColor)
                + ((((((((Long.hashCode(this.containerColor) * 31) + Long.hashCode(this.contentColor)) * 31) + Long.hashCode(this.focusedContainerColor)) * 31) + Long.hashCode(this.focusedContentColor)) * 31) + Long.hashCode(this.disabledContainerColor)) * 31;
    }

    @Override
    public final String toString() {
        // The colors appear in the text in constructor order, each formatted by Color.toString.
        final String s = ComposeJava.colorToString(this.containerColor);
        final String s2 = ComposeJava.colorToString(this.contentColor);
        final String s3 = ComposeJava.colorToString(this.focusedContainerColor);
        final String s4 = ComposeJava.colorToString(this.focusedContentColor);
        final String s5 = ComposeJava.colorToString(this.disabledContainerColor);
        String s6 = ComposeJava.colorToString(this.disabledContentColor);
        // The text takes the form ButtonColors(containerColor=…, …, disabledContentColor=…) and is
        // built across three chained append runs.
        StringBuilder stringBuilder =
                new StringBuilder("ButtonColors(containerColor=").append(s).append(", contentColor=").append(s2).append(", focusedContainerColor=");
        stringBuilder.append(s3).append(", focusedContentColor=").append(s4).append(", disabledContainerColor=");
        return stringBuilder.append(s5).append(", disabledContentColor=").append(s6).append(")").toString();
    }
}
