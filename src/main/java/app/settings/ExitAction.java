package app.settings;

import app.appearance.BackgroundStyle;
import app.compose.runtime.BooleanState;
import app.compose.runtime.ComposeCallback;
import app.log.Logger2;
import app.log.Loggers;
import app.settings.focus.SettingsZoneRegistry;
import app.theme.AmbientStyles;
import java.util.ArrayList;

/**
 * Exit callback for a settings zone. Nothing happens unless `flag` is true.
 */
public final class ExitAction implements ComposeCallback {
    public final SettingsZoneRegistry callback;
    public final boolean flag;
    public final Object state;
    public final int kind;

    @Override // app.compose.runtime.ComposeCallback
    public final void run() {
        switch (kind) {
            default:
                if (flag) {
                    SettingsZoneRegistry registry = callback;
                    if (registry != null) {
                        // `state` must be an ArrayList. The value taken from it is cast to String
                        // and unregistered.
                        registry.unregister((String) kotlin.collections.r_2.U((ArrayList) state));
                    }
                    return;
                }
                return;
            case 0:
                // A null registry skips only the unregister step; the style reset and the log
                // still run. `state` must hold a BackgroundStyle.
                if (flag) {
                    SettingsZoneRegistry zoneRegistry = callback;
                    if (zoneRegistry != null) {
                        zoneRegistry.unregister("settings.appearance");
                    }
                    AmbientStyles.reset(null);
                    Logger2 logger = Loggers.NOP;
                    Object[] args = new Object[1];
                    args[0] = (BackgroundStyle) ((BooleanState) state).getValue();
                    logger.info("[Appearance] exit; restore saved=%s", args);
                    return;
                }
                return;
        }
    }


    public ExitAction(boolean z, SettingsZoneRegistry registry, Object obj, int i) {
        this.kind = i;
        this.flag = z;
        this.callback = registry;
        this.state = obj;
    }
}
