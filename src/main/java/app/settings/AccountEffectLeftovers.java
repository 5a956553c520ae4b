/*
 * The former default body of AccountEffect.invoke (the account action's zone registration, returning
 * AccountDisposable), moved here verbatim (NOTES 22): no project file constructs AccountEffect with a kind other
 * than 0 (the appearance screen's background focus handler, now the default), and it stands on classes the tree
 * lacks (EffectScope, FocusTarget, a three-argument AccountActionHandler). Kept out of the build as a leftover.
 */
package app.settings;

import app.compose.runtime.EffectScope;
import app.settings.focus.SettingsZoneRegistry;
import app.ui.focus.FocusTarget;

            default: {
                SettingsZoneRegistry registry = (SettingsZoneRegistry) this.listener;
                FocusTarget focusTarget = (FocusTarget) this.state;
                EffectScope scope = (EffectScope) obj;
                boolean z = this.active;
                // Registration needs both the active flag and a registry. The disposable gets the
                // same pair, so it unregisters exactly what was registered.
                if (z && registry != null) {
                    registry.register("settings.garretec_account.action", new AccountActionHandler(scope, focusTarget, 2));
                }
                return new AccountDisposable(z, registry);
            }
