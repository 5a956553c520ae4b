/*
 * Acts in two roles chosen by variant. Variant 0 receives a v_2 focus-properties receiver and
 * passes a variant 1 copy to its a method. Variant 1 receives an h_2 scope and, for direction 3,
 * asks onLeftBoundary whether focus may leave.
 */
package pelrobex;

import app.media.internal.k2_2;

import logging.AppLog;

import tj.l_2;

import w1.h_2;
import w1.v_2;

import zi.y0_2;
import kotlin.jvm.internal.Intrinsics;

public final class LeftBoundaryHandler implements l_2 {

    public final int variant;
    public final l_2 onLeftBoundary;
    public final k2_2 zoneRouterEnabled;

    public LeftBoundaryHandler(l_2 function1, k2_2 mutableState, int i) {
        this.variant = i;
        this.onLeftBoundary = function1;
        this.zoneRouterEnabled = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                v_2 focusProperties = (v_2) obj;
                Intrinsics.checkNotNullParameter(focusProperties, "$this$focusProperties");
                // The copy keeps the same onLeftBoundary and zoneRouterEnabled, so both variants
                // see one state.
                focusProperties.a(new LeftBoundaryHandler(this.onLeftBoundary, this.zoneRouterEnabled, 1));
                return y0_2.a;
            default:
                h_2 focusScope = (h_2) obj;
                Intrinsics.checkNotNullParameter(focusScope, "<this>");
                // 3 is the left focus direction
                if (focusScope.a() == 3) {
                    // When the router flag is false, only a log line is written and b() is never
                    // called.
                    if (!((Boolean) this.zoneRouterEnabled.getValue()).booleanValue()) {
                        AppLog.logger.info("[PelroBexPilot][L1] LEFT boundary observed but Legacy owns it; zone=settings.content");
                    } else {
                        boolean booleanValue = ((Boolean) this.onLeftBoundary.invoke("compose_exit_left")).booleanValue();
                        AppLog.logger.info("[PelroBexPilot][L1] LEFT boundary ZoneRouter decision=" + booleanValue + " from=settings.content to=rail.settings");
                        // focusScope.b() runs only when onLeftBoundary returns true for
                        // "compose_exit_left".
                        if (booleanValue) {
                            focusScope.b();
                        }
                    }
                }
                return y0_2.a;
        }
    }
}
