package app.compose.widget;

import androidx.compose.foundation.layout.i1_2;

import app.compose.shape.RoundedShape;

public abstract class OverlayDefaults {
    public static final RoundedShape defaultStyle = ButtonDefaults.defaultContentColor;
    public static final i1_2 defaultPadding;

    static {
        // The same 10-unit padding on all four sides.
        float f = 10;
        defaultPadding = new i1_2(f, f, f, f);
    }
}
