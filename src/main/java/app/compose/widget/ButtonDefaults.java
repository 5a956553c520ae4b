package app.compose.widget;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.Composer;

import app.theme2.ColorScheme;
import app.theme2.ShapeDefaultsA;

/**
 * Represents default button configuration values.
 *
 * <p>Provides the default shape, the default content padding and a factory for button colors
 * that fall back to the theme's button colors.
 */
public abstract class ButtonDefaults {
    /** Default button shape. */
    public static final androidx.compose.foundation.shape.RoundedCornerShape shape = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();

    /** Default content padding. */
    public static final PaddingValues contentPadding;

    static {
        // f goes to the first and third arguments and f2 to the second and fourth, so opposite
        // sides share a value: 16 and 10.
        float f = 16;
        float f2 = 10;
        contentPadding = app.compose.ComposeJava.paddingValues(f, f2, f, f2);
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
            Composer composer,
            int changed) {
        // Each set bit replaces one argument with a theme color: 1 button, 2 onButton, 4
        // buttonFocused, 8 onButtonFocused, 16 buttonDisabled, 32 onButtonDisabled. For example,
        // changed = 5 takes button and buttonFocused from the theme and keeps the other four
        // arguments. The theme is read only for bits that are set.
        long containeronfocused =
                (changed & 1) != 0
                        ? ((ColorScheme) composer.consume(ShapeDefaultsA.provider)).button
                        : $buttoncolor;
        long containerondisabled =
                (changed & 2) != 0
                        ? ((ColorScheme) composer.consume(ShapeDefaultsA.provider)).onButton
                        : $onbuttoncolor;
        long disabledbuttoncolor =
                (changed & 4) != 0
                        ? ((ColorScheme) composer.consume(ShapeDefaultsA.provider)).buttonFocused
                        : $containerbuttoncolor;
        long disabledcolor =
                (changed & 8) != 0
                        ? ((ColorScheme) composer.consume(ShapeDefaultsA.provider)).onButtonFocused
                        : $containeronbutton;
        long buttoncolor =
                (changed & 16) != 0
                        ? ((ColorScheme) composer.consume(ShapeDefaultsA.provider)).buttonDisabled
                        : $containerofbutton;
        long onbutton =
                (changed & 32) != 0
                        ? ((ColorScheme) composer.consume(ShapeDefaultsA.provider)).onButtonDisabled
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
