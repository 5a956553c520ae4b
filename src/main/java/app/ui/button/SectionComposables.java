package app.ui.button;

import androidx.compose.foundation.layout.b0_2;
import androidx.compose.foundation.layout.b1_2;
import androidx.compose.foundation.layout.d0_2;
import androidx.compose.foundation.layout.j_2;
import androidx.compose.foundation.layout.n1_2;
import androidx.compose.foundation.layout.p1_2;
import androidx.compose.foundation.layout.u1_2;
import androidx.compose.ui.layout.c1_2;

import app.media3.SaveableLambda;

import app.compose.runtime.a0_2;
import app.compose.runtime.a5_2;
import app.compose.runtime.e3_2;
import app.compose.runtime.m3_2;
import app.compose.runtime.m_2;
import app.compose.runtime.q0_2;
import androidx.compose.runtime.Composer;

import app.mapping.v0_2;

import app.theme2.TextComponents;

import r1.h_2;
import r1.s_2;
import androidx.compose.ui.Modifier;

import r2.h0_2;
import r2.k;

import kotlin.jvm.functions.Function2;

import vj.l_2;

import y1.c0_2;

/**
 * Compose layout code in compiled form. Every layout node is started, then created or reused, then
 * configured by the same setter sequence. Each optional slot opens its own keyed group.
 */
public abstract class SectionComposables {
    // Row with optional leading and trailing slots around a column of overline, heading and caption texts.
    public static final void HeadingSection(Modifier modifier, Function2 headingContent, Function2 overlineContent, Function2 captionContent, Function2 leadingContent, Function2 trailingContent, androidx.compose.ui.text.TextStyle kind, Composer composer, int changed, int defaultFlags) {
        // Heading is the only required slot. The other five may be null, and a null slot emits no
        // node.
        l_2.f("headingContent", headingContent);
        a0_2 composerImpl = composer.s(1086406253);
        // Bit 0 of defaultFlags marks the modifier as defaulted. It is then swapped for the
        // companion modifier below, and its change slot is set to 6.
        int modifierDefault = defaultFlags & 1;
        int flags;
        t_2 modifier2;
        if (modifierDefault != 0) {
            flags = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            modifier2 = modifier;
            flags = (composerImpl.O(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
            flags = changed;
        }
        if ((changed & 48) == 0) {
            flags |= composerImpl.n(headingContent) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            flags |= composerImpl.n(overlineContent) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            flags |= composerImpl.n(captionContent) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            flags |= composerImpl.n(leadingContent) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            flags |= composerImpl.n(trailingContent) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            flags |= composerImpl.O(kind) ? 1048576 : 524288;
        }
        // 599186 is the "matches" bit of all seven slots (2+16+128+1024+8192+65536+524288); mask
        // 599187 adds bit 0. The second argument is false only when bit 0 is clear and every slot
        // matches, which lets the body be skipped via z().
        if (composerImpl.G(1 & flags, (599187 & flags) != 599186)) {
            s_2 companion = s_2.a;
            if (modifierDefault != 0) {
                modifier2 = companion;
            }
            q0_2 compactLocal = SectionLocals.compactLocal;
            // The first padding value is 18 when compact is true, 12 otherwise; the second is
            // always 12.
            t_2 paddedModifier = androidx.compose.foundation.layout.l_2.k(modifier2,
                    ((Boolean) composerImpl.d(compactLocal)).booleanValue() ? (float) 18 : 12, 12);
            r1.g_2 centerVertically = r1.c_2.k;
            p1_2 p1_2Var = n1_2.a(j_2.a, centerVertically, composerImpl, 48);
            // Node setup order is start, create while inserting (S) or reuse otherwise, then
            // measure policy, locals, composite key hash, the no-arg setter, and finally the
            // modifier. Each later node repeats this sequence.
            int hashCode = Long.hashCode(composerImpl.T);
            e3_2 layoutNodeCurrentLayoutNode = composerImpl.S();
            t_2 materializedModifier = xj.b_2.Z(composerImpl, paddedModifier);
            r2.l_2.t.getClass();
            h0_2 composeEntity = k.b;
            composerImpl.u();
            if (composerImpl.S) {
                composerImpl.r(composeEntity);
            } else {
                composerImpl.F();
            }
            r2.j_2 setMeasurePolicy = k.f;
            m_2.s(composerImpl, p1_2Var, setMeasurePolicy);
            r2.j_2 setLocalMap = k.e;
            m_2.s(composerImpl, layoutNodeCurrentLayoutNode, setLocalMap);
            Integer numValueOf = hashCode;
            r2.j_2 setCompositeKeyHash = k.h;
            m_2.l(composerImpl, numValueOf, setCompositeKeyHash);
            r2.g_2 composeNoArgSetter = k.i;
            m_2.p(composerImpl, composeNoArgSetter);
            r2.j_2 setModifier = k.c;
            m_2.s(composerImpl, materializedModifier, setModifier);
            h_2 boxAlignment = r1.c_2.e;
            // Each branch opens a group with its own key, so switching between null and non-null
            // content is recorded as different structure.
            if (leadingContent == null) {
                composerImpl.P(1328877771);
                composerImpl.X(false);
            } else {
                composerImpl.P(1328877772);
                t_2 modifierJ = u1_2.j(companion, 24, 0.0F, 0.0F, 14);
                c1_2 c1_2VarD = androidx.compose.foundation.layout.s_2.d(boxAlignment, false);
                int hashCode2 = Long.hashCode(composerImpl.T);
                e3_2 layoutNodeCurrentLayoutNode2 = composerImpl.S();
                t_2 materializedModifier2 = xj.b_2.Z(composerImpl, modifierJ);
                composerImpl.u();
                if (composerImpl.S) {
                    composerImpl.r(composeEntity);
                } else {
                    composerImpl.F();
                }
                m_2.s(composerImpl, c1_2VarD, setMeasurePolicy);
                m_2.s(composerImpl, layoutNodeCurrentLayoutNode2, setLocalMap);
                vj.j_2.l(hashCode2, composerImpl, setCompositeKeyHash, composerImpl, composeNoArgSetter);
                m_2.s(composerImpl, materializedModifier2, setModifier);
                // Leading content is drawn with the current text style recoloured to theme color
                // v.
                i_2.a(v0_2.a((v0_2) composerImpl.d(i_2.a), ((je.b_2) composerImpl.d(je.c_2.a)).v, 0L, null, null, 0L, 0L, 16777214),
                        androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-435652148, true, new SaveableLambda(2, leadingContent), composerImpl, 54), composerImpl, 48);
                // Closes the leading box node. The 14-unit spacer follows outside it, and X(false)
                // then closes the branch group.
                composerImpl.X(true);
                androidx.compose.foundation.layout.l_2.b(composerImpl, u1_2.k(companion, 14));
                composerImpl.X(false);
            }
            if (!(1.0F > 0.0)) {
                e0.a_2.a("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill makes the text column take all width left beside the leading and
            // trailing slots.
            b1_2 layoutWeightElement = new b1_2(1.0F, true);
            d0_2 d0_2Var_ = b0_2.a(j_2.b, r1.c_2.m, composerImpl, 0);
            int hashCode3 = Long.hashCode(composerImpl.T);
            e3_2 layoutNodeCurrentLayoutNode3 = composerImpl.S();
            t_2 materializedModifier3 = xj.b_2.Z(composerImpl, layoutWeightElement);
            composerImpl.u();
            if (composerImpl.S) {
                composerImpl.r(composeEntity);
            } else {
                composerImpl.F();
            }
            m_2.s(composerImpl, d0_2Var_, setMeasurePolicy);
            m_2.s(composerImpl, layoutNodeCurrentLayoutNode3, setLocalMap);
            vj.j_2.l(hashCode3, composerImpl, setCompositeKeyHash, composerImpl, composeNoArgSetter);
            m_2.s(composerImpl, materializedModifier3, setModifier);
            // Here only the group is opened. The shared X(false) after the if/else closes
            // whichever group was opened, so it must stay outside both branches.
            if (overlineContent == null) {
                composerImpl.P(-1309425539);
            } else {
                composerImpl.P(-1309425538);
                // Overline uses typography style c with theme color t, followed by a 2-unit gap
                // above the heading.
                i_2.a(v0_2.a(((je.j_2) composerImpl.d(je.l_2.a)).c, ((je.b_2) composerImpl.d(je.c_2.a)).t, 0L, null, null, 0L, 0L,
                        16777214), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-891619940, true, new SaveableLambda(3, overlineContent), composerImpl, 54), composerImpl, 48);
                androidx.compose.foundation.layout.l_2.b(composerImpl, u1_2.d(companion, 2));
            }
            composerImpl.X(false);
            // Moves kind's three change bits from position 18 down to the callee's slot 0. It also
            // sets 0x30 for the content lambda in slot 1, the same 48 passed with the other
            // lambdas.
            i_2.a(kind, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1491662018, true, new SaveableLambda(4, headingContent), composerImpl, 54), composerImpl, flags >> 18 & 0xe | 0x30);
            if (captionContent == null) {
                composerImpl.P(-1309161481);
                composerImpl.X(false);
            } else {
                composerImpl.P(-1309161480);
                androidx.compose.foundation.layout.l_2.b(composerImpl, u1_2.d(companion, 4));
                a5_2 typographyLocal = je.l_2.a;
                v0_2 captionKind = ((je.j_2) composerImpl.d(typographyLocal)).e;
                long jF;
                // Compact mode uses a fixed color literal and size 14; otherwise theme color v and
                // the font size of typography style e. Each branch still opens and closes its own
                // keyed group.
                if ((Boolean) composerImpl.d(compactLocal)) {
                    composerImpl.P(-1475590361);
                    composerImpl.X(false);
                    jF = c0_2.d(4289773253L);
                } else {
                    composerImpl.P(-1475589023);
                    jF = ((je.b_2) composerImpl.d(je.c_2.a)).v;
                    composerImpl.X(false);
                }
                long jF2;
                if ((Boolean) composerImpl.d(compactLocal)) {
                    composerImpl.P(-1475586952);
                    composerImpl.X(false);
                    jF2 = bw.c_2.t(14);
                } else {
                    composerImpl.P(-1475585730);
                    jF2 = ((je.j_2) composerImpl.d(typographyLocal)).e.a.b;
                    composerImpl.X(false);
                }
                // Mask 16777212 clears one more low bit than the 16777214 used elsewhere, so both
                // the color and the size argument replace the style's own values.
                i_2.a(v0_2.a(captionKind, jF, jF2, null, null, 0L, 0L, 16777212), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(367507909, true, new SaveableLambda(5, captionContent), composerImpl, 54),
                        composerImpl, 48);
                composerImpl.X(false);
            }
            // Closes the text column node.
            composerImpl.X(true);
            if (trailingContent == null) {
                composerImpl.P(1329874328);
                composerImpl.X(false);
            } else {
                composerImpl.P(1329874329);
                // A 16-unit gap separates the text column from the trailing box.
                androidx.compose.foundation.layout.l_2.b(composerImpl, u1_2.k(companion, 16));
                t_2 modifierJ2 = u1_2.j(companion, 24, 0.0F, 0.0F, 14);
                c1_2 c1_2VarD2 = androidx.compose.foundation.layout.s_2.d(boxAlignment, false);
                int hashCode4 = Long.hashCode(composerImpl.T);
                e3_2 layoutNodeCurrentLayoutNode4 = composerImpl.S();
                t_2 materializedModifier4 = xj.b_2.Z(composerImpl, modifierJ2);
                composerImpl.u();
                if (composerImpl.S) {
                    composerImpl.r(composeEntity);
                } else {
                    composerImpl.F();
                }
                m_2.s(composerImpl, c1_2VarD2, setMeasurePolicy);
                m_2.s(composerImpl, layoutNodeCurrentLayoutNode4, setLocalMap);
                vj.j_2.l(hashCode4, composerImpl, setCompositeKeyHash, composerImpl, composeNoArgSetter);
                m_2.s(composerImpl, materializedModifier4, setModifier);
                // Trailing content is invoked directly, without the text-style provider the other
                // slots get.
                trailingContent.C(composerImpl, 0);
                // X(true) closes the trailing box node, then X(false) closes the branch group.
                composerImpl.X(true);
                composerImpl.X(false);
            }
            // Closes the outer row node.
            composerImpl.X(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        m3_2 recomposeScopeImplEndRestartGroup = composerImpl.Z();
        if (recomposeScopeImplEndRestartGroup != null) {
            // Stores a restart lambda holding the original arguments so a recomposition can re-run
            // this function alone. modifier2 is the resolved modifier.
            recomposeScopeImplEndRestartGroup.d = new ButtonWrapper(modifier2, headingContent, overlineContent, captionContent, leadingContent, trailingContent, kind, changed, defaultFlags);
        }
    }
}
