/*
 * Holds the arguments of one renderActionButton call and replays that call when invoked. The first
 * invoke argument becomes the b1.v_2 parameter. The second is unboxed and dropped. The stored
 * fields go out together with the fixed value b1.m_2.v(49).
 */
package app.evlerix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonContent implements Function2 {
    public final String $label;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final r1.t_2 $modifier;
    public final boolean $primary;
    public final int $$changed;

    /**
     * The sixth constructor argument is accepted but never stored.
     */
    public ActionButtonContent(String label, boolean enabled, Function0 onClick, r1.t_2 modifier, boolean primary, int ignored, int changed) {
        $label = label;
        $enabled = enabled;
        $onClick = onClick;
        $modifier = modifier;
        $primary = primary;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ((Integer) p1).intValue();
        CloudAuthComponentsKt.renderActionButton($label, $enabled, $onClick, $modifier, $primary, (b1.v_2) p0, b1.m_2.v(49), $$changed);
        return Unit.INSTANCE;
    }
}
