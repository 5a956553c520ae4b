/*
 * Dispose callback for a DisposableEffect that, only when flag is set, unregisters a focus zone
 * from a SettingsZoneRegistry as the effect leaves composition. The state field holds a
 * MutableState of BackgroundStyle for kind 0 and an ArrayList of zone ids for any other kind; the
 * wrong type fails with ClassCastException.
 */
package app.settings;

import ce.BackgroundStyle;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.DisposableEffectResult;
import timber.log.Timber;
import app.settings.focus.SettingsZoneRegistry;
import app.theme.AmbientStyles;
import java.util.ArrayList;

public final class ExitAction implements DisposableEffectResult {
    public final SettingsZoneRegistry callback;
    public final boolean flag;
    public final Object state;
    public final int kind;

    @Override // app.compose.runtime.ComposeCallback
    public final void dispose() {
        switch (kind) {
            default:
                if (flag) {
                    SettingsZoneRegistry registry = callback;
                    if (registry != null) {
                        // CollectionsKt.first throws NoSuchElementException on an empty list, so
                        // the list needs at least one id; only that first id is unregistered.
                        registry.unregister((String) kotlin.collections.CollectionsKt.first((ArrayList) state));
                    }
                    return;
                }
                return;
            case 0:
                if (flag) {
                    SettingsZoneRegistry zoneRegistry = callback;
                    if (zoneRegistry != null) {
                        zoneRegistry.unregister("settings.appearance");
                    }
                    // Kind 0 resets ambient styles even when the registry is null, then logs the
                    // saved background style read from the state.
                    AmbientStyles.reset(null);
                    Timber.Forest logger = Timber.Forest;
                    Object[] args = new Object[1];
                    args[0] = (BackgroundStyle) ((MutableState) state).getValue();
                    logger.i("[Appearance] exit; restore saved=%s", args);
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
