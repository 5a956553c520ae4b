/*
 * One two-argument composable body with two behaviours, fixed by which constructor ran. Both modes
 * share the same Object fields, and each field holds a different type per mode. Mode 1 chains a
 * requester-based modifier with four cached callbacks. It then emits a node carrying a measure
 * policy, density, key hash and materialized modifier, and composes content inside that node.
 */
package app.listeners;

import android.view.View;

import androidx.compose.foundation.layout.s1_2;
import androidx.compose.ui.layout.c1_2;

import app.channelsync.w2_2;

import app.media.internal.e3_2;
import app.media.internal.k2_2;

import r2.h0_2;

import y1.z0_2;

import kotlin.Unit;

// Mode 0 restarts the action button group; mode 1 lays out a focusable box around the content.
public final class ActionRowContent implements kotlin.jvm.functions.Function2 {
    /**
     * Set only by the constructors: 0 selects the showButtons replay in invoke, and 1 selects the
     * node-building branch.
     */
    public final int mode;
    public final k1.e_2 content;
    /**
     * In mode 0 these fields hold three k1.e_2 slots, the click handler, modifier, interaction
     * source and shape. In mode 1 the same fields hold the requester, first state, handler, node,
     * host view, callback and second state, so every cast in invoke must match the constructor
     * that filled them.
     */
    public final Object secondSlot;
    public final Object thirdSlot;
    public final Object fourthSlot;
    public final Object onClick;
    public final Object modifier;
    public final Object interactionSource;
    public final Object shape;

    public ActionRowContent(k1.e_2 content, k1.e_2 secondSlot, k1.e_2 thirdSlot, k1.e_2 fourthSlot, tj.a_2 onClick,
            r1.t_2 modifier, c0.o_2 interactionSource, z0_2 shape, int changed) {
        this.mode = 0;
        this.content = content;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.fourthSlot = fourthSlot;
        this.onClick = onClick;
        this.modifier = modifier;
        this.interactionSource = interactionSource;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0: {
                final b1.v_2 composer = (b1.v_2) obj;
                // obj2 is not read in this mode; the value passed on as changed comes from
                // b1.m_2.v(1797559).
                int key = b1.m_2.v(1797559);
                ActionButtonsKt.showButtons(content, (k1.e_2) secondSlot, (k1.e_2) thirdSlot, (k1.e_2) fourthSlot,
                        (tj.a_2) onClick, (r1.t_2) modifier, (c0.o_2) interactionSource, (z0_2) shape, composer, key);
                return y0_2.a;
            }
            default: {
                w1.d0_2 requester = (w1.d0_2) secondSlot;
                k2_2 firstState = (k2_2) thirdSlot;
                af.m_2 handler = (af.m_2) fourthSlot;
                w1.n_2 node = (w1.n_2) onClick;
                View hostView = (View) modifier;
                tj.l_2 callback = (tj.l_2) interactionSource;
                k2_2 secondState = (k2_2) shape;
                int intValue = (Integer) obj2;
                final b1.v_2 composer = (b1.v_2) obj;
                // obj2 must be an Integer. The node is built only when composer.F accepts its low
                // bits; otherwise y() runs and nothing is emitted.
                if (composer.F(intValue & 1, (intValue & 3) != 2)) {
                    r1.t_2 then = x.n_2.n(w1.e_2.k(s1_2.c, requester));
                    // Each cached callback is rebuilt only when one of its inputs reports a change
                    // or h() returns the b1.u_2.a marker. Here that means the handler, node, view,
                    // callback and first state all feed the yf.d_2 instance.
                    boolean invalid = composer.O(firstState) | composer.n(handler) | composer.n(node) | composer
                        .n(hostView)
                        | composer.O(callback);
                    Object cached = composer.h();
                    b1.f_2 empty = b1.u_2.a;
                    if (invalid || cached == empty) {
                        cached = new yf.d_2(handler, node, hostView, callback, firstState);
                        composer.H(cached);
                    }
                    r1.t_2 then2 = k2.c_2.e(then, (tj.l_2) cached);
                    boolean invalid2 = composer.O(firstState) | composer.O(callback);
                    Object cached2 = composer.h();
                    if (invalid2 || cached2 == empty) {
                        cached2 = new yf.b_2(callback, firstState, 0);
                        composer.H(cached2);
                    }
                    r1.t_2 thenViewListener = w1.e_2.i(then2, (tj.l_2) cached2);
                    // No change check guards this w2_2 built from secondState, so it is created
                    // only when the marker comes back and reused after that.
                    Object cached3 = composer.h();
                    if (cached3 == empty) {
                        cached3 = new w2_2(secondState, 12);
                        composer.H(cached3);
                    }
                    // The chain grows in a fixed order: requester, yf.d_2, yf.b_2, the secondState
                    // w2_2 through androidx.compose.ui.layout.k.m, then the firstState w2_2
                    // through w1.e_2.t.
                    r1.t_2 thenMeasure = androidx.compose.ui.layout.k.m(thenViewListener, (tj.l_2) cached3);
                    boolean invalid3 = composer.O(firstState);
                    Object cached4 = composer.h();
                    if (invalid3 || cached4 == empty) {
                        cached4 = new w2_2(firstState, 13);
                        composer.H(cached4);
                    }
                    r1.t_2 thenZIndex = w1.e_2.t(thenMeasure, (tj.l_2) cached4);
                    c1_2 columnMeasurePolicy = androidx.compose.foundation.layout.s_2.d(r1.c_2.a, false);
                    int compositeKeyHash = Long.hashCode(composer.z());
                    e3_2 density = composer.C();
                    r1.t_2 materialized = rb.a_2.H(composer, thenZIndex);
                    r2.l_2.t.getClass();
                    h0_2 nodeFactory = r2.k.b;
                    // A null x() ends the call here: b1.m_2.m() runs, then throw null raises a
                    // NullPointerException before any node work.
                    if (composer.x() == null) {
                        b1.m_2.m();
                        throw null;
                    }
                    composer.u();
                    // p() picks N(nodeFactory) or E(). Either way, the four calls that follow pass
                    // the measure policy, density, key hash and materialized modifier with their
                    // r2.k keys.
                    if (composer.p()) {
                        composer.N(nodeFactory);
                    } else {
                        composer.E();
                    }
                    b1.m_2.s(composer, columnMeasurePolicy, r2.k.f);
                    b1.m_2.s(composer, density, r2.k.e);
                    b1.m_2.l(composer, compositeKeyHash, r2.k.h);
                    b1.m_2.p(composer, r2.k.i);
                    b1.m_2.s(composer, materialized, r2.k.c);
                    Integer num = 6;
                    // The content receives w_2.a and the flag value 6, and M() follows it.
                    content.t(androidx.compose.foundation.layout.w_2.a, composer, num);
                    composer.M();
                } else {
                    composer.y();
                }
                return y0_2.a;
            }
        }
    }

    public ActionRowContent(w1.d0_2 requester, k2_2 firstState, af.m_2 handler, w1.n_2 node, View hostView,
            tj.l_2 callback, k1.e_2 content, k2_2 secondState) {
        this.mode = 1;
        this.secondSlot = requester;
        this.thirdSlot = firstState;
        this.fourthSlot = handler;
        this.onClick = node;
        this.modifier = hostView;
        this.interactionSource = callback;
        this.content = content;
        this.shape = secondState;
    }
}
