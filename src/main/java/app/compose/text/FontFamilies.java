package app.compose.text;

import androidx.compose.ui.text.font.FontFamily;

/**
 * Font families of the sign-in dialogs, written from their caller (app/auth2/CloudAuthComposablesKt,
 * whose countdown reads [DIGITS]; the tree lacks the class and names no font file): the countdown's
 * digits are set in the platform's monospace family, so the number keeps its width as it counts.
 */
public final class FontFamilies {
    public static final FontFamily DIGITS = FontFamily.Companion.getMonospace();

    private FontFamilies() {
    }
}
