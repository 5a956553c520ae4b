/*
 * Forwards a two-argument call to one of two renderers, casting the three stored objects to the
 * types each renderer expects. Kind 0 goes to Toolbar.ToolbarScaffold and any other kind goes to
 * so.b_2.a. Both receive the stored content, the first argument cast to v_2 and both flag values.
 * The second argument is never read.
 */
package app.settings2;

import app.media.internal.v_2;

import r1.t_2;

import tj.p_2;

import zi.y0_2;

public final class DelegatingContent implements p_2 {
    public final k1.e_2 content;

    public final int flags;
    public final int flags1;
    public final int kind;

    public final Object first;
    public final Object second;
    public final Object third;

    public DelegatingContent(Object obj, Object obj2, Object obj3, k1.e_2 content, int i, int i2, int i3) {
        this.kind = i3;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.content = content;
        this.flags = i;
        this.flags1 = i2;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                v_2 composer = (v_2) obj;
                // The low bit of flags is forced on before b1.m_2.v is applied, so flags 4 becomes
                // 5 and flags 5 stays 5. flags1 is passed through unchanged.
                int intValue = this.flags | 1;
                Toolbar.ToolbarScaffold((t_2) this.first, (p_2) this.second, (p_2) this.third, this.content, composer,
                        b1.m_2.v(intValue), this.flags1);
                break;
            default:
                v_2 composer2 = (v_2) obj;
                int intValue2 = this.flags | 1;
                so.b_2.a((ie.b_2) this.first, (ie.f_2) this.second, (ie.j_2) this.third, this.content, composer2,
                        b1.m_2.v(intValue2), this.flags1);
                break;
        }
        return y0_2.a;
    }
}
