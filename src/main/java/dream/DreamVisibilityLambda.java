package dream;

import app.media.internal.m_2;
import app.media.internal.v_2;

import tj.p_2;

import kotlin.Unit;

public final class DreamVisibilityLambda implements p_2 {
    public final boolean visible;
    public final int flags;

    public DreamVisibilityLambda(int i, boolean z) {
        this.visible = z;
        this.flags = i;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        v_2 composer = (v_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on, and the second argument is ignored, before showToggle runs again
        // with the stored visible value.
        int updatedFlags = m_2.v(this.flags | 1);
        DreamScreen.showToggle(this.visible, composer, updatedFlags);
        return y0_2.a;
    }
}
