/*
 * Holds named colour constants as long values, computed once when the class initialises and read
 * statically.
 */
package app.source;

import y1.c0_2;
import y1.u_2;

public abstract class TvColors {
    public static final long colorAccent    = c0_2.c(0x4D000000);
    public static final long colorBorder    = c0_2.c(0x2EFFFFFF);
    public static final long colorFocus     = c0_2.c(0x6B000000);
    public static final long colorHighlight = c0_2.d(0x94000000L);
    public static final long colorMuted     = c0_2.c(0x47FFFFFF);
    /**
     * colorSurface takes an existing value from u_2 rather than building one from a literal.
     */
    public static final long colorSurface   = u_2.e;
    public static final long colorText      = c0_2.d(0xA6FFFFFFL);
}
