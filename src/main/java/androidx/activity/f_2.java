/*
 * Lifecycle observer whose reaction depends on the kind given at construction. Kind 0 hands the
 * owner and event to p_2.m together with A and B. Any other kind treats A as the awaited event and
 * B as a MarkerController, and puts a new token into that controller's state flow.
 */
package androidx.activity;

import marker.MarkerController;
import marker.MarkerState;
import app.marker.Token;

import runtime.Checks;

public final class f_2 implements androidx.lifecycle.w_2 {
    public final int i;
    public final Object A;
    public final Object B;

    public f_2(int kind, Object target, Object source) {
        this.i = kind;
        this.A = target;
        this.B = source;
    }

    @Override // androidx.lifecycle.w_2
    public final void u(androidx.lifecycle.y_2 owner, androidx.lifecycle.q_2 event) {
        switch (this.i) {
            case 0:
                p_2.m((b0_2) this.A, (p_2) this.B, owner, event);
                return;
            default:
                // For any kind other than 0, the constructor's target must be an event and its
                // source a MarkerController, or these casts throw.
                androidx.lifecycle.q_2 targetEvent = (androidx.lifecycle.q_2) this.A;
                MarkerController markerController = (MarkerController) this.B;
                // Only a non-idle controller gets a fresh token on the awaited event.
                if (event == targetEvent && !Checks.areEqual(markerController.getState(), MarkerState.IDLE)) {
                    Token token = markerController.createToken();
                    markerController.stateFlow.setValue(token);
                }
                return;
        }
    }
}
