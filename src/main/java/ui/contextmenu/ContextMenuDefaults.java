/*
 * Shared context menu constants: item count, width range, item height, paddings, elevation and
 * stroke, alignment shape, text size, weight and line height built through TextUnits, and a packed
 * disabled alpha.
 */
package ui.contextmenu;

import androidx.compose.ui.Alignment;
import layout.AlignmentValue;

import styles.ElevationHolder;

import units.TextUnits;

public abstract class ContextMenuDefaults {
    public static final int maxItems = 5;

    public static final float minWidth =
            112;
    public static final float maxWidth = 280 ;
    public static final float itemHeight = 48;
    public static final float itemPadding = 1;

    public static final float elevation =
            3;

    /**
     * Derived from elevation, so it is 4 and follows any change to elevation.
     */
    public static final float
            strokeWidth = elevation + 1;

    public static final AlignmentValue shape = Alignment.standard;

    public static final float horizontalPadding = 12;

    public static final float verticalPadding = 8;

    public static
 final float iconEndPadding = 24;
    /**
     * Tracks verticalPadding, so it is 8.
     */
    public static final float textLineSpacing = verticalPadding;

    public static final long textSize = TextUnits.toSp (14);
    public static final ElevationHolder textFontWeight = ElevationHolder.preset;

    public static final long lineHeight = TextUnits.toSp(20);
    public static final long disabledAlpha = TextUnits.pack(4294967296L, 0.1F);
}
