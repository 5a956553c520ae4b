/*
 * Default shape, padding and theme-based colors for buttons. colors resolves each of six colors
 * either from its argument or, when the matching bit of i is set, from the AppColors read through
 * LocalAppColors on the composer. It then builds a ButtonColors from the results.
 */
package button;

import androidx.compose.foundation.layout.g1_2;

import app.media.internal.v_2;

import theme.AppColors;
import theme.AppColorsKt;

public abstract class ButtonDefaults {
    public static final l0.d_2 shape = l0.e_2.a;
    public static final g1_2 contentPadding;

    static {
        // Passed to g1_2 as 16, 10, 16, 10, so the horizontal value fills the first and third
        // slots and the vertical value fills the second and fourth.
        float horizontal = 16;
        float vertical = 10;
        contentPadding = new g1_2(horizontal, vertical, horizontal, vertical);
    }

    /**
     * Bits 1, 2, 4, 8, 16 and 32 of i map, in order, to the container, content, focused container,
     * focused content, disabled container and disabled content arguments. For example, i = 5 takes
     * the container and focused container colors from the theme and keeps the other four
     * arguments. ButtonKt.Button passes 63 with zeros, so all six come from the theme and the
     * zeros are ignored. Each set bit does its own composer.d lookup.
     */
    public static ButtonColors colors(long containerColor, long contentColor, long focusedContainerColor, long focusedContentColor, long disabledContainerColor, long disabledContentColor, v_2 composer, int i) {
        long resolvedContainerColor;
        long resolvedContentColor;
        long resolvedFocusedContainerColor;
        long resolvedFocusedContentColor;
        long resolvedDisabledContainerColor;
        long resolvedDisabledContentColor;
        if ((i & 1) != 0) {
            resolvedContainerColor = ((AppColors) composer.d(AppColorsKt.LocalAppColors)).buttonContainer;
        } else {
            resolvedContainerColor = containerColor;
        }
        if ((i & 2) != 0) {
            resolvedContentColor = ((AppColors) composer.d(AppColorsKt.LocalAppColors)).buttonContent;
        } else {
            resolvedContentColor = contentColor;
        }
        if ((i & 4) != 0) {
            resolvedFocusedContainerColor = ((AppColors) composer.d(AppColorsKt.LocalAppColors)).buttonFocusedContainer;
        } else {
            resolvedFocusedContainerColor = focusedContainerColor;
        }
        if ((i & 8) != 0) {
            resolvedFocusedContentColor = ((AppColors) composer.d(AppColorsKt.LocalAppColors)).buttonFocusedContent;
        } else {
            resolvedFocusedContentColor = focusedContentColor;
        }
        if ((i & 16) != 0) {
            resolvedDisabledContainerColor = ((AppColors) composer.d(AppColorsKt.LocalAppColors)).buttonDisabledContainer;
        } else {
            resolvedDisabledContainerColor = disabledContainerColor;
        }
        if ((i & 32) != 0) {
            resolvedDisabledContentColor = ((AppColors) composer.d(AppColorsKt.LocalAppColors)).buttonDisabledContent;
        } else {
            resolvedDisabledContentColor = disabledContentColor;
        }
        return new ButtonColors(resolvedContainerColor, resolvedContentColor, resolvedFocusedContainerColor, resolvedFocusedContentColor, resolvedDisabledContainerColor, resolvedDisabledContentColor);
    }
}
