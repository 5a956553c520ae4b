/*
 * Derives five text styles from the base x0_2.d in one static block. Each copies the base via
 * x0_2.a, setting size, weight, letter spacing and line height packed by MediaUtils. Zero
 * arguments are passed where a field is left at the base value. The final int argument differs
 * between styles.
 */
package app.ui.text;

import app.text.saver.x0_2;

import e3.z_2;

import app.media.support.MediaUtils;

public abstract class TextStyleDefaults {

    public static final x0_2 defaultStyle = x0_2.d;

    public static final x0_2 headingStyle;
    public static final x0_2 bodyStyle;
    public static final x0_2 captionStyle;
    public static final x0_2 labelStyle;
    public static final x0_2 emphasisStyle;

    static {
        long textSize = MediaUtils.packInt(15);
        long lineHeight = MediaUtils.packInt(20);
        z_2 fontWeight = z_2.D;
        // Heading: size 15, line height 20, weight D, no letter spacing.
        headingStyle = x0_2.a(defaultStyle, 0L, textSize, fontWeight, null, 0L, lineHeight, 16646137);

        long bodySize = MediaUtils.packInt(10);
        long bodyLineHeight = MediaUtils.packInt(12);
        long letterSpacing = MediaUtils.packDouble(0.65d);
        z_2 bodyWeight = z_2.C;
        // Body: size 10, line height 12, spacing 0.65, weight C.
        bodyStyle = x0_2.a(defaultStyle, 0L, bodySize, bodyWeight, null, letterSpacing, bodyLineHeight, 16646009);

        captionStyle = x0_2.a(defaultStyle, 0L, MediaUtils.packInt(14), bodyWeight, null, 0L, MediaUtils.packInt(28), 16646137);

        long labelSize = MediaUtils.packInt(11);
        long labelLineHeight = MediaUtils.packInt(14);
        long labelSpacing = MediaUtils.packDouble(0.1d);
        z_2 labelWeight = z_2.B;
        labelStyle = x0_2.a(defaultStyle, 0L, labelSize, labelWeight, null, labelSpacing, labelLineHeight, 16646009);

        long emphasisSize = MediaUtils.packInt(11);
        // Emphasis reuses the heading weight at size 11 but passes 0L for both spacing and line
        // height.
        emphasisStyle = x0_2.a(defaultStyle, 0L, emphasisSize, fontWeight, null, 0L, 0L, 16744441);
    }
}
