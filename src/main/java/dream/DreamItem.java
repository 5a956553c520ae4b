package dream;

import androidx.compose.foundation.layout.l1_2;
import androidx.compose.foundation.layout.m0_2;
import androidx.compose.foundation.layout.n1_2;
import androidx.compose.foundation.layout.s1_2;
import androidx.compose.foundation.layout.s_2;
import androidx.compose.foundation.layout.w_2;
import androidx.compose.ui.layout.MeasurePolicy;

import animation.AnimationLambda;

import app.media.internal.a0_2;
import app.media.internal.e3_2;
import app.media.internal.m3_2;
import app.media.internal.m_2;
import app.media.internal.v_2;

import app.text.saver.x0_2;

import app.ui.text.i_2;

import k1.f_2;

import r1.h_2;
import r1.t_2;

import r2.g_2;
import r2.h0_2;
import r2.j_2;
import r2.k;

import app.showcase.LibraryShowcase;

import uj.l_2;

import y1.u_2;

import zoom.ZoomBoxKt;

public abstract class DreamItem {
    /**
     * Builds the item backdrop first and the title column second, so the column is placed over the
     * zoomed image.
     */
    public static final void showDreamItem(LibraryShowcase content, v_2 composer, int i) {
        l_2.f("content", content);
        a0_2 slotReaderStartRestartGroup = composer.s(227145792);
        // content takes flag bits 1–2. The body runs when that check gave 4 or when bit 0 of i is
        // set.
        int dirty = (slotReaderStartRestartGroup.n(content) ? 4 : 2) | i;
        if (slotReaderStartRestartGroup.F(dirty & 1, (dirty & 3) != 2)) {
            m0_2 fillMaxSize = s1_2.c;
            MeasurePolicy measurePolicy = s_2.d(r1.c_2.a, false);
            int compositeKeyHash = Long.hashCode(slotReaderStartRestartGroup.T);
            e3_2 localMap = slotReaderStartRestartGroup.S();
            t_2 materializedModifier = rb.a_2.H(slotReaderStartRestartGroup, fillMaxSize);
            r2.l_2.t.getClass();
            h0_2 nodeFactory = k.b;
            slotReaderStartRestartGroup.u();
            if (slotReaderStartRestartGroup.S) {
                slotReaderStartRestartGroup.N(nodeFactory);
            } else {
                slotReaderStartRestartGroup.E();
            }
            // These setters are kept in locals because the inner column node below reuses the same
            // ones along with the same nodeFactory.
            j_2 setMeasurePolicy = k.f;
            m_2.s(slotReaderStartRestartGroup, measurePolicy, setMeasurePolicy);
            j_2 setLocalMap = k.e;
            m_2.s(slotReaderStartRestartGroup, localMap, setLocalMap);
            Integer keyHash = compositeKeyHash;
            j_2 setKeyHash = k.h;
            m_2.l(slotReaderStartRestartGroup, keyHash, setKeyHash);
            g_2 initNode = k.i;
            m_2.p(slotReaderStartRestartGroup, initNode);
            j_2 setModifier = k.c;
            m_2.s(slotReaderStartRestartGroup, materializedModifier, setModifier);
            ZoomBoxKt.ZoomBox(1.1F, 1000, 30000, f_2.e(446723480, new DreamLambda(content, 0), slotReaderStartRestartGroup), slotReaderStartRestartGroup, 28086);
            h_2 alignment = r1.c_2.g;
            t_2 columnModifier = re.a_2.a(w_2.a.b(r1.s_2.a, alignment));
            // The column gets its own key hash, locals and modifier. Each of them is read after
            // the outer node was started.
            n1_2 columnMeasurePolicy = l1_2.a(androidx.compose.foundation.layout.j_2.a, r1.c_2.j, slotReaderStartRestartGroup, 0);
            int columnKeyHash = Long.hashCode(slotReaderStartRestartGroup.T);
            e3_2 columnLocalMap = slotReaderStartRestartGroup.S();
            t_2 materializedColumnModifier = rb.a_2.H(slotReaderStartRestartGroup, columnModifier);
            slotReaderStartRestartGroup.u();
            if (slotReaderStartRestartGroup.S) {
                slotReaderStartRestartGroup.N(nodeFactory);
            } else {
                slotReaderStartRestartGroup.E();
            }
            m_2.s(slotReaderStartRestartGroup, columnMeasurePolicy, setMeasurePolicy);
            m_2.s(slotReaderStartRestartGroup, columnLocalMap, setLocalMap);
            uj.j_2.l(columnKeyHash, slotReaderStartRestartGroup, setKeyHash, slotReaderStartRestartGroup, initNode);
            m_2.s(slotReaderStartRestartGroup, materializedColumnModifier, setModifier);
            // Show the logo image when there is one, otherwise the item name as text
            if (content.logo != null) {
                // Each branch opens its own group key, so a switch between logo and text does not
                // reuse the other branch's slots.
                slotReaderStartRestartGroup.P(511755519);
                androidx.compose.foundation.layout.l_2.a(null, null, f_2.e(-1988194661, new DreamLambda(content, 1), slotReaderStartRestartGroup), slotReaderStartRestartGroup, 3072,
                        7);
                slotReaderStartRestartGroup.X(false);
            } else {
                slotReaderStartRestartGroup.P(512005007);
                String name = content.item.getName();
                // A null name is shown as an empty title rather than passed on as null.
                String title = name == null ? "" : name;
                x0_2 textStyle;
                textStyle = new x0_2(u_2.e, mh.c_2.z(32), null, 0L, 0, 0L, 16777212);
                i_2.b(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, slotReaderStartRestartGroup, 0, 1572864, 65534);
                slotReaderStartRestartGroup.X(false);
            }
            // The first call closes the column node and the second closes the outer node. Their
            // order mirrors the two node starts above.
            slotReaderStartRestartGroup.X(true);
            slotReaderStartRestartGroup.X(true);
        } else {
            slotReaderStartRestartGroup.y();
        }
        m3_2 scopeUpdate = slotReaderStartRestartGroup.Z();
        if (scopeUpdate != null) {
            scopeUpdate.d = new AnimationLambda(i, 2, content);
        }
    }
}
