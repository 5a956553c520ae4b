/*
 * A three-argument callback whose behaviour depends on key. Key 0 forwards contentPadding and
 * content to ButtonKt.ButtonContent. Every other key builds one padded node itself and runs
 * content inside it. ButtonKt.Button creates it with key 0 when it wraps content for
 * AppUtils.ClickableItem. The first argument is ignored, the second is the composer, and the third
 * holds the changed bits.
 */
package button;

import androidx.compose.foundation.layout.e1_2;
import androidx.compose.foundation.layout.w_2;
import androidx.compose.ui.layout.c1_2;

import app.media.internal.e3_2;
import app.media.internal.m_2;
import app.media.internal.v_2;

import r1.s_2;
import r1.t_2;

import r2.h0_2;
import r2.k;

import tj.q_2;

import zi.y0_2;

public final class ButtonBaseContentLambda implements q_2 {
    /**
     * Selects the branch in t; only 0 has its own case, and every other value goes to default.
     */
    public final int key;
    public final e1_2 contentPadding;
    public final k1.e_2 content;

    public ButtonBaseContentLambda(e1_2 contentPadding, k1.e_2 content, int key) {
        this.key = key;
        this.contentPadding = contentPadding;
        this.content = content;
    }

    @Override
    public final Object t(Object obj, Object obj2, Object obj3) {
        int i = this.key;
        v_2 composer = (v_2) obj2;
        int intValue = (Integer) obj3;
        switch (i) {
            case 0:
                // In both branches, F's second argument is false only when the bits masked by 17
                // equal 16. A value of 16 skips to composer.y(), while 17 or 0 gives true and
                // builds the content.
                if (composer.F(intValue & 1, (intValue & 17) != 16)) {
                    ButtonKt.ButtonContent(this.contentPadding, this.content, composer, 0);
                } else {
                    composer.y();
                }
                return y0_2.a;
            default:
                if (composer.F(intValue & 1, (intValue & 17) != 16)) {
                    // The padding is applied to the base modifier s_2.a, and the result is
                    // materialized against the composer before the node opens.
                    t_2 padded = androidx.compose.foundation.layout.l_2.i(s_2.a, this.contentPadding);
                    c1_2 measurePolicy = androidx.compose.foundation.layout.s_2.d(r1.c_2.a, false);
                    int compositeKeyHash = Long.hashCode(composer.z());
                    e3_2 localMap = composer.C();
                    t_2 materialized = rb.a_2.H(composer, padded);
                    h0_2 constructor = k.b;
                    // When x() returns null, the node is not opened: m_2.m() runs and throw null
                    // raises a NullPointerException.
                    if (composer.x() != null) {
                        composer.u();
                        // p() chooses between creating the node with constructor k.b and calling
                        // E(). Either way, the setters below then write the measure policy, local
                        // map, key hash and modifier in that order.
                        if (composer.p()) {
                            composer.N(constructor);
                        } else {
                            composer.E();
                        }
                        m_2.s(composer, measurePolicy, k.f);
                        m_2.s(composer, localMap, k.e);
                        m_2.l(composer, compositeKeyHash, k.h);
                        m_2.p(composer, k.i);
                        m_2.s(composer, materialized, k.c);
                        // content runs after the setters and before M(), so what it emits belongs
                        // to this node; 6 is passed as its changed bits.
                        this.content.t(w_2.a, composer, 6);
                        composer.M();
                        return y0_2.a;
                    }
                    m_2.m();
                    throw null;
                }
                composer.y();
                return y0_2.a;
        }
    }
}
