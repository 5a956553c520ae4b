/*
 * Holds the shared colors of the TV modal as packed Compose color values, created once when the
 * class loads.
 */
package app.source;

import androidx.compose.ui.graphics.ColorKt;

public abstract class TvModalColors {
    public static final long colorBackground = ColorKt.Color(1291845632);
    public static final long colorBorder = ColorKt.Color(788529151);
    public static final long colorFocus = ColorKt.Color(1795162112);
    /**
     * This value and colorHighlight exceed the int range, so they use the long overload of Color.
     */
    public static final long colorText = ColorKt.Color(2801795071L);
    public static final long colorDisabled = ColorKt.Color(1207959551);
    public static final long colorTransparent = ColorKt.Color(0);
    public static final long colorHighlight = ColorKt.Color(2483027968L);
}
