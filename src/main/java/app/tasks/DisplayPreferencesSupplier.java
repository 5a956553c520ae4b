/*
 * Supplies values for the display-preferences screen, chosen by kind: kind 0 gets or creates a
 * client from the screen's preference store keyed by its second section, kind 1 reads the
 * preferences_id argument, and any other kind reads the allow_view_selection flag.
 */
package app.tasks;

import app.settings.ClientRegistry;

import com.garretec.tv.ui.browsing.DisplayPreferencesScreen;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayPreferencesSupplier implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;

    public final DisplayPreferencesScreen screen;

    public DisplayPreferencesSupplier(DisplayPreferencesScreen displayPreferencesScreen, int i) {
        this.kind = i;
        this.screen = displayPreferencesScreen;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        DisplayPreferencesScreen displayPreferencesScreen = this.screen;
        switch (i) {
            case 0:
                ClientRegistry clientRegistry = (ClientRegistry) displayPreferencesScreen.getPreferenceStore();
                String str = (String) displayPreferencesScreen.getSecondSection();
                // A null section throws here, so getOrCreateClient never sees null.
                Intrinsics.checkNotNull(str);
                return clientRegistry.getOrCreateClient(str);
            case 1:
                // requireArguments throws when the screen has no arguments; a missing key yields
                // null.
                return displayPreferencesScreen.requireArguments().getString("preferences_id");
            default:
                // getBoolean returns false when the key is absent, so the result is false by
                // default.
                return Boolean.valueOf(displayPreferencesScreen.requireArguments().getBoolean("allow_view_selection"));
        }
    }
}
