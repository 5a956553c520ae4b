/*
 * Button resolves defaults for modifier, shape, padding, colors and enabled. It then hands onClick
 * and those values to AppUtils.ClickableItem, with content wrapped in a key-0
 * ButtonBaseContentLambda that leads back to ButtonContent. ButtonContent lays out content in a
 * padded, sized node. Both methods open a group on the composer, build dirty bits from which
 * arguments changed, and skip work when F says nothing changed. Both then give the restart scope a
 * lambda that calls them again.
 */
package button;

import androidx.compose.foundation.layout.e1_2;
import androidx.compose.foundation.layout.j_2;
import androidx.compose.foundation.layout.l1_2;
import androidx.compose.foundation.layout.n1_2;
import androidx.compose.foundation.layout.p1_2;
import androidx.compose.foundation.layout.s1_2;

import app.media.internal.a0_2;
import app.media.internal.e3_2;
import app.media.internal.m3_2;
import app.media.internal.m_2;
import app.media.internal.v_2;

import app.screen.ComposeLambdaDispatch;

import r1.s_2;
import r1.t_2;

import r2.h0_2;
import r2.k;

import tj.a_2;

import app.di2.AppUtils;

import y1.z0_2;

public abstract class ButtonKt {
    public static final void Button(a_2 onClick, t_2 modifier, boolean enabled, z0_2 shape, ButtonColors colors, e1_2 contentPadding, k1.e_2 content, v_2 composer, int changed, int changedFlags) {
        a0_2 composerImpl = composer.s(-600248803);
        // Bit 4 marks onClick as changed and bit 2 as unchanged; the caller's changed bits are
        // kept alongside.
        int dirty = changed | (composerImpl.n(onClick) ? 4 : 2);
        int modifierDefault = changedFlags & 2;
        int dirtyModifier;
        t_2 resolvedModifier;
        // Bit 2 of changedFlags means the modifier was not supplied. Its slot is then set to 0x30
        // without comparing, and the default s_2.a is substituted further down.
        if (modifierDefault != 0) {
            dirtyModifier = dirty | 0x30;
            resolvedModifier = modifier;
        } else {
            resolvedModifier = modifier;
            dirtyModifier = dirty | (composerImpl.O(modifier) ? 32 : 16);
        }
        int dirtyFlags = dirtyModifier | 0x6d80;
        int colorsDirty;
        ButtonColors resolvedColors;
        // Bit 0x20 of changedFlags means colors was not supplied, so its slot is fixed at 65536
        // and default colors are built later. Otherwise, O(colors) picks 131072 for changed or
        // 65536 for unchanged.
        if ((changedFlags & 0x20) == 0) {
            resolvedColors = colors;
            if (composerImpl.O(colors)) {
                colorsDirty = 131072;
            } else {
                colorsDirty = 65536;
            }
        } else {
            resolvedColors = colors;
            colorsDirty = 65536;
        }
        int dirtyAll = dirtyFlags | colorsDirty | 0xd80000;
        e1_2 resolvedPadding;
        z0_2 resolvedShape;
        // The second argument is false only when dirtyAll masked with 0x2492493 equals 38347922
        // (0x2492492). For example, with changed 0 and onClick, modifier and colors unchanged,
        // dirtyAll is 0xd96d92 and the masked value is 0x492492, so the test is true and the
        // button is built.
        if (composerImpl.F(dirtyAll & 1, (0x2492493 & dirtyAll) != 38347922)) {
            composerImpl.y0();
            // When changed has bit 1 set and f0() is false, the passed padding and shape are kept,
            // and the colors slot is cleared if default colors were requested.
            if ((changed & 1) != 0 && !composerImpl.f0()) {
                composerImpl.y();
                resolvedPadding = contentPadding;
                dirtyAll = (changedFlags & 0x20) != 0 ? dirtyAll & ~0x70000 : dirtyAll;
                resolvedShape = shape;
            } else {
                // In this branch, enabled, padding and shape come from the defaults without
                // checking changedFlags; only modifier and colors check their flags.
                resolvedModifier = modifierDefault != 0 ? s_2.a : resolvedModifier;
                l0.d_2 defaultShape = ButtonDefaults.shape;
                if ((changedFlags & 0x20) != 0) {
                    resolvedColors = ButtonDefaults.colors(0L, 0L, 0L, 0L, 0L, 0L, composerImpl, 63);
                    dirtyAll &= ~0x70000;
                }
                resolvedPadding = ButtonDefaults.contentPadding;
                enabled = true;
                resolvedShape = defaultShape;
            }
            composerImpl.Y();
            // style is passed as null. Only the onClick (0xe), modifier (0x70) and colors
            // (0x70000) slots of dirtyAll are forwarded, ORed with fixed bits.
            AppUtils.ClickableItem(onClick, resolvedModifier, enabled, resolvedShape, resolvedColors, null, k1.f_2.e(-1040960433, new ButtonBaseContentLambda(resolvedPadding, content, 0), composerImpl), composerImpl,
                    dirtyAll & 0x70000 | (dirtyAll & 0xe | 0xc00000 | dirtyAll & 0x70 | 0x6d80) | 0x180000, 0);
        } else {
            composerImpl.y();
            resolvedPadding = contentPadding;
            resolvedShape = shape;
        }
        // When Z() returns a scope, its d is set to a kind-0 DispatchLambda that calls Button
        // again with the resolved values and the original changedFlags.
        m3_2 scope = composerImpl.Z();
        if (scope != null) {
            scope.d = new DispatchLambda(onClick, resolvedModifier, enabled, resolvedShape, resolvedColors, resolvedPadding, content, changed, changedFlags, 0);
        }
    }

    /**
     * Sizes the node with s1_2.a(58, 40), pads it by contentPadding, and lays it out with l1_2.a
     * using arrangement j_2.c and alignment r1.c_2.k. In dirty, contentPadding sets bit 4 or 2 and
     * content sets bit 32 or 16.
     */
    public static final void ButtonContent(e1_2 contentPadding, k1.e_2 content, v_2 composer, int changed) {
        a0_2 composerImpl = composer.s(-1565564506);
        int dirty = (composerImpl.O(contentPadding) ? 4 : 2) | changed | (composerImpl.n(content) ? 32 : 16);
        // After masking with 0x13, a result of 18 (both inputs unchanged and bit 1 clear) makes
        // the second argument false, and only composer.y() runs.
        if (composerImpl.F(dirty & 1, (dirty & 0x13) != 18)) {
            t_2 padded = androidx.compose.foundation.layout.l_2.i(s1_2.a(s_2.a, 58, 40), contentPadding);
            androidx.compose.foundation.layout.e_2 arrangement = j_2.c;
            // The content slot is shifted up and back down so that it lands in the 0x70 bits of
            // contentFlags. When content changed, dirty holds 32: shifting left by 6 gives 0x800,
            // ORing with 0x1b0 gives 0x9b0, then >> 6 and & 0x70 leave 0x20, and OR 6 gives 38.
            // Unchanged content (16) gives 22.
            int contentChanged = dirty << 6 & 0x1c00 | 0x1b0;
            n1_2 measurePolicy = l1_2.a(arrangement, r1.c_2.k, composerImpl, 54);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            e3_2 localMap = composerImpl.S();
            t_2 materialized = rb.a_2.H(composerImpl, padded);
            h0_2 constructor = k.b;
            composerImpl.u();
            // S decides between creating the node with k.b and calling E(). The setters then run
            // in the same order as in the button lambdas.
            if (composerImpl.S) {
                composerImpl.N(constructor);
            } else {
                composerImpl.E();
            }
            m_2.s(composerImpl, measurePolicy, k.f);
            m_2.s(composerImpl, localMap, k.e);
            m_2.l(composerImpl, compositeKeyHash, k.h);
            m_2.p(composerImpl, k.i);
            m_2.s(composerImpl, materialized, k.c);
            Integer contentFlags = contentChanged >> 6 & 0x70 | 6;
            content.t(p1_2.a, composerImpl, contentFlags);
            // X(true) closes the node only after content has run, so content's output stays inside
            // it.
            composerImpl.X(true);
        } else {
            composerImpl.y();
        }
        m3_2 scope = composerImpl.Z();
        if (scope != null) {
            // The restart lambda receives the original changed bits, not dirty, together with
            // contentPadding and content.
            scope.d = new ComposeLambdaDispatch(contentPadding, content, changed, 9);
        }
    }
}
