/*
 * Two-argument composable body whose behaviour is chosen by mode. Modes 0, 1, 2 and 6, and any
 * unknown mode, call content.C when composer.F accepts the flags. Mode 4 calls content.t with
 * p1_2.a. Modes 3 and 5 delegate to ef.a_2.a and h0.m_2.c with a key from b1.m_2.v(7).
 */
package app.listeners;

import androidx.compose.foundation.layout.p1_2;

import kotlin.Unit;

public final class ButtonContentLambda implements kotlin.jvm.functions.Function2 {

    public final int mode;


    public final k1.e_2 content;

    public ButtonContentLambda(k1.e_2 content, int mode) {
        this.mode = mode;
        this.content = content;
    }

    @Override
    public final Object invoke(Object objectObj, Object intObj) {
        switch (mode) {
            case 6:
            case 1: {
                // intObj must be an Integer here. When F declines, y() runs and content is not
                // called.
                int intValue = ((Integer) intObj).intValue();
                if (((b1.v_2) objectObj).F(intValue & 1, (intValue & 3) != 2)) {
                    content.C((b1.v_2) objectObj, 0);
                } else {
                    ((b1.v_2) objectObj).y();
                }
                return y0_2.a;
            }
            case 3: {
                // intObj is not read in modes 3 and 5; the key is computed from 7 instead.
                int key = b1.m_2.v(7);
                ef.a_2.a(content, (b1.v_2) objectObj, key);
                return y0_2.a;
            }
            case 4: {
                int intValue = ((Integer) intObj).intValue();
                if (((b1.v_2) objectObj).F(intValue & 1, (intValue & 3) != 2)) {
                    content.t(p1_2.a, (b1.v_2) objectObj, 0);
                } else {
                    ((b1.v_2) objectObj).y();
                }
                return y0_2.a;
            }
            case 5: {
                int key = b1.m_2.v(7);
                h0.m_2.c(content, (b1.v_2) objectObj, key);
                return y0_2.a;
            }
            case 0:
            case 2:
            // Unknown modes take the same path as modes 0 and 2, which is identical to modes 1 and
            // 6.
            default: {
                int intValue = ((Integer) intObj).intValue();
                if (((b1.v_2) objectObj).F(intValue & 1, (intValue & 3) != 2)) {
                    content.C((b1.v_2) objectObj, 0);
                } else {
                    ((b1.v_2) objectObj).y();
                }
                return y0_2.a;
            }
        }
    }

    public ButtonContentLambda(k1.e_2 content, int flags, int mode) {
        this.mode = mode;
        this.content = content;
    }

}
