/*
 * Disposable-effect body for the settings screens that registers a zone handler with the focus
 * registry and returns an ExitAction as the effect's disposal. One class serves two shapes chosen
 * by kind. Kind 0 registers an appearance dispatcher under a fixed zone key. Kind 1 registers a
 * task handler under the first key of a list and logs the grid setup. The Object fields are shared
 * between the two shapes, so each field's type depends on which constructor set it.
 */
package app.settings;






import app.settings.focus.SettingsZoneRegistry;
import app.font.FontSettings;



import kotlin.jvm.functions.Function1;






import timber.log.Timber;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;





import java.util.ArrayList;
import java.util.List;

public final class SettingsEffectHandler implements Function1 {
    public final int kind;
    public final Object registry;
    public final Object cards;
    /**
     * Holds the preset enum entries for kind 0 and the list of zone keys for kind 1.
     */
    public final Object presets;
    public final boolean enabled;
    /**
     * Holds FontSettings for kind 0 and the list of restore targets for kind 1.
     */
    public final Object fontSettings;
    public final Object focusState;

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                {
                    SettingsZoneRegistry zoneRegistry = (SettingsZoneRegistry) registry;
                    List cardList = (List) cards;
                    kotlin.enums.EnumEntries presetItems = (kotlin.enums.EnumEntries) presets;
                    FontSettings font = (FontSettings) fontSettings;
                    MutableState state = (MutableState) focusState;
                    DisposableEffectScope scope = (DisposableEffectScope) o;
                    boolean enabled = this.enabled;
                    // Registration is skipped when the handler is disabled or no registry is
                    // present, but an ExitAction is still returned with the same flag and
                    // registry, so disposal sees matching inputs.
                    if (enabled && zoneRegistry != null) {
                        zoneRegistry.register("settings.appearance", new DispatchLambda(scope, cardList, presetItems, font));
                    }
                    return new ExitAction(enabled, zoneRegistry, state, 0);
                }
            default:
                {
                    SettingsZoneRegistry zoneRegistry = (SettingsZoneRegistry) registry;
                    ArrayList keys = (ArrayList) presets;
                    List cardList = (List) cards;
                    MutableState state = (MutableState) focusState;
                    List restoreTargets = (List) fontSettings;
                    DisposableEffectScope scope = (DisposableEffectScope) o;
                    boolean enabled = this.enabled;
                    if (enabled && zoneRegistry != null) {
                        // The zone key is the first list entry, so an empty key list makes first
                        // throw here.
                        zoneRegistry.register((String) kotlin.collections.CollectionsKt.first(keys),
                                new SettingsTaskHandler(zoneRegistry, keys, scope, state, restoreTargets));
                    }
                    Timber.Forest.i("[SettingsGrid] ready cards=" + cardList.size() + " columns=4 active=" + enabled
                            + " autoFocus=false scale=1 border=3dp restoreOwner=entryRegistry");
                    // Kind 1 hands the key list, not the focus state, to ExitAction, and uses mode
                    // 1.
                    return new ExitAction(enabled, zoneRegistry, keys, 1);
                }
        }
    }

    public SettingsEffectHandler(boolean enabled, SettingsZoneRegistry zoneRegistry, List cardList,
            kotlin.enums.EnumEntries presetItems, FontSettings font, MutableState state) {
        kind = 0;
        this.enabled = enabled;
        registry = zoneRegistry;
        cards = cardList;
        presets = presetItems;
        fontSettings = font;
        focusState = state;
    }

    public SettingsEffectHandler(boolean enabled, SettingsZoneRegistry zoneRegistry, ArrayList keys, List cardList,
            MutableState state, List restoreTargets) {
        kind = 1;
        this.enabled = enabled;
        registry = zoneRegistry;
        presets = keys;
        cards = cardList;
        focusState = state;
        fontSettings = restoreTargets;
    }
}
