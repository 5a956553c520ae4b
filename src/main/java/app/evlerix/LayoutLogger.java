package app.evlerix;

import zi.y0_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import timber.log.Timber;

// Logs the measured layout of the QR panel.
public final class LayoutLogger extends hj.j_2 implements tj.p_2 {
    public final String $tag;
    public final androidx.compose.foundation.layout.x_2 $bodySize;
    public final float $qrSize;
    public final boolean $actionsCentered;
    public final String $hint;

    public LayoutLogger(String tag, androidx.compose.foundation.layout.x_2 bodySize, float qrSize, boolean actionsCentered, String hint, fj.d_2 continuation) {
        super(2, continuation);
        $tag = tag;
        $bodySize = bodySize;
        $qrSize = qrSize;
        $actionsCentered = actionsCentered;
        $hint = hint;
    }

    @Override
    public final Object C(Object p0, Object p1) {
        return ((LayoutLogger) create((vm.f0_2) p0, (fj.d_2) p1)).invokeSuspend(y0_2.a);
    }

    @Override
    public final fj.d_2 create(Object obj, fj.d_2 continuation) {
        return new LayoutLogger($tag, $bodySize, $qrSize, $actionsCentered, $hint, continuation);
    }

    /**
     * Fields are all captured at construction, so the log reflects the layout at the moment the
     * coroutine was created.
     */
    @Override
    public final Object invokeSuspend(Object p0) {
        gj.a_2 $this$invokeSuspend = CoroutineSingletons.COROUTINE_SUSPENDED;
        x6.c_2.j0(p0);
        // hintMovedAfterStep2 is true only when $hint is non-null and kotlin.text.t_2.X0 returns
        // false for it. The regions list is fixed text, and the body is logged as a() x c() of
        // $bodySize.
        Timber.i("[%s][EvleRixUI] layout body=%sx%sdp qr=%sdp regions=header,scan,steps,hint,status,actions actionsCentered=%s hintMovedAfterStep2=%s", new Object[]{$tag, new Float($bodySize.a()), new Float($bodySize.c()), new Float($qrSize), $actionsCentered, Boolean.valueOf(!($hint == null || kotlin.text.t_2.X0($hint)))});
        return y0_2.a;
    }
}
