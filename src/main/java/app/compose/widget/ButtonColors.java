package app.compose.widget;

import y1.u_2;

/**
 * Represents color configuration for button states.
 *
 * <p>Holds the container and content colors for the normal, focused and disabled states.
 */
public final class ButtonColors {
    /**
     * All six colors are compared with u_2.c in equals and formatted with u_2.i in toString. A new
     * color field must be added to both, and to hashCode.
     */
    public final long containerColor;

    public final long contentColor;

    public final long focusedContainerColor;

    public final long focusedContentColor;

    public final long disabledContainerColor;

    public final long disabledContentColor;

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
        // Only the disabled colors come from the source. A null source throws here.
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
        if (this == other) {
            return true;
        } else if (other instanceof ButtonColors buttoncolors) {
            // Only another ButtonColors can be equal; a null or a different type returns false.
            // The colors are compared in field order, and the first mismatch ends the check.
            if (!u_2.c(this.containerColor, buttoncolors.containerColor)) {
                return false;
            } else if (!u_2.c(this.contentColor, buttoncolors.contentColor)) {
                return false;
            } else if (!u_2.c(this.focusedContainerColor, buttoncolors.focusedContainerColor)) {
                return false;
            } else if (!u_2.c(this.focusedContentColor, buttoncolors.focusedContentColor)) {
                return false;
            } else if (!u_2.c(this.disabledContainerColor, buttoncolors.disabledContainerColor)) {
                return false;
            } else {
                return u_2.c(this.disabledContentColor, buttoncolors.disabledContentColor);
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int j = u_2.j;
        // The hash covers the same six colors that equals compares. containerColor goes in first,
        // and disabledContentColor is added last outside the nested calls.
        return Long.hashCode(this.disabledContentColor)
                + k2.a_2.e(
                        k2.a_2.e(
                                k2.a_2.e(
                                        k2.a_2.e(
                                                Long.hashCode(this.containerColor) * 31,
                                                31,
                                                this.contentColor),
                                        31,
                                        this.focusedContainerColor),
                                31,
                                this.focusedContentColor),
                        31,
                        this.disabledContainerColor);
    }

    @Override
    public final String toString() {
        // The colors appear in the text in constructor order, each formatted by u_2.i.
        final String s = u_2.i(this.containerColor);
        final String s2 = u_2.i(this.contentColor);
        final String s3 = u_2.i(this.focusedContainerColor);
        final String s4 = u_2.i(this.focusedContentColor);
        final String s5 = u_2.i(this.disabledContainerColor);
        String s6 = u_2.i(this.disabledContentColor);
        StringBuilder stringBuilder =
                a4.c_2.q(
                        "ButtonColors(containerColor=",
                        s,
                        ", contentColor=",
                        s2,
                        ", focusedContainerColor=");
        a4.c_2.z(stringBuilder, s3, ", focusedContentColor=", s4, ", disabledContainerColor=");
        return k2.a_2.o(stringBuilder, s5, ", disabledContentColor=", s6, ")");
    }
}
