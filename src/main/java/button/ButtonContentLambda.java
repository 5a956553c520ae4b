/*
 * Builds a clickable, shaped box and runs content inside it. C first passes modifier, style,
 * enabled and onClick to n_2.m. It then passes that result, a color read from interactionSource
 * and shape to n_2.f, and clips with j_2.a. Finally it opens one node with that modifier and calls
 * content within it. If F rejects the changed bits, only composer.y() runs.
 */
package button;

import androidx.compose.foundation.layout.s_2;
import androidx.compose.foundation.layout.w_2;
import androidx.compose.ui.layout.c1_2;

import app.media.internal.e3_2;
import app.media.internal.m_2;
import app.media.internal.v_2;

import c0.o_2;

import r1.t_2;

import r2.h0_2;
import r2.k;

import tj.a_2;
import tj.p_2;

import v1.j_2;

import app.tasks2.n_2;

import y1.u_2;
import y1.z0_2;

import y2.i_2;

import zi.b0_2;
import zi.y0_2;

public final class ButtonContentLambda implements p_2 {
    public final t_2 modifier;
    public final o_2 style;
    public final boolean enabled;
    public final a_2 onClick;
    /**
     * On each call, its field i is read as a u_2 and that object's long a is used as the color;
     * any other type there fails the cast.
     */
    public final b0_2 interactionSource;
    public final z0_2 shape;
    public final k1.e_2 content;

    public ButtonContentLambda(t_2 modifier, o_2 style, boolean enabled, a_2 onClick, b0_2 interactionSource, z0_2 shape, k1.e_2 content) {
        this.modifier = modifier;
        this.style = style;
        this.enabled = enabled;
        this.onClick = onClick;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.content = content;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        v_2 composer = (v_2) obj;
        int intValue = (Integer) obj2;
        // With the bits masked by 3, a value of 2 makes the second argument false and skips to
        // composer.y(); 3, 1 or 0 proceed.
        if (composer.F(intValue & 1, (intValue & 3) != 2)) {
            // 424 and a new i_2(0) are passed to n_2.m as given, together with the stored
            // modifier, style, enabled and onClick.
            t_2 clickable = n_2.m(this.modifier, this.style, this.enabled, new i_2(0), this.onClick, 424);
            long color = ((u_2) this.interactionSource.i).a;
            z0_2 shape2 = this.shape;
            // shape2 is used twice: once by n_2.f with the color, and again by j_2.a on that
            // result.
            t_2 clipToBounds = j_2.a(n_2.f(clickable, color, shape2), shape2);
            c1_2 measurePolicy = s_2.d(r1.c_2.a, false);
            int compositeKeyHash = Long.hashCode(composer.z());
            e3_2 localMap = composer.C();
            t_2 materialized = rb.a_2.H(composer, clipToBounds);
            h0_2 constructor = k.b;
            // When x() is null, m_2.m() runs and throw null raises a NullPointerException instead
            // of emitting the node.
            if (composer.x() != null) {
                composer.u();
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
                // content runs after the node's setters and before M(), so it composes inside this
                // node.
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
