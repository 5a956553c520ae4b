/*
 * Implements a three-argument call whose first argument is cast to z_2 and checked under the name
 * $this$AnimatedVisibility. Both branches build a modifier from fixed sizing values and a
 * two-element u_2 color array, emit one node with the same setup order, and then run the stored
 * content inside that node. Kind 0 calls the content directly, while every other kind passes it
 * through UploadContinuation. The two colors appear in opposite order in the two branches.
 */
package app.media3;

import aj.a1_2;

import androidx.compose.foundation.layout.u1_2;
import androidx.compose.ui.layout.c1_2;

import app.compose.runtime.e3_2;
import app.compose.runtime.m_2;
import app.compose.runtime.v_2;

import kotlin.collections.d0_2;

import r1.s_2;
import r1.t_2;

import r2.h0_2;
import r2.k;

import u.z_2;

import app.functions.p_2;
import app.functions.q_2;

import vj.l_2;

import wn.x0_2;

import coroutines2.o_2;

import y1.u_2;

public final class AnimatedContent implements q_2 {
    public final int kind;
    public final p_2 content;

    public AnimatedContent(int kind, p_2 content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object t(Object obj, Object obj2, Object obj3) {
        z_2 animatedVisibilityScope = (z_2) obj;
        switch (this.kind) {
            case 0: {
                // The third argument is only cast to Integer and touched with getClass(), which
                // throws if it is null or not an Integer; its value is never read.
                v_2 composer = (v_2) obj2;
                ((Integer) obj3).getClass();
                l_2.f("$this$AnimatedVisibility", animatedVisibilityScope);
                // Both branches use the same sizing calls with 1.0F and 0.33333334F (one third).
                // Only the color order and the value passed to s_2.d differ.
                t_2 sizedModifier = u1_2.b(u1_2.c(s_2.a, 1.0F), 0.33333334F);
                u_2[] colors = new u_2[2];
                // Kind 0 puts the 0.8F-derived color first and u_2.h second; the default branch
                // reverses this.
                long startColor = u_2.b(u_2.b, 0.8F);
                colors[0] = new u_2(startColor);
                long endColor = u_2.h;
                colors[1] = new u_2(endColor);
                t_2 gradientModifier = se.a_2.a(o_2.e(sizedModifier, x0_2.a(d0_2.n(colors))));
                c1_2 measurePolicy = androidx.compose.foundation.layout.s_2.d(r1.c_2.a, false);
                int hash = Long.hashCode(composer.A());
                e3_2 locals = composer.D();
                t_2 materialized = xj.b_2.Z(composer, gradientModifier);
                r2.l_2.t.getClass();
                h0_2 constructor = k.b;
                // If x() returns null, m_2.m() runs and the method throws before any node work, so
                // nothing after this point executes.
                if (composer.x() == null) {
                    m_2.m();
                    throw null;
                }
                // From u() to N(), the order matches the row setup in SectionLayout.Section: open,
                // one of two calls chosen by o(), five setter calls in a fixed order, the content,
                // then close.
                composer.u();
                if (composer.o())
                    composer.r(constructor);
                else
                    composer.F();
                m_2.s(composer, measurePolicy, k.f);
                m_2.s(composer, locals, k.e);
                m_2.l(composer, Integer.valueOf(hash), k.h);
                m_2.p(composer, k.i);
                m_2.s(composer, materialized, k.c);
                // Kind 0 invokes the content directly with 0 as its second argument.
                this.content.C(composer, Integer.valueOf(0));
                composer.N();
                break;
            }
            default: {
                v_2 composer2 = (v_2) obj2;
                ((Integer) obj3).getClass();
                l_2.f("$this$AnimatedVisibility", animatedVisibilityScope);
                t_2 sizedModifier2 = u1_2.b(u1_2.c(s_2.a, 1.0F), 0.33333334F);
                u_2[] colors2 = new u_2[2];
                long startColor2 = u_2.h;
                colors2[0] = new u_2(startColor2);
                long endColor2 = u_2.b(u_2.b, 0.8F);
                colors2[1] = new u_2(endColor2);
                t_2 gradientModifier2 = se.a_2.a(o_2.e(sizedModifier2, x0_2.a(d0_2.n(colors2))));
                c1_2 measurePolicy2 = androidx.compose.foundation.layout.s_2.d(r1.c_2.h, false);
                int hash2 = Long.hashCode(composer2.A());
                e3_2 locals2 = composer2.D();
                t_2 materialized2 = xj.b_2.Z(composer2, gradientModifier2);
                r2.l_2.t.getClass();
                h0_2 constructor2 = k.b;
                if (composer2.x() == null) {
                    m_2.m();
                    throw null;
                }
                composer2.u();
                if (composer2.o())
                    composer2.r(constructor2);
                else
                    composer2.F();
                m_2.s(composer2, measurePolicy2, k.f);
                m_2.s(composer2, locals2, k.e);
                m_2.l(composer2, Integer.valueOf(hash2), k.h);
                m_2.p(composer2, k.i);
                m_2.s(composer2, materialized2, k.c);
                // The default branch instead wraps the content in UploadContinuation(0, ...),
                // keyed 856358097 through k1.f_2.e. It passes that to h_2.e together with a value
                // derived from u_2.h, its first color.
                android.support.v4.media.session.h_2.e(je.b_2.a((je.b_2) composer2.d(je.c_2.a), startColor2), null, null,
                        k1.f_2.e(856358097, new UploadContinuation(0, this.content), composer2), composer2, 3072, 6);
                composer2.N();
                break;
            }
        }
        // Both branches return the same a1_2.a value.
        return a1_2.a;
    }
}
