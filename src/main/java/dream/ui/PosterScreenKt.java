/*
 * posterPane lays out one LibraryShowcase in a box node. The backdrop body of PosterImageContent
 * is passed to z_2.c with 1.1f, 1000 and 30000. Then a padded column aligned with r1.c_2.g holds
 * either the logo body or, when the showcase has no logo, the item's name as text styled with
 * bw.c_2.t(32). The column is a second node opened and closed inside the box, so two c.X(true)
 * calls end the function. An EpisodeAdapter holding i and the showcase is stored on the scope
 * afterwards.
 */
package dream.ui;

import androidx.compose.foundation.layout.n1_2;
import androidx.compose.foundation.layout.o0_2;
import androidx.compose.foundation.layout.p1_2;
import androidx.compose.foundation.layout.s_2;
import androidx.compose.foundation.layout.u1_2;
import androidx.compose.foundation.layout.x_2;
import androidx.compose.ui.layout.c1_2;
import androidx.work.impl.z_2;

import app.ui.layout.ScreenPadding;

import app.compose.runtime.a0_2;
import app.compose.runtime.e3_2;
import app.compose.runtime.m3_2;
import app.compose.runtime.m_2;
import app.compose.runtime.v_2;

import app.mapping.v0_2;

import app.theme2.i_2;

import annotations3.f_2;

import library.showcase.LibraryShowcase;

import r1.h_2;
import r1.t_2;

import r2.h0_2;
import r2.k;

import ui.menu.EpisodeAdapter;

import vj.l_2;

import y1.u_2;

public abstract class PosterScreenKt {
    public static final void posterPane(LibraryShowcase libraryShowcase, v_2 composer, int i) {
        l_2.f("content", libraryShowcase);
        a0_2 c = composer.s(227145792);
        // c.n is used for the change check, with 4 or 2 in bits 2 and 4; c.G then gets (flags & 3)
        // != 2, so only the value 2 in the low two bits gives false.
        int flags = (c.n(libraryShowcase) ? 4 : 2) | i;
        if (c.G(flags & 1, (flags & 3) != 2)) {
            o0_2 sizeModifier = u1_2.c;
            c1_2 measurePolicy = s_2.d(r1.c_2.a, false);
            int keyHash = Long.hashCode(c.T);
            e3_2 locals = c.S();
            t_2 modifier = xj.b_2.Z(c, sizeModifier);
            r2.l_2.t.getClass();
            h0_2 nodeFactory = k.b;
            c.u();
            if (c.S) {
                c.r(nodeFactory);
            } else {
                c.F();
            }
            m_2.s(c, measurePolicy, k.f);
            m_2.s(c, locals, k.e);
            m_2.l(c, keyHash, k.h);
            m_2.p(c, k.i);
            m_2.s(c, modifier, k.c);
            // The backdrop body is wrapped by f_2.e under key 446723480; 28086 is a fixed flag
            // value.
            z_2.c(1.1f, 1000, 30000, f_2.e(446723480, new PosterImageContent(libraryShowcase, 0), c), c, 28086);
            h_2 alignment = r1.c_2.g;
            t_2 applyPadding = ScreenPadding.applyPadding(x_2.a.b(r1.s_2.a, alignment));
            p1_2 columnPolicy = n1_2.a(androidx.compose.foundation.layout.j_2.a, r1.c_2.j, c, 0);
            int columnKeyHash = Long.hashCode(c.T);
            e3_2 columnLocals = c.S();
            t_2 columnModifier = xj.b_2.Z(c, applyPadding);
            // The column node reuses nodeFactory k.b from the outer box and goes through the same
            // create-or-reuse choice on c.S.
            c.u();
            if (c.S) {
                c.r(nodeFactory);
            } else {
                c.F();
            }
            m_2.s(c, columnPolicy, k.f);
            m_2.s(c, columnLocals, k.e);
            // vj.j_2.l takes the key hash with both k.h and k.i, where the outer box made separate
            // m_2.l and m_2.p calls.
            vj.j_2.l(columnKeyHash, c, k.h, c, k.i);
            m_2.s(c, columnModifier, k.c);
            // A null logo picks the text branch; each branch opens its own key with c.P and closes
            // it with c.X(false).
            if (libraryShowcase.logo != null) {
                c.P(511755519);
                androidx.compose.foundation.layout.l_2.a(null, null, f_2.e(-1988194661, new PosterImageContent(libraryShowcase, 1), c), c, 3072, 7);
                c.X(false);
            } else {
                c.P(512005007);
                String name = libraryShowcase.item.getName();
                // A null item name becomes the empty string, so i_2.b always receives non-null
                // text.
                String str = name == null ? "" : name;
                v0_2 textStyle = new v0_2(u_2.e, bw.c_2.t(32), null, 0L, 0, 0L, 16777212);
                i_2.b(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, c, 0, 1572864, 65534);
                c.X(false);
            }
            // The first close ends the column node, the second the outer box, in reverse of their
            // opening order.
            c.X(true);
            c.X(true);
        } else {
            c.z();
        }
        m3_2 scope = c.Z();
        if (scope != null) {
            scope.d = new EpisodeAdapter(i, 5, libraryShowcase);
        }
    }
}
