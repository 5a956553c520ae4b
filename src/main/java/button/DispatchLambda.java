/*
 * A restart callback that stores up to seven objects in generic fields, plus a kind that decides
 * how C reads them. Kinds 0 and 1 come from the ten-argument constructor and replay
 * ButtonKt.Button or kotlin.reflect.c0_2.c with the stored button arguments. Kind 2 comes from the
 * eight-argument constructor: it composes a node with an a0_2 measure policy, then calls q0_2.i
 * and, when the cursor condition holds, q0_2.j. The field names fit kind 2 only.
 */
package button;

import androidx.compose.foundation.layout.e1_2;
import androidx.compose.foundation.text.selection.r1_2;

import app.media.internal.e3_2;
import app.media.internal.m_2;

import app.media.query.c0_2;
import app.media.query.v_2;

import m0.a0_2;
import m0.q0_2;
import m0.w0_2;

import r1.s_2;
import r1.t_2;

import r2.h0_2;
import r2.k;

import tj.a_2;
import tj.l_2;
import tj.p_2;

import y1.z0_2;

import zi.y0_2;

public final class DispatchLambda implements p_2 {
    /**
     * Any value other than 0 or 1 takes the default branch in C, which casts the fields to the
     * types the kind-2 constructor stores.
     */
    public final int kind;
    public final Object state;
    public final Object options;
    public final boolean enabled;
    public final Object onClickLabel;
    public final Object clipboard;
    public final Object offsetMapping;
    public final Object cursorColor;
    public final int flags;

    /**
     * Always sets kind 2; flags is later passed into the a0_2 measure policy.
     */
    public DispatchLambda(r1_2 state, w0_2 options, boolean enabled, l_2 onClickLabel, c0_2 clipboard, v_2 offsetMapping, s3.c_2 cursorColor, int flags) {
        this.kind = 2;
        this.state = state;
        this.options = options;
        this.enabled = enabled;
        this.onClickLabel = onClickLabel;
        this.clipboard = clipboard;
        this.offsetMapping = offsetMapping;
        this.cursorColor = cursorColor;
        this.flags = flags;
    }

    /**
     * Stores onClick in state, modifier in options, shape in onClickLabel, colors in clipboard,
     * contentPadding in offsetMapping and content in cursorColor. The changed argument is not
     * stored.
     */
    public DispatchLambda(a_2 onClick, t_2 modifier, boolean enabled, z0_2 shape, ButtonColors colors, e1_2 contentPadding, k1.e_2 content, int changed, int flags, int kind) {
        this.kind = kind;
        this.state = onClick;
        this.options = modifier;
        this.enabled = enabled;
        this.onClickLabel = shape;
        this.clipboard = colors;
        this.offsetMapping = contentPadding;
        this.cursorColor = content;
        this.flags = flags;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                b1.v_2 composer = (b1.v_2) obj;
                // The replay passes m_2.v(100663297) as changed and the stored flags as
                // changedFlags.
                int updatedChanged = m_2.v(100663297);
                ButtonKt.Button((a_2) this.state, (t_2) this.options, this.enabled, (z0_2) this.onClickLabel, (ButtonColors) this.clipboard, (e1_2) this.offsetMapping, (k1.e_2) this.cursorColor, composer, updatedChanged, this.flags);
                break;
            }
            case 1: {
                b1.v_2 composer = (b1.v_2) obj;
                int updatedChanged = m_2.v(100663297);
                // Uses the same arguments and casts as kind 0, but calls kotlin.reflect.c0_2.c
                // instead of ButtonKt.Button.
                kotlin.reflect.c0_2.c((a_2) this.state, (t_2) this.options, this.enabled, (z0_2) this.onClickLabel, (ButtonColors) this.clipboard, (e1_2) this.offsetMapping, (k1.e_2) this.cursorColor, composer, updatedChanged, this.flags);
                break;
            }
            default: {
                b1.v_2 composer = (b1.v_2) obj;
                int intValue = (Integer) obj2;
                boolean showCursor = true;
                // With the bits masked by 3, a value of 2 makes F's second argument false, and
                // only composer.y() runs.
                if (composer.F(intValue & 1, (intValue & 3) != 2)) {
                    // Built anew on each call from options, onClickLabel, clipboard,
                    // offsetMapping, cursorColor and flags.
                    a0_2 measurePolicy = new a0_2((w0_2) this.options, (l_2) this.onClickLabel, (c0_2) this.clipboard, (v_2) this.offsetMapping, (s3.c_2) this.cursorColor, this.flags);
                    int compositeKeyHash = Long.hashCode(composer.z());
                    e3_2 localMap = composer.C();
                    t_2 materialized = rb.a_2.H(composer, s_2.a);
                    h0_2 constructor = k.b;
                    // When x() is null, m_2.m() runs and throw null ends the call, so nothing
                    // below it runs.
                    if (composer.x() != null) {
                        composer.u();
                        if (composer.p()) {
                            composer.N(constructor);
                        } else {
                            composer.E();
                        }
                        m_2.s(composer, measurePolicy, k.f);
                        m_2.s(composer, localMap, k.e);
                        m_2.l(composer, compositeKeyHash, k.h);
                        m_2.p(composer, k.i);
                        m_2.s(composer, materialized, k.c);
                        // M() runs before q0_2.i and q0_2.j, so those two are called only after
                        // the node's setup has finished.
                        composer.M();
                        // The boolean is true only when options.a() is not None, options.c() is
                        // non-null, c().c() is true and enabled is true; options.c() may be called
                        // up to three times.
                        q0_2.i((r1_2) this.state, ((w0_2) this.options).a() != m0.h0_2.None && ((w0_2) this.options).c() != null && ((w0_2) this.options).c().c() && this.enabled, composer, 0);
                        // The cursor branch needs a() equal to Cursor and enabled to be true. For
                        // example, a() of Cursor with enabled false leaves showCursor false.
                        if (((w0_2) this.options).a() != m0.h0_2.Cursor || !this.enabled) {
                            showCursor = false;
                        }
                        if (showCursor) {
                            // Each branch opens a group with its own key, so the two outcomes are
                            // tracked separately, and G() closes whichever group was opened.
                            composer.P(-714666198);
                            q0_2.j((r1_2) this.state, composer, 0);
                        } else {
                            composer.P(-747377894);
                        }
                        composer.G();
                    } else {
                        m_2.m();
                        throw null;
                    }
                } else {
                    composer.y();
                }
                return y0_2.a;
            }
        }
        return y0_2.a;
    }
}
