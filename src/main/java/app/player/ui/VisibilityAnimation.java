/*
 * An animated-visibility body that emits a box with a two-colour gradient background and puts the
 * given content inside it. Both branches build the same area modifier and emit the box node in the
 * same order: u(), then N or E(), then the property writes, the content and M(). Variant 0 lists
 * the 0.8-adjusted colour before the transparent one, uses alignment r1.c_2.a and calls the
 * content directly with flags 0. Any other variant reverses the colours, uses r1.c_2.h, and runs
 * the content through a variant-0 SavedStateContent inside so.b_2.a with a content colour computed
 * for the transparent value.
 */
package app.player.ui;

import androidx.compose.foundation.layout.s1_2;
import androidx.compose.ui.layout.c1_2;

import app.episodes.DetailLauncher;
import app.ui.modifier.ModifierExtensions;
import app.ui.text.AppColorScheme;
import app.ui.text.ColorSchemeLocal;

import app.media.internal.e3_2;
import app.media.internal.m_2;
import app.media.internal.v_2;

import kotlin.collections.e0_2;

import r1.s_2;
import r1.t_2;

import r2.h0_2;
import r2.k;

import tj.p_2;
import tj.q_2;

import u.z_2;

import uj.l_2;

import app.tasks2.n_2;

import y1.u_2;

import zi.y0_2;

public final class VisibilityAnimation implements q_2 {
    public final int variant;
    /**
     * Emitted inside the gradient box by both branches, either directly or through a
     * SavedStateContent wrapper.
     */
    public final p_2 content;

    public VisibilityAnimation(int variant, p_2 content) {
        this.variant = variant;
        this.content = content;
    }

    @Override // tj.q_2
    public final Object t(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        z_2 scope = (z_2) obj;
        switch (i) {
            case 0:
                {
                    v_2 composer = (v_2) obj2;
                    ((Integer) obj3).getClass();
                    l_2.f("$this$AnimatedVisibility", scope);
                    // Built from 1.0 and 0.33333334 (one third). Both branches use the same area,
                    // so only colour order, alignment and content wrapping tell them apart.
                    t_2 area = s1_2.b(s1_2.c(s_2.a, 1.0F), 0.33333334F);
                    u_2[] colors = new u_2[2];
                    long dimmed = u_2.b(u_2.b, 0.8F);
                    colors[0] = new u_2(dimmed);
                    long transparent = u_2.h;
                    colors[1] = new u_2(transparent);
                    // The gradient from the two-colour list is applied over the area, and the
                    // result passes through ModifierExtensions.decorate before the node
                    // materialises it.
                    t_2 background = ModifierExtensions.decorate(n_2.e(area, DetailLauncher.createGradient(e0_2.n(colors))));
                    c1_2 measurePolicy = androidx.compose.foundation.layout.s_2.d(r1.c_2.a, false);
                    int hashCode = Long.hashCode(composer.z());
                    e3_2 locals = composer.C();
                    t_2 materialized = rb.a_2.H(composer, background);
                    r2.l_2.t.getClass();
                    h0_2 constructor = k.b;
                    // A null from x() leads to m_2.m() and a thrown NullPointerException, so the
                    // node is never emitted in that case.
                    if (composer.x() == null) {
                        m_2.m();
                        throw null;
                    }
                    composer.u();
                    // Exactly one of N with the node constructor or E() runs, depending on p(),
                    // before the property writes.
                    if (composer.p()) {
                        composer.N(constructor);
                    } else {
                        composer.E();
                    }
                    m_2.s(composer, measurePolicy, k.f);
                    m_2.s(composer, locals, k.e);
                    m_2.l(composer, hashCode, k.h);
                    m_2.p(composer, k.i);
                    m_2.s(composer, materialized, k.c);
                    Integer integer = 0;
                    // The content gets flags 0 regardless of obj3, which is only checked with
                    // getClass.
                    content.C(composer, integer);
                    composer.M();
                    break;
                }
            default:
                {
                    v_2 composer = (v_2) obj2;
                    ((Integer) obj3).getClass();
                    l_2.f("$this$AnimatedVisibility", scope);
                    t_2 area = s1_2.b(s1_2.c(s_2.a, 1.0F), 0.33333334F);
                    u_2[] colors = new u_2[2];
                    long transparent = u_2.h;
                    // The order is reversed compared with variant 0: transparent first, then the
                    // 0.8-adjusted colour.
                    colors[0] = new u_2(transparent);
                    long dimmed = u_2.b(u_2.b, 0.8F);
                    colors[1] = new u_2(dimmed);
                    t_2 background = ModifierExtensions.decorate(n_2.e(area, DetailLauncher.createGradient(e0_2.n(colors))));
                    // Alignment r1.c_2.h here, against r1.c_2.a in variant 0; the second argument
                    // false is the same in both.
                    c1_2 measurePolicy = androidx.compose.foundation.layout.s_2.d(r1.c_2.h, false);
                    int hashCode = Long.hashCode(composer.z());
                    e3_2 locals = composer.C();
                    t_2 materialized = rb.a_2.H(composer, background);
                    r2.l_2.t.getClass();
                    h0_2 constructor = k.b;
                    if (composer.x() == null) {
                        m_2.m();
                        throw null;
                    }
                    composer.u();
                    if (composer.p()) {
                        composer.N(constructor);
                    } else {
                        composer.E();
                    }
                    m_2.s(composer, measurePolicy, k.f);
                    m_2.s(composer, locals, k.e);
                    m_2.l(composer, hashCode, k.h);
                    m_2.p(composer, k.i);
                    m_2.s(composer, materialized, k.c);
                    // The colour comes from contentColorFor on the current ColorSchemeLocal scheme
                    // and the transparent value. Because the content is wrapped in a variant-0
                    // SavedStateContent, it runs through that class's flag check and then receives
                    // flags 0.
                    so.b_2.a(AppColorScheme.contentColorFor((AppColorScheme) composer.d(ColorSchemeLocal.LOCAL), transparent), null, null,
                            k1.f_2.e(856358097, new SavedStateContent(0, content), composer), composer, 3072, 6);
                    composer.M();
                    break;
                }
        }
        // Both branches end here with the unit value after M() has closed the box.
        return y0_2.a;
    }
}
