package app.compose.widget;

import aj.a1_2;

import androidx.compose.foundation.layout.g1_2;
import androidx.compose.foundation.text.selection.q1_2;
import androidx.compose.ui.layout.e0_2;

import app.compose.runtime.e3_2;
import app.compose.runtime.m_2;
import app.compose.runtime.v_2;

import f3.a0_2;
import f3.u_2;

import app.tasks2.q0_2;
import app.tasks2.v0_2;
import app.tasks2.z_2;

import app.media.util.MediaUtilsKt;

import r1.s_2;
import r1.t_2;

import r2.h0_2;
import r2.k;

import app.functions.l_2;
import app.functions.p_2;

import y1.z0_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared composable lambda.
 *
 * <p>{@code variant} 0 and 1 recompose a button with the captured arguments; any other value lays
 * out the text selection content and its selection handles.
 */
public final class SelectionLambda implements p_2 {
    /**
     * Variants 0 and 1 expect the first constructor's arguments, and the default branch expects
     * the second constructor's. Building with the first constructor and variant 2 makes the
     * default branch cast a uj.a_2 to q1_2, which throws a ClassCastException.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final boolean enabled;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final int flags;

    public SelectionLambda(
            uj.a_2 $block,
            t_2 $modifier,
            boolean $enabled,
            z0_2 $synpasis,
            ButtonColors $colours,
            g1_2 $padding,
            k1.e_2 $overlaycontent,
            int Changedbase,
            int splashInternal,
            int variant) {
        // Changedbase is not stored. flags holds splashInternal, which both button variants pass
        // as their last argument.
        this.variant = variant;
        this.first = $block;
        this.second = $modifier;
        this.enabled = $enabled;
        this.third = $synpasis;
        this.fourth = $colours;
        this.fifth = $padding;
        this.sixth = $overlaycontent;
        this.flags = splashInternal;
    }

    /**
     * Constructs the selection variant of this lambda.
     */
    public SelectionLambda(
            q1_2 $state,
            v0_2 $style,
            boolean $enabled,
            l_2 $colors,
            a0_2 $border,
            u_2 measurePolicy,
            s3.c_2 $content,
            int flags) {
        this.variant = 2;
        this.first = $state;
        this.second = $style;
        this.enabled = $enabled;
        this.third = $colors;
        this.fourth = $border;
        this.fifth = measurePolicy;
        this.sixth = $content;
        this.flags = flags;
    }

    @Override
    public final Object C(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    // These casts hold only for objects built by the first constructor.
                    uj.a_2 block = (uj.a_2) this.first;
                    t_2 modifier = (t_2) this.second;
                    z0_2 synpasis = (z0_2) this.third;
                    ButtonColors colours = (ButtonColors) this.fourth;
                    g1_2 padding = (g1_2) this.fifth;
                    k1.e_2 overlayContent = (k1.e_2) this.sixth;
                    v_2 composer = (v_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // The same constant goes through m_2.v in both button variants. Neither
                    // Changedbase nor changedArg affects the flags passed on.
                    int i = m_2.v(100663297);
                    OverlayControlsKt.OverlayButton(
                            block,
                            modifier,
                            this.enabled,
                            synpasis,
                            colours,
                            padding,
                            overlayContent,
                            composer,
                            i,
                            this.flags);
                    break;
                }
            case 1:
                {
                    uj.a_2 block = (uj.a_2) this.first;
                    t_2 modifier = (t_2) this.second;
                    z0_2 synpasis = (z0_2) this.third;
                    ButtonColors colours = (ButtonColors) this.fourth;
                    g1_2 padding = (g1_2) this.fifth;
                    k1.e_2 overlayContent = (k1.e_2) this.sixth;
                    v_2 composer = (v_2) composerArg;
                    ((Integer) changedArg).getClass();
                    int i = m_2.v(100663297);
                    // This receives the same arguments as variant 0; only the callee differs.
                    MediaUtilsKt.ClickableMenuItem(
                            block,
                            modifier,
                            this.enabled,
                            synpasis,
                            colours,
                            padding,
                            overlayContent,
                            composer,
                            i,
                            this.flags);
                    break;
                }
            default:
                {
                    q1_2 state = (q1_2) this.first;
                    v0_2 style = (v0_2) this.second;
                    l_2 colors = (l_2) this.third;
                    a0_2 border = (a0_2) this.fourth;
                    u_2 measurePolicy = (u_2) this.fifth;
                    s3.c_2 content = (s3.c_2) this.sixth;
                    v_2 composer = (v_2) composerArg;
                    final int i = (Integer) changedArg;
                    // This starts true and is cleared unless every condition below holds.
                    boolean bSelectionhandleoncontentbox$ = true;
                    if (composer.G(i & 1, (i & 3) != 2)) {
                        // The content goes to the layout policy together with flags; no child
                        // composes inside the node here.
                        z_2 layoutPolicy = new z_2(style, colors, border, measurePolicy, content, this.flags);
                        int hashcode = Long.hashCode(composer.A());
                        e3_2 layoutnode = composer.D();
                        // The node gets the plain s_2.a modifier, then is opened and closed before
                        // the handles are handled.
                        t_2 modifier = xj.b_2.Z(composer, s_2.a);
                        r2.l_2.t.getClass();
                        h0_2 entity = k.b;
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
                        m_2.s(composer, layoutPolicy, k.f);
                        m_2.s(composer, layoutnode, k.e);
                        m_2.l(composer, hashcode, k.h);
                        m_2.p(composer, k.i);
                        m_2.s(composer, modifier, k.c);
                        composer.N();
                        m0.h0_2 handle = style.a();
                        final m0.h0_2 none = m0.h0_2.None;
                        final boolean enabled = this.enabled;
                        // The handle stays on only if style.a() is not None, style.c() is not
                        // null, the coordinates report c() as true, and the lambda is enabled.
                        if (handle != none && style.c() != null) {
                            e0_2 coordinates = style.c();
                            Intrinsics.checkNotNull(coordinates);
                            if (!coordinates.c() || !enabled) {
                                bSelectionhandleoncontentbox$ = false;
                            }
                        } else {
                            bSelectionhandleoncontentbox$ = false;
                        }
                        // This runs on every pass with the computed flag, including when the flag
                        // is false.
                        q0_2.i(state, bSelectionhandleoncontentbox$, composer, 0);
                        // Each branch opens a group with its own key through P, and both close at
                        // H. Switching between cursor and no cursor therefore replaces the group
                        // instead of reusing it.
                        if (style.a() == m0.h0_2.Cursor && enabled) {
                            composer.P(-714666198);
                            q0_2.j(state, composer, 0);
                        } else {
                            composer.P(-747377894);
                        }
                        composer.H();
                    } else {
                        composer.z();
                    }
                    return a1_2.a;
                }
        }
        // Only variants 0 and 1 reach this return, through their break; the default branch returns
        // earlier.
        return a1_2.a;
    }
}
