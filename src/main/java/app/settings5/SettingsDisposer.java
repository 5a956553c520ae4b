/*
 * Dispose handle returned by DisposableEffectFactory: dispose unregisters one fixed entry id from
 * the registry, chosen by kind, with 0 for the website, 1 for danmaku, 2 for segment and any other
 * value for subtitle size. A null registry makes dispose a no-op, matching the factory, which
 * skips registration in that case.
 */
package app.settings5;

import focusnav.FocusRegistry;

import runtime.DisposeHandle;

// Unregisters the settings entry registered by DisposableEffectFactory of the same kind.
public final class SettingsDisposer implements DisposeHandle {
    public final int kind;
    public final FocusRegistry settingsStore;

    public SettingsDisposer(FocusRegistry registry, int i) {
        this.kind = i;
        this.settingsStore = registry;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0:
                {
                    FocusRegistry store = this.settingsStore;
                    if (store != null) {
                        // Each id string must equal the one registered for the same kind, or the
                        // old registration would stay in place after disposal.
                        store.unregister("settings.about.website");
                    }
                    return;
                }
            case 1:
                {
                    FocusRegistry store = this.settingsStore;
                    if (store != null) {
                        store.unregister("settings.danmaku.enabled");
                    }
                    return;
                }
            case 2:
                {
                    FocusRegistry store = this.settingsStore;
                    if (store != null) {
                        store.unregister("settings.segment.enabled");
                    }
                    return;
                }
            default:
                {
                    FocusRegistry store = this.settingsStore;
                    if (store != null) {
                        store.unregister("settings.subtitle.size");
                    }
                    return;
                }
        }
    }

}
