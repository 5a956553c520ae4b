/*
 * Undoes a zone registration when a Compose DisposableEffect leaves composition or its key
 * changes. dispose unregisters one fixed zone key, chosen by kind, from the registry held by the
 * instance.
 */
package app.settings;

import androidx.compose.runtime.DisposableEffectResult;
import app.settings.focus.SettingsZoneRegistry;

public final class SettingsEventReporter implements DisposableEffectResult {
	public final int kind;
	public final SettingsZoneRegistry reporter;

	public SettingsEventReporter(SettingsZoneRegistry settingsZoneRegistry, int kind) {
		this.kind = kind;
		this.reporter = settingsZoneRegistry;
	}

	@Override
	public final void dispose() {
		// Kinds 0 to 2 each name their own key; every other value, negatives included, unregisters
		// the subtitle size key.
		switch (this.kind) {
			case 0: {
				SettingsZoneRegistry registry = this.reporter;
				// A null registry is tolerated, and dispose then does nothing.
				if (registry != null) {
					// This is the same entry named in AboutScreen's composition log.
					registry.unregister("settings.about.website");
				}
				break;
			}
			case 1: {
				SettingsZoneRegistry registry = this.reporter;
				if (registry != null) {
					registry.unregister("settings.danmaku.enabled");
				}
				break;
			}
			case 2: {
				SettingsZoneRegistry registry = this.reporter;
				if (registry != null) {
					registry.unregister("settings.segment.enabled");
				}
				break;
			}
			default: {
				SettingsZoneRegistry registry = this.reporter;
				if (registry != null) {
					registry.unregister("settings.subtitle.size");
				}
				break;
			}
		}
	}

}
