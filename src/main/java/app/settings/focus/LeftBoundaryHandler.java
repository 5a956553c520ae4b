/*
 * One class serves two focus callbacks chosen by kind. Kind 0 configures FocusProperties so that
 * leaving the settings content runs a kind-1 copy sharing the same zone router and state. Kind 1
 * is that exit callback: on a leftward exit it lets the zone router decide whether to take focus
 * to the rail, and cancels Compose's own focus move when the router returns true.
 */
package app.settings.focus;

import androidx.compose.runtime.State;
import kotlin.Unit;
import androidx.compose.ui.focus.FocusEnterExitScope;
import androidx.compose.ui.focus.FocusProperties;
import kotlin.jvm.functions.Function1;
import app.compose.ComposeJava;
import timber.log.Timber;

public final class LeftBoundaryHandler implements Function1 {
    public final int kind;
    public final Function1 zoneRouter;
    public final State legacyOwnsFocus;

    public LeftBoundaryHandler(Function1 function1, State booleanState, int i) {
        this.kind = i;
        this.zoneRouter = function1;
        this.legacyOwnsFocus = booleanState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                FocusProperties focusPropertiesScope = (FocusProperties) obj;
                focusPropertiesScope.setOnExit(new LeftBoundaryHandler(this.zoneRouter, this.legacyOwnsFocus, 1));
                return Unit.INSTANCE;
            default:
                FocusEnterExitScope focusEventScope = (FocusEnterExitScope) obj;
                // Direction 3 is the one SettingsLeftKeyHandler uses for DPAD_LEFT; exits in other
                // directions pass through untouched.
                if (ComposeJava.requestedFocusDirection(focusEventScope) == 3) {
                    // When the state reads false the exit is only logged and Compose moves focus
                    // itself.
                    if (!((Boolean) this.legacyOwnsFocus.getValue()).booleanValue()) {
                        Timber.Forest.i("[PelroBexPilot][L1] LEFT boundary observed but Legacy owns it; zone=settings.content");
                    } else {
                        boolean booleanValue = ((Boolean) this.zoneRouter.invoke("compose_exit_left")).booleanValue();
                        Timber.Forest.i("[PelroBexPilot][L1] LEFT boundary ZoneRouter decision=" + booleanValue + " from=settings.content to=rail.settings");
                        if (booleanValue) {
                            focusEventScope.cancelFocusChange();
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
