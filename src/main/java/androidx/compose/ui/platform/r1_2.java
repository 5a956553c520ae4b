/*
 * Passes the requested frame rate straight to View.setRequestedFrameRate without any range check.
 */
package androidx.compose.ui.platform;

import android.view.View;

public abstract class r1_2 {
    @tj.n_2
    @h.u_2
    public static final void a(@nv.r_2 View view, float frameRate) {
        view.setRequestedFrameRate(frameRate);
    }
}
