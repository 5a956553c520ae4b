/*
 * Disposal callback that unregisters the account action from the settings zone registry, but only
 * when built active with a registry, then logs the detach.
 */
package app.settings;

import app.compose.runtime.ComposeDisposable;
import app.log.Loggers;
import app.settings.focus.SettingsZoneRegistry;

public final class AccountDisposable implements ComposeDisposable {
    public final boolean active;
    public final SettingsZoneRegistry registry;

    public AccountDisposable(boolean z, SettingsZoneRegistry settingsZoneRegistry) {
        this.active = z;
        this.registry = settingsZoneRegistry;
    }

    @Override
    public final void dispose() {
        // If the flag is false or the registry is null, nothing is unregistered, but the log line
        // still runs.
        if (this.active && this.registry != null) {
            this.registry.unregister("settings.garretec_account.action");
        }
        Loggers.NOP.info("[Auth][AccountUI] UI detached; application pairing continues");
    }
}
