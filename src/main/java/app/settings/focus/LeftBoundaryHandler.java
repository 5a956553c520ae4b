package app.settings.focus;

import app.compose.runtime.BooleanState;
import app.core.UnitResult;
import app.focus.FocusEventScope;
import app.focus.FocusPropertiesScope;
import app.functions.UnaryFunction;
import app.log.Loggers;

/**
 * Kind 0 installs an onExit hook on focus properties. Any other kind is that hook, reacting to
 * focus leaving settings.content.
 */
public final class LeftBoundaryHandler implements UnaryFunction {
    public final int kind;
    public final UnaryFunction zoneRouter;
    public final BooleanState legacyOwnsFocus;

    public LeftBoundaryHandler(UnaryFunction function1, BooleanState booleanState, int i) {
        this.kind = i;
        this.zoneRouter = function1;
        this.legacyOwnsFocus = booleanState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                FocusPropertiesScope focusPropertiesScope = (FocusPropertiesScope) obj;
                // The hook is a second instance with kind 1 that shares the same router and state.
                focusPropertiesScope.setOnExit(new LeftBoundaryHandler(this.zoneRouter, this.legacyOwnsFocus, 1));
                return UnitResult.INSTANCE;
            default:
                FocusEventScope focusEventScope = (FocusEventScope) obj;
                // Only direction 3, the left exit, is handled. Other directions pass through
                // untouched.
                if (focusEventScope.getDirection() == 3) {
                    // The router is consulted only when legacyOwnsFocus holds true. When it is
                    // false, the exit is only logged.
                    if (!((Boolean) this.legacyOwnsFocus.getValue()).booleanValue()) {
                        Loggers.NOP.info("[PelroBexPilot][L1] LEFT boundary observed but Legacy owns it; zone=settings.content");
                    } else {
                        boolean booleanValue = ((Boolean) this.zoneRouter.invoke("compose_exit_left")).booleanValue();
                        Loggers.NOP.info("[PelroBexPilot][L1] LEFT boundary ZoneRouter decision=" + booleanValue + " from=settings.content to=rail.settings");
                        // fallback runs only when the router accepts the exit. A false decision
                        // leaves the exit as it is.
                        if (booleanValue) {
                            focusEventScope.fallback();
                        }
                    }
                }
                return UnitResult.INSTANCE;
        }
    }
}
