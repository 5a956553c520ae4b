/*
 * The body that stood in SettingsEffectHandler.invoke under kind 0 (the font list's focus restore), which no
 * project file constructs (the project builds kind 1, the settings grid's focus registration), with its
 * constructor and the imports only it uses, moved here verbatim (NOTES 22). It stands on classes the tree lacks.
 * Kept out of the build (build/excluded.txt) as a leftover.
 */
package app.settings;

import app.font.FontSettings;
import lists.ImmutableItems;
import lists.PersistentItems;

            case 0:
                {
                    SettingsZoneRegistry zoneRegistry = (SettingsZoneRegistry) registry;
                    List cardList = (List) cards;
                    ImmutableItems presetItems = (ImmutableItems) presets;
                    FontSettings font = (FontSettings) fontSettings;
                    MutableState state = (MutableState) focusState;
                    DisposableEffectScope scope = (DisposableEffectScope) o;
                    boolean enabled = this.enabled;
                    // Registration needs both enabled and a registry. The disposable is returned
                    // either way and is handed both.
                    if (enabled && zoneRegistry != null) {
                        zoneRegistry.register("settings.appearance", new AppearanceFocusRestorer(scope, cardList, presetItems, font));
                    }
                    return new RegistrationDisposable(enabled, zoneRegistry, state, 0);
                }

    public SettingsEffectHandler(boolean enabled, SettingsZoneRegistry zoneRegistry, List cardList,
            PersistentItems presetItems, FontSettings font, MutableState state) {
        kind = 0;
        this.enabled = enabled;
        registry = zoneRegistry;
        cards = cardList;
        presets = presetItems;
        fontSettings = font;
        focusState = state;
    }
