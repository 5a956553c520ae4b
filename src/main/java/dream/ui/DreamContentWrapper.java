/*
 * Holds the call flags and loading flag captured by loadingIndicator; calling its two-argument C
 * with a composer runs loadingIndicator again with those same values.
 */
package dream.ui;

import kotlin.Unit;

import app.compose.runtime.m_2;
import app.compose.runtime.v_2;

import app.functions.p_2;

public final class DreamContentWrapper implements p_2 {
    public final boolean loading;
    public final int flags;

    public DreamContentWrapper(int flags, boolean loading) {
        this.loading = loading;
        this.flags = flags;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        v_2 composer = (v_2) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is set on the stored flags before they pass through m_2.v, so the repeated call
        // differs from the first one in that bit.
        int updatedFlags = m_2.v(this.flags | 1);
        DreamScreenKt.loadingIndicator(this.loading, composer, updatedFlags);
        return a1_2.a;
    }
}
