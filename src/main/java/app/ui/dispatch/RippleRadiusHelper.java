/*
 * Singleton helper that sets a RippleDrawable's radius after the Kotlin parameter check rejects a
 * null drawable.
 */
package app.ui.dispatch;

import android.graphics.drawable.RippleDrawable;
import kotlin.jvm.internal.Intrinsics;

public final class RippleRadiusHelper {

    public static final RippleRadiusHelper instance = new RippleRadiusHelper();

    @h.u_2
    public final void setRippleRadius(@nv.r_2 RippleDrawable rippleDrawable, int radius) {
        Intrinsics.checkNotNullParameter(rippleDrawable, "ripple");
        // The platform call takes the radius in pixels.
        rippleDrawable.setRadius(radius);
    }
}
