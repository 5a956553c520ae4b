/*
 * An immutable set of six colors, each a packed long: a container color and a content color for
 * each of the normal, focused and disabled states. ButtonDefaults.colors builds it,
 * ButtonKt.Button hands it to AppUtils.ClickableItem, and copy derives a variant that keeps the
 * disabled pair. equals, hashCode and toString all cover the six values.
 */
package button;

import text.TextFormat;

import descriptors.Utils;

import y1.u_2;

public final class ButtonColors {
    public final long containerColor;
    public final long contentColor;
    public final long disabledContainerColor;
    public final long disabledContentColor;
    public final long focusedContainerColor;
    public final long focusedContentColor;

    /**
     * The parameter order (container, content, focused container, focused content, disabled
     * container, disabled content) differs from the field order, so calls must follow this
     * signature.
     */
    public ButtonColors(long containerColor, long contentColor, long focusedContainerColor, long focusedContentColor, long disabledContainerColor, long disabledContentColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.focusedContainerColor = focusedContainerColor;
        this.focusedContentColor = focusedContentColor;
        this.disabledContainerColor = disabledContainerColor;
        this.disabledContentColor = disabledContentColor;
    }

    /**
     * Replaces the normal and focused colors and copies only the disabled pair from buttonColors,
     * which must be non-null.
     */
    public static ButtonColors copy(ButtonColors buttonColors, long containerColor, long contentColor, long focusedContainerColor, long focusedContentColor) {
        return new ButtonColors(containerColor, contentColor, focusedContainerColor, focusedContentColor, buttonColors.disabledContainerColor, buttonColors.disabledContentColor);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ButtonColors)) {
            return false;
        }
        ButtonColors buttonColors = (ButtonColors) obj;
        // Each color is compared with u_2.c, not ==, in a fixed order, and the first mismatch
        // returns false.
        if (!u_2.c(this.containerColor, buttonColors.containerColor)) {
            return false;
        }
        if (!u_2.c(this.contentColor, buttonColors.contentColor)) {
            return false;
        }
        if (!u_2.c(this.focusedContainerColor, buttonColors.focusedContainerColor)) {
            return false;
        }
        if (!u_2.c(this.focusedContentColor, buttonColors.focusedContentColor)) {
            return false;
        }
        if (!u_2.c(this.disabledContainerColor, buttonColors.disabledContainerColor)) {
            return false;
        }
        if (!u_2.c(this.disabledContentColor, buttonColors.disabledContentColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = u_2.j;
        // Folds container, content, focused container, focused content and disabled container, in
        // that order, through Utils.mixHash with factor 31. The fold is seeded with
        // Long.hashCode(containerColor) * 31, and the disabled content hash is added last.
        int hash = Utils.mixHash(Utils.mixHash(Utils.mixHash(Utils.mixHash(Long.hashCode(this.containerColor) * 31, 31, this.contentColor), 31, this.focusedContainerColor), 31, this.focusedContentColor), 31, this.disabledContainerColor);
        return Long.hashCode(this.disabledContentColor) + hash;
    }

    @Override
    public final String toString() {
        // Each color is rendered as text by u_2.i. The string is then assembled in three steps,
        // and Utils.appendStrings adds the closing parenthesis and returns the result.
        String containerText = u_2.i(this.containerColor);
        String contentText = u_2.i(this.contentColor);
        String focusedContainerText = u_2.i(this.focusedContainerColor);
        String focusedContentText = u_2.i(this.focusedContentColor);
        String disabledContainerText = u_2.i(this.disabledContainerColor);
        String disabledContentText = u_2.i(this.disabledContentColor);
        StringBuilder builder = TextFormat.builderOf("ButtonColors(containerColor=", containerText, ", contentColor=", contentText, ", focusedContainerColor=");
        TextFormat.appendAll(builder, focusedContainerText, ", focusedContentColor=", focusedContentText, ", disabledContainerColor=");
        return Utils.appendStrings(builder, disabledContainerText, ", disabledContentColor=", disabledContentText, ")");
    }
}
