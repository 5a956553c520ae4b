/*
 * Holds a shared shape, taken from ButtonDefaults.shape, and a padding of 10 on all four sides for
 * overlay controls.
 */
package app.compose.widget;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.foundation.shape.RoundedCornerShape;

public abstract class OverlayDefaults {
    public static final RoundedCornerShape defaultStyle = ButtonDefaults.shape;
    public static final PaddingValues defaultPadding;

    static {
        float f = 10;
        defaultPadding = app.compose.ComposeJava.paddingValues(f, f, f, f);
    }
}
