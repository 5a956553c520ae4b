package app.media3;

import androidx.compose.foundation.layout.b0_2;
import androidx.compose.foundation.layout.b1_2;
import androidx.compose.foundation.layout.d0_2;
import androidx.compose.foundation.layout.f0_2;
import androidx.compose.foundation.layout.j_2;
import androidx.compose.foundation.layout.n1_2;
import androidx.compose.foundation.layout.p1_2;
import androidx.compose.foundation.layout.u1_2;

import app.detail.ButtonContentLambda;
import app.module.Screens;

import app.compose.runtime.a0_2;
import app.compose.runtime.e3_2;
import app.compose.runtime.m3_2;
import app.compose.runtime.m_2;
import app.compose.runtime.v_2;

import r1.s_2;
import r1.t_2;

import r2.h0_2;
import r2.k;

public abstract class SectionLayout {
    /**
     * Row spaced 12 apart: a column that holds content, then a weight-1 filler that takes the
     * leftover width, then the clock.
     */
    public static final void Section(k1.e_2 content, v_2 composer, int changed) {
        a0_2 composerImpl = composer.s(-6221280);
        if (composerImpl.G(changed & 1, (changed & 3) != 2)) {
            p1_2 rowPolicy = n1_2.a(j_2.g(12), r1.c_2.j, composerImpl, 54);
            int hash = Long.hashCode(composerImpl.T);
            e3_2 locals = composerImpl.S();
            s_2 modifierCompanion = s_2.a;
            t_2 rowModifier = xj.b_2.Z(composerImpl, modifierCompanion);
            r2.l_2.t.getClass();
            h0_2 constructor = k.b;
            composerImpl.u();
            // The node is opened with r(constructor) or F(), depending on composerImpl.S. Either
            // call must come before the setters below.
            if (composerImpl.S)
                composerImpl.r(constructor);
            else
                composerImpl.F();
            r2.j_2 setMeasurePolicy = k.f;
            m_2.s(composerImpl, rowPolicy, setMeasurePolicy);
            r2.j_2 setLocals = k.e;
            m_2.s(composerImpl, locals, setLocals);
            r2.j_2 setHash = k.h;
            // The hash is set before applyHash runs. The same order is repeated for the column
            // through vj.j_2.l.
            m_2.l(composerImpl, Integer.valueOf(hash), setHash);
            r2.g_2 applyHash = k.i;
            m_2.p(composerImpl, applyHash);
            r2.j_2 setModifier = k.c;
            m_2.s(composerImpl, rowModifier, setModifier);
            d0_2 columnPolicy = b0_2.a(j_2.b, r1.c_2.m, composerImpl, 0);
            int hash2 = Long.hashCode(composerImpl.T);
            e3_2 locals2 = composerImpl.S();
            t_2 columnModifier = xj.b_2.Z(composerImpl, modifierCompanion);
            composerImpl.u();
            if (composerImpl.S)
                composerImpl.r(constructor);
            else
                composerImpl.F();
            m_2.s(composerImpl, columnPolicy, setMeasurePolicy);
            m_2.s(composerImpl, locals2, setLocals);
            vj.j_2.l(hash2, composerImpl, setHash, composerImpl, applyHash);
            m_2.s(composerImpl, columnModifier, setModifier);
            content.t(f0_2.a, composerImpl, 0x36);
            // The first X(true) closes the column and the second closes the row. The closes must
            // mirror the order of the opens.
            composerImpl.X(true);
            if (!(1.0F > 0.0))
                e0.a_2.a("invalid weight; must be greater than zero");
            androidx.compose.foundation.layout.l_2.b(composerImpl, new b1_2(1.0F, true));
            Screens.showClock(u1_2.n(), composerImpl, 0x00000006, 0x0);
            composerImpl.X(true);
        } else {
            composerImpl.z();
        }
        m3_2 scopeUpdate = composerImpl.Z();
        // When a restart scope exists, it re-runs Section with the same content and changed value
        // through ButtonContentLambda kind 3.
        if (scopeUpdate != null)
            scopeUpdate.d = new ButtonContentLambda(content, changed, 0x00000003);
    }
}
