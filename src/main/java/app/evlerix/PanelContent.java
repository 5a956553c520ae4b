/*
 * Holds every argument of one renderAuthContent call, fourteen values plus three flag ints, and
 * replays that call when invoked. The first invoke argument becomes the b1.v_2 parameter. The
 * second is unboxed and dropped, so a null or non-Integer there throws before rendering starts.
 */
package app.evlerix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PanelContent implements Function2 {
    public final String $brand;
    public final Function0 $onCancel;
    public final Function0 $onRefresh;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final String $confirmStep;
    public final String $detailA;
    public final String $detailB;
    public final String $extra;
    public final String $keepOpenHint;
    public final PresentationPhase $phase;
    public final int $secondsLeft;
    public final boolean $showActions;
    public final String $status;
    public final String $subtitle;
    public final String $title;

    /**
     * The parameters are stored in the same order invoke passes them on, so swapping two String
     * arguments of equal type would still compile.
     */
    public PanelContent(String brand, String title, String subtitle, String status, PresentationPhase phase, int secondsLeft, String detailA, String detailB, String confirmStep, String keepOpenHint,
                 boolean showActions, String extra, Function0 onRefresh, Function0 onCancel, int changed, int changed1, int defaults) {
        $brand = brand;
        $title = title;
        $subtitle = subtitle;
        $status = status;
        $phase = phase;
        $secondsLeft = secondsLeft;
        $detailA = detailA;
        $detailB = detailB;
        $confirmStep = confirmStep;
        $keepOpenHint = keepOpenHint;
        $showActions = showActions;
        $extra = extra;
        $onRefresh = onRefresh;
        $onCancel = onCancel;
        $$changed = changed;
        $$changed1 = changed1;
        $$default = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ((Integer) p1).intValue();
        // $$changed is ORed with 1 before b1.m_2.v, so a stored 390 goes in as 391. $$changed1
        // goes to v unmodified, and $$default is passed directly.
        CloudAuthComponentsKt.renderAuthContent($brand, $title, $subtitle, $status, $phase, $secondsLeft, $detailA, $detailB, $confirmStep, $keepOpenHint, $showActions, $extra, $onRefresh, $onCancel, (b1.v_2) p0, b1.m_2.v($$changed | 1), b1.m_2.v($$changed1), $$default);
        return Unit.INSTANCE;
    }
}
