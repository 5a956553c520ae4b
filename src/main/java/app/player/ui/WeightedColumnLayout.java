/*
 * Emits a row node with a child column that holds the caller's content, followed by a weighted
 * element and a panel spacer inside the row. Each node follows the same order: hash and locals are
 * read, u() runs, then N with the node constructor or E() depending on S, then the policy, locals,
 * hash, update and modifier are written. If the flag check fails, y() replaces the whole body.
 * Either way, the scope returned by Z() gets a ButtonContentLambda holding the content and the
 * original flags when that scope is not null.
 */
package app.player.ui;

import androidx.compose.foundation.layout.b0_2;
import androidx.compose.foundation.layout.d0_2;
import androidx.compose.foundation.layout.j_2;
import androidx.compose.foundation.layout.l1_2;
import androidx.compose.foundation.layout.n1_2;
import androidx.compose.foundation.layout.s1_2;
import androidx.compose.foundation.layout.z0_2;
import androidx.compose.foundation.layout.z_2;

import app.listeners.ButtonContentLambda;
import app.player.panel.PanelLayouts;

import app.media.internal.a0_2;
import app.media.internal.e3_2;
import app.media.internal.m3_2;
import app.media.internal.m_2;
import app.media.internal.v_2;

import r1.s_2;
import r1.t_2;

import r2.h0_2;
import r2.k;
import r2.l_2;

public abstract class WeightedColumnLayout {
    // A row holding the content column, a weighted filler and a trailing panel element.
    public static final void WeightedColumn(k1.e_2 content, v_2 composer, int i) {
        a0_2 s = composer.s(-6221280);
        if (s.F(i & 1, (i & 3) != 2)) {
            // The row policy takes spacing from j_2.g(12) and alignment r1.c_2.j, with flags 54.
            n1_2 rowPolicy = l1_2.a(j_2.g(12), r1.c_2.j, s, 54);
            int hashCode = Long.hashCode(s.T);
            e3_2 locals = s.S();
            s_2 modifier = s_2.a;
            t_2 rowModifier = rb.a_2.H(s, modifier);
            l_2.t.getClass();
            h0_2 constructor = k.b;
            s.u();
            if (s.S) {
                s.N(constructor);
            } else {
                s.E();
            }
            r2.j_2 setPolicy = k.f;
            m_2.s(s, rowPolicy, setPolicy);
            r2.j_2 setLocals = k.e;
            m_2.s(s, locals, setLocals);
            Integer hash = hashCode;
            r2.j_2 setHash = k.h;
            m_2.l(s, hash, setHash);
            r2.g_2 update = k.i;
            m_2.p(s, update);
            r2.j_2 setModifier = k.c;
            m_2.s(s, rowModifier, setModifier);
            // The column reuses the row's constructor and setters, so the two nodes differ only in
            // policy, hash, locals and modifier.
            b0_2 columnPolicy = z_2.a(j_2.b, r1.c_2.m, s, 0);
            int columnHash = Long.hashCode(s.T);
            e3_2 columnLocals = s.S();
            t_2 columnModifier = rb.a_2.H(s, modifier);
            s.u();
            if (s.S) {
                s.N(constructor);
            } else {
                s.E();
            }
            m_2.s(s, columnPolicy, setPolicy);
            m_2.s(s, columnLocals, setLocals);
            uj.j_2.l(columnHash, s, setHash, s, update);
            m_2.s(s, columnModifier, setModifier);
            // The content is called with d0_2.a as its receiver and flags 54.
            content.t(d0_2.a, s, 54);
            // This X(true) follows the column's content, so the weighted element and spacer come
            // after the column. The second X(true) matches the row's u().
            s.X(true);
            if (!(1.0F > 0.0)) {
                e0.a_2.a("invalid weight; must be greater than zero");
            }
            // A z0_2 with weight 1.0 and true is passed to l_2.b between the column and the
            // spacer.
            androidx.compose.foundation.layout.l_2.b(s, new z0_2(1.0F, true));
            PanelLayouts.PanelSpacer(s1_2.n(), s, 6, 0);
            s.X(true);
        } else {
            s.y();
        }
        // Z() may return null. Only a non-null scope has d set to a ButtonContentLambda holding
        // content, the original flags i and variant 3.
        m3_2 scope = s.Z();
        if (scope != null) {
            scope.d = new ButtonContentLambda(content, i, 3);
        }
    }
}
