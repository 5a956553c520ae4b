package app.compose.widget;

import androidx.compose.foundation.layout.i1_2;

import app.compose.runtime.v_2;

import theme.AppColors;
import theme.AppColorsKt;

/**
 * Represents default button configuration values.
 *
 * <p>Provides the default shape, the default content padding and a factory for button colors
 * that fall back to the theme's button colors.
 */
public abstract class ButtonDefaults {
    /** Default button shape. */
    public static final l0.d_2 shape = l0.e_2.a;

    /** Default content padding. */
    public static final i1_2 contentPadding;

    static {
        // f goes to the first and third arguments and f2 to the second and fourth, so opposite
        // sides share a value: 16 and 10.
        float f = 16;
        float f2 = 10;
        contentPadding = new i1_2(f, f2, f, f2);
    }

    /**
     * Creates button colors.
     *
     * <p>Each color whose bit is set in {@code changed} is taken from the theme's button colors; the
     * others are used as given.
     */
    public static ButtonColors colors(
            long $buttoncolor,
            long $onbuttoncolor,
            long $containerbuttoncolor,
            long $containeronbutton,
            long $containerofbutton,
            long $containerofonbutton,
            v_2 composer,
            int changed) {
        // Each set bit replaces one argument with a theme color: 1 button, 2 onButton, 4
        // buttonFocused, 8 onButtonFocused, 16 buttonDisabled, 32 onButtonDisabled. For example,
        // changed = 5 takes button and buttonFocused from the theme and keeps the other four
        // arguments. The theme is read only for bits that are set.
        long containeronfocused =
                (changed & 1) != 0
                        ? ((AppColors) composer.d(AppColorsKt.LocalAppColors)).button
                        : $buttoncolor;
        long containerondisabled =
                (changed & 2) != 0
                        ? ((AppColors) composer.d(AppColorsKt.LocalAppColors)).onButton
                        : $onbuttoncolor;
        long disabledbuttoncolor =
                (changed & 4) != 0
                        ? ((AppColors) composer.d(AppColorsKt.LocalAppColors)).buttonFocused
                        : $containerbuttoncolor;
        long disabledcolor =
                (changed & 8) != 0
                        ? ((AppColors) composer.d(AppColorsKt.LocalAppColors)).onButtonFocused
                        : $containeronbutton;
        long buttoncolor =
                (changed & 16) != 0
                        ? ((AppColors) composer.d(AppColorsKt.LocalAppColors)).buttonDisabled
                        : $containerofbutton;
        long onbutton =
                (changed & 32) != 0
                        ? ((AppColors) composer.d(AppColorsKt.LocalAppColors)).onButtonDisabled
                        : $containerofonbutton;
        // The arguments map by position to container, content, focused container, focused content,
        // disabled container and disabled content. The local names do not follow that mapping.
        return new ButtonColors(
                containeronfocused,
                containerondisabled,
                disabledbuttoncolor,
                disabledcolor,
                buttoncolor,
                onbutton);
    }
}
