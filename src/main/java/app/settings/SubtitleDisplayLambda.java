package app.settings;

import aj.a1_2;
import app.nav.SubtitleAppearanceSettings;
import app.compose.runtime.z4_2;
import com.garretec.tv.ui.player.subtitle.SubtitlePreviewView;
import app.functions.l_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one state holder and runs one of several lambda bodies against it, chosen by variant. The
 * type of value the state must hold depends on the variant.
 */
public final class SubtitleDisplayLambda implements l_2 {
    // Selects which lambda body this instance runs.
    public final int variant;
    public final z4_2 state;

    public SubtitleDisplayLambda(z4_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object argument) {
        int i = this.variant;
        a1_2 unit = a1_2.a;
        z4_2 liveValueState = this.state;
        switch (i) {
            case 0:
                SubtitlePreviewView it = (SubtitlePreviewView) argument;
                Intrinsics.checkNotNullParameter(it, "it");
                it.setSettings((SubtitleAppearanceSettings) liveValueState.getValue());
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter((u.n_2) argument, "$this$AnimatedContent");
                // The value is read anew on each call, so a changed duration takes effect the next
                // time this runs. Integer division truncates: 601 gives 300.
                int halfDuration = (int) (kotlin.time.c_2.i(((kotlin.time.c_2) liveValueState.getValue()).i) / 2);
                // Enter and exit are both built from the same halfDuration, so changing one timing
                // without the other makes them uneven.
                u.s0_2 targetContentEnter = u.n0_2.a(v.c_2.i(halfDuration, 6, null), 2);
                u.t0_2 initialContentExit = u.n0_2.b(v.c_2.i(halfDuration, 6, null), 2);
                int ignored = u.i_2.b;
                return new u.f0_2(targetContentEnter, initialContentExit);
            case 2:
                y1.d0_2 graphicsLayer = (y1.d0_2) argument;
                Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
                // The state must hold a Number here. The same float is applied through both q and
                // l, so they always get equal values.
                graphicsLayer.q(((Number) liveValueState.getValue()).floatValue());
                graphicsLayer.l(((Number) liveValueState.getValue()).floatValue());
                return unit;
            default:
                y1.d0_2 graphicsLayer2 = (y1.d0_2) argument;
                Intrinsics.checkNotNullParameter(graphicsLayer2, "$this$graphicsLayer");
                graphicsLayer2.q(((Number) liveValueState.getValue()).floatValue());
                graphicsLayer2.l(((Number) liveValueState.getValue()).floatValue());
                return unit;
        }
    }
}
