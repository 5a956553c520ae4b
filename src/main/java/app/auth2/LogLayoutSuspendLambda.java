package app.auth2;

import aj.a1_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Logs the measured dialog layout once. It does no suspending work.
 */
public final class LogLayoutSuspendLambda extends ij.j_2 implements uj.p_2 {
    public final String $tag;
    public final androidx.compose.foundation.layout.z_2 $layout;
    public final float $qrSize;
    public final boolean $actionsCentered;
    public final String $hint;

    public LogLayoutSuspendLambda(String tag, androidx.compose.foundation.layout.z_2 layout, float qrSize, boolean actionsCentered, String hint, gj.d_2 completion) {
        super(2, completion);
        this.$tag = tag;
        this.$layout = layout;
        this.$qrSize = qrSize;
        this.$actionsCentered = actionsCentered;
        this.$hint = hint;
    }

    @Override
    public final Object C(Object p1, Object p2) {
        LogLayoutSuspendLambda lambda = (LogLayoutSuspendLambda) this.create((wm.f0_2) p1, (gj.d_2) p2);
        a1_2 unit = a1_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final gj.d_2 create(Object value, gj.d_2 completion) {
        boolean actionsCentered = this.$actionsCentered;
        String hint = this.$hint;
        return new LogLayoutSuspendLambda(this.$tag, this.$layout, this.$qrSize, actionsCentered, hint, completion);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        hj.a_2 suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        dc.e_2.W(o);
        qw.a_2 logger = qw.c_2.a;

        // Width and height come from the layout scope captured at composition, in dp.
        float width = this.$layout.a();

        float height = this.$layout.c();

        String hint = this.$hint;
        // A null hint and a hint of only whitespace both count as blank.
        boolean hintBlank = hint == null || kotlin.text.t_2.V0(hint);

        // hintMovedAfterStep2 is just the negation of hintBlank. Example: hint "  " logs false.
        logger.f("[%s][EvleRixUI] layout body=%sx%sdp qr=%sdp regions=header,scan,steps,hint,status,actions actionsCentered=%s hintMovedAfterStep2=%s", new Object[] {this.$tag, Float.valueOf(width), Float.valueOf(height), Float.valueOf(this.$qrSize), Boolean.valueOf(this.$actionsCentered), Boolean.valueOf(!hintBlank)});
        return a1_2.a;
    }
}
