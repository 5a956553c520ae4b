package app.tasks;

import app.settings.ClientRegistry;

import com.garretec.tv.ui.browsing.DisplayPreferencesScreen;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 returns the client for the firstLazy id, 1 the "preferences_id" argument, and any other
 * value the "allow_view_selection" flag as a Boolean.
 */
public final class DisplayPreferencesSupplier implements kotlin.jvm.functions.Function0 {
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
                ClientRegistry clientRegistry = (ClientRegistry) ((zi.u_2) displayPreferencesScreen.lock).getValue();
                String str = (String) displayPreferencesScreen.firstLazy.getValue();
                // firstLazy must produce a non-null id before a client is looked up.
                Intrinsics.checkNotNull(str);
                return clientRegistry.getOrCreateClient(str);
            case 1:
                kotlin.reflect.n_2[] properties = DisplayPreferencesScreen.screenProperties;
                return displayPreferencesScreen.c0().getString("preferences_id");
            default:
                kotlin.reflect.n_2[] properties2 = DisplayPreferencesScreen.screenProperties;
                return Boolean.valueOf(displayPreferencesScreen.c0().getBoolean("allow_view_selection"));
        }
    }
}
