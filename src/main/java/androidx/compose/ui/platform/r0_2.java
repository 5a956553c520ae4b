/*
 * Provides a single shared instance that sets a view's focusable mode and its default focus
 * highlight in one call, passing both values through unchanged.
 */
package androidx.compose.ui.platform;

import android.view.View;

public final class r0_2 {

    public static final r0_2 a;

    static {
        a = new r0_2();
    }

    @h.u_2
    @h.z0_2
    public final void a(@nv.r_2 View view, int focusable, boolean defaultFocusHighlightEnabled) {
        view.setFocusable(focusable);
        view.setDefaultFocusHighlightEnabled(defaultFocusHighlightEnabled);
    }
}
