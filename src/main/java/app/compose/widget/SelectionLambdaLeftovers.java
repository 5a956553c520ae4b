/*
 * Pieces that stood in app.compose.widget.SelectionLambda (OverlayControlsKt.OverlayButton's restart, variant 0,
 * which the project builds) that nothing in the tree constructs: variant 1 (the restart of a menu-item button the
 * tree lacks) and the former default with its constructor (Compose foundation's text field selection handles and
 * cursor handle: library code), moved here verbatim with the imports only they use (NOTES 14 and 22). Kept out of
 * the build (build/excluded.txt) as a leftover.
 */
package app.compose.widget;

import androidx.compose.foundation.text.selection.q1_2;
import androidx.compose.ui.layout.e0_2;
import app.compose.runtime.e3_2;
import f3.a0_2;
import f3.u_2;
import app.tasks2.q0_2;
import app.tasks2.v0_2;
import app.tasks2.z_2;
import app.media.util.MediaUtilsKt;
import r1.s_2;
import r2.h0_2;
import r2.k;
import app.functions.l_2;
import kotlin.jvm.internal.Intrinsics;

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
        // Tag 2 is not matched by case 1, so a lambda built here runs the default branch; the
        // arguments go into the shared slots first to sixth in the order that branch casts them
        // back, with $colors in third and $border in fourth.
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
            case 1:
                {
                    // Each slot is cast back in place, so a slot filled with another type fails
                    // here with a ClassCastException.
                    uj.a_2 block = (uj.a_2) this.first;
                    t_2 modifier = (t_2) this.second;
                    z0_2 synpasis = (z0_2) this.third;
                    ButtonColors colours = (ButtonColors) this.fourth;
                    g1_2 padding = (g1_2) this.fifth;
                    k1.e_2 overlayContent = (k1.e_2) this.sixth;
                    v_2 composer = (v_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // The changed flags passed on come from a fixed constant, not from changedArg;
                    // the line above only unboxes changedArg, which throws a NullPointerException
                    // when it is null.
                    int i = m_2.v(100663297);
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
                    // Case 1 breaks instead of returning, so its result is whatever follows the
                    // switch.
                    break;
                }
            default:
                {
                    // The default branch reads the slots in the same order the constructor above
                    // filled them.
                    q1_2 state = (q1_2) this.first;
                    v0_2 style = (v0_2) this.second;
                    l_2 colors = (l_2) this.third;
                    a0_2 border = (a0_2) this.fourth;
                    u_2 measurePolicy = (u_2) this.fifth;
                    s3.c_2 content = (s3.c_2) this.sixth;
                    v_2 composer = (v_2) composerArg;
                    final int i = (Integer) changedArg;
                    boolean bSelectionhandleoncontentbox$ = true;
                    // The body runs only when composer.G accepts bit 0 of the flags and whether
                    // the low two bits differ from 2; otherwise composer.z runs in the else
                    // branch.
                    if (composer.G(i & 1, (i & 3) != 2)) {
                        z_2 layoutPolicy = new z_2(style, colors, border, measurePolicy, content, this.flags);
                        int hashcode = Long.hashCode(composer.A());
                        e3_2 layoutnode = composer.D();
                        t_2 modifier = xj.b_2.Z(composer, s_2.a);
                        r2.l_2.t.getClass();
                        h0_2 entity = k.b;
                        // A null composer.x() leads to m_2.m() and then throw null, which raises a
                        // NullPointerException if m_2.m() returns.
                        if (composer.x() == null) {
                            m_2.m();
                            throw null;
                        }
                        composer.u();
                        // composer.o() chooses between composer.r with the entity from k.b and
                        // composer.F before the five values below are applied.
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
                        // The handle flag stays true only when style.a() is not None, style.c() is
                        // non-null, that object's c() is true and the lambda is enabled; for
                        // example, a disabled lambda with valid coordinates passes false to
                        // q0_2.i.
                        if (handle != none && style.c() != null) {
                            e0_2 coordinates = style.c();
                            Intrinsics.checkNotNull(coordinates);
                            if (!coordinates.c() || !enabled) {
                                bSelectionhandleoncontentbox$ = false;
                            }
                        } else {
                            bSelectionhandleoncontentbox$ = false;
                        }
                        q0_2.i(state, bSelectionhandleoncontentbox$, composer, 0);
                        // q0_2.j runs only in Cursor mode while enabled; each branch passes its
                        // own key to composer.P before composer.H.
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
                    // The default branch returns a1_2.a whether or not the body ran.
                    return a1_2.a;
                }
