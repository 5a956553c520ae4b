/*
 * Keeps one shared y1_2 text style and builds a ColorStyle around a color state, caching it in the
 * composer's remembered slot.
 */
package app.ui.dispatch;

import app.compose.runtime.k2_2;

import v.y1_2;

public abstract class DefaultTextStyles {

    public static final y1_2 defaultTextStyle;

    static {
        defaultTextStyle = new y1_2(15, v.v_2.b, 2);
    }

    public static final ColorStyle rememberTextStyle(b1.v_2 composer) {
        composer.g(-1508283871);
        long color = y1.u_2.i;
        k2_2 colorState = b1.m_2.q(new y1.u_2(color), composer);
        Boolean bounded = Boolean.TRUE;
        s3.f_2 radius = new s3.f_2(Float.NaN);
        composer.g(-3686552);
        boolean changed = composer.O(bounded) | composer.O(radius);
        Object remembered = composer.h();
        // The cached ColorStyle is rebuilt when either key check reports a change or the slot
        // holds the b1.u_2.a sentinel; the single | makes both checks run on every call.
        if (changed || remembered == b1.u_2.a) {
            remembered = new ColorStyle(colorState);
            composer.I(remembered);
        }
        composer.M();
        ColorStyle style = (ColorStyle) remembered;
        composer.M();
        return style;
    }
}
