/*
 * Composable callback that forwards the captured active flag, modifier, shape and two colors to
 * MiscUtils.renderPanelContainer with the given composer. The constructor's trailing int is not
 * stored.
 */
package app.ui.skip;

import app.media.internal.m_2;
import app.media.internal.v_2;

import pr.MiscUtils;

import r1.t_2;

import tj.p_2;

import y1.z0_2;

import zi.y0_2;

public final class SeekBarLambda implements p_2 {
    public final t_2 modifier;
    public final z0_2 shape;
    public final long color;
    public final long accentColor;
    public final boolean active;

    public SeekBarLambda(boolean active, t_2 modifier, z0_2 shape, long color, long accentColor, int i) {
        this.active = active;
        this.modifier = modifier;
        this.shape = shape;
        this.color = color;
        this.accentColor = accentColor;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        v_2 composer = (v_2) obj;
        ((Integer) obj2).getClass();
        int changed = m_2.v(1);
        MiscUtils.renderPanelContainer(this.active, this.modifier, this.shape, this.color, this.accentColor, composer, changed);
        return y0_2.a;
    }
}
