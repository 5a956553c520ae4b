/*
 * Passes the changed bits to composer.G. When it accepts them, C builds a modifier chain, emits
 * one layout node carrying it, and composes overlayContent inside that node; otherwise it calls
 * composer.z and lays out nothing. The chain is built in three steps: x.o_2.m wraps the held
 * modifier, x.o_2.f adds the color and shape, and v1.j_2.a applies the same shape again.
 */
package app.compose.widget;

import aj.a1_2;
import aj.c0_2;

import androidx.compose.foundation.layout.s_2;
import androidx.compose.foundation.layout.x_2;
import androidx.compose.ui.layout.c1_2;

import app.compose.runtime.e3_2;
import app.compose.runtime.m_2;
import app.compose.runtime.v_2;

import app.state.o_2;

import r1.t_2;

import r2.h0_2;
import r2.k;
import r2.l_2;

import app.functions.p_2;

import y1.u_2;
import y1.z0_2;

import y2.j_2;

/**
 * Composable content of a clickable card.
 *
 * <p>Lays out a box that is clickable, filled with the held color, clipped to the held shape, and
 * hosts the overlay content.
 */
public final class CardContentLambda implements p_2 {
    public final t_2 modifier;
    public final o_2 source;
    public final boolean enabled;
    public final uj.a_2 block;
    public final c0_2 sizes;
    public final z0_2 synpasis;
    public final k1.e_2 overlayContent;

    public CardContentLambda(
            t_2 $modifier,
            o_2 $source,
            boolean $enabled,
            uj.a_2 $block,
            c0_2 $sizes,
            z0_2 $synpasis,
            k1.e_2 $overlaycontent) {
        this.modifier = $modifier;
        this.source = $source;
        this.enabled = $enabled;
        this.block = $block;
        this.sizes = $sizes;
        this.synpasis = $synpasis;
        this.overlayContent = $overlaycontent;
    }

    @Override
    public final Object C(Object composerArg, Object changedArg) {
        v_2 composer = (v_2) composerArg;
        int changed = (Integer) changedArg;
        // Traced: changed = 2 makes the second argument false, and changed = 0 or 3 makes it true.
        // The low bit is passed as the first argument.
        if (composer.G(changed & 1, (changed & 3) != 2)) {
            // A new j_2(0) is created on every executed pass and handed straight to x.o_2.m. It is
            // not kept in a field.
            j_2 $recognitionstate = new j_2(0);
            t_2 clickable = x.o_2.m(this.modifier, this.source, this.enabled, $recognitionstate, this.block, 424);
            // sizes.i must hold a u_2; any other type throws ClassCastException here.
            long color = ((u_2) this.sizes.i).a;
            z0_2 shape = this.synpasis;
            t_2 clipped = v1.j_2.a(x.o_2.f(clickable, color, shape), shape);
            c1_2 measurePolicy = s_2.d(r1.c_2.a, false);
            int hashcode = Long.hashCode(composer.A());
            e3_2 layoutnode = composer.D();
            t_2 materialized = xj.b_2.Z(composer, clipped);
            l_2.t.getClass();
            h0_2 entity = k.b;
            // m_2.m() is followed by throw null, so a null composer.x() never reaches the node
            // steps below.
            if (composer.x() == null) {
                m_2.m();
                throw null;
            }
            composer.u();
            if (composer.o()) {
                composer.r(entity);
            } else {
                composer.F();
            }
            m_2.s(composer, measurePolicy, k.f);
            m_2.s(composer, layoutnode, k.e);
            m_2.l(composer, hashcode, k.h);
            m_2.p(composer, k.i);
            m_2.s(composer, materialized, k.c);
            // The overlay content composes after the node's values are written and before
            // composer.N(), with x_2.a as its receiver and 6 as its flags.
            this.overlayContent.t(x_2.a, composer, 6);
            composer.N();
        } else {
            composer.z();
        }
        return a1_2.a;
    }
}
