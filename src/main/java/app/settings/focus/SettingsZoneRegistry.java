package app.settings.focus;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;
import app.settings.DispatchLambda;
import app.settings.LambdaDispatcher;

/**
 * Registry exposed to settings content through zoneRegistryLocal. Register and unregister both go
 * through the router.
 */
public final class SettingsZoneRegistry {
    public final LambdaDispatcher router;
    public final DispatchLambda focusPilot;
    public final LinkedHashMap zoneHandlers;

    public SettingsZoneRegistry(LambdaDispatcher lambdaDispatcher, DispatchLambda dispatchLambda) {
        this.router = lambdaDispatcher;
        this.focusPilot = dispatchLambda;
        this.zoneHandlers = new LinkedHashMap();
    }

    public final void register(String entryId, Function1 handler) {
        // unregister reuses this same path with a null handler.
        this.router.invoke(entryId, handler);
    }

    public final void unregister(String entryId) {
        this.router.invoke(entryId, null);
    }

    /**
     * Asks the focus pilot to move focus to the registered default entry, for the given reason (the settings panel's
     * focus handoff, app/settings3/SettingsPanelFocusHandoff, asks with "panel_handoff_<route>"). True when the entry's
     * handler or the content host took focus.
     */
    public final boolean select(String reason) {
        return (Boolean) this.focusPilot.invoke(reason);
    }
}
