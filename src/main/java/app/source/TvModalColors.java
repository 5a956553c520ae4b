package app.source;

import app.graphics.Outline2;
import app.graphics.PointHolder;

public abstract class TvModalColors {
    public static final long colorBackground = Outline2.ofArgb(1291845632);
    public static final long colorBorder = Outline2.ofArgb(788529151);
    public static final long colorFocus = Outline2.ofArgb(1795162112);
    /**
     * colorText and colorHighlight use ofLong because their values exceed Integer.MAX_VALUE and
     * cannot be written as int literals.
     */
    public static final long colorText = Outline2.ofLong(2483027968L);
    public static final long colorDisabled = Outline2.ofArgb(1207959551);
    public static final long colorTransparent = PointHolder.TRANSPARENT;
    public static final long colorHighlight = Outline2.ofLong(2801795071L);
}
