/*
 * Stores every argument of one AppUtils.ClickableItem call, so that C can replay the call later
 * with only a composer. C ignores its second argument, ORs bit 1 into changed and passes the
 * result through m_2.v before forwarding it. changedFlags is forwarded as stored, and C always
 * returns y0_2.a.
 */
package button;

import app.media.internal.m_2;
import app.media.internal.v_2;

import c0.o_2;

import r1.t_2;

import tj.a_2;
import tj.p_2;

import app.di2.AppUtils;

import y1.z0_2;

import zi.y0_2;

public final class ButtonBaseLambda implements p_2 {
    public final a_2 onClick;
    public final t_2 modifier;
    public final boolean enabled;
    public final z0_2 shape;
    public final ButtonColors colors;
    public final o_2 style;
    public final k1.e_2 content;
    /**
     * The changed bits as captured; bit 1 is added on every replay, never stored.
     */
    public final int changed;
    public final int changedFlags;

    public ButtonBaseLambda(a_2 onClick, t_2 modifier, boolean enabled, z0_2 shape, ButtonColors colors, o_2 style, k1.e_2 content, int changed, int changedFlags) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.style = style;
        this.content = content;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        v_2 composer = (v_2) obj;
        int updatedChanged = m_2.v(this.changed | 1);
        AppUtils.ClickableItem(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.style, this.content, composer, updatedChanged, this.changedFlags);
        return y0_2.a;
    }
}
