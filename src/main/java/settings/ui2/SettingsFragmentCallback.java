/*
 * Setter callback that stores the handler it is invoked with on the fragment: index 0 writes
 * primaryHandler and any other index writes backKeyHandler.
 */
package settings.ui2;

import kotlin.Unit;

import com.garretec.tv.ui.settings.SettingsFragment;

public final class SettingsFragmentCallback implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final SettingsFragment fragment;

    public SettingsFragmentCallback(SettingsFragment settingsFragment, int i) {
        this.index = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke(Object handler) {
        switch (this.index) {
            case 0:
                // The argument is cast to kotlin.jvm.functions.Function1, so any other type throws ClassCastException.
                this.fragment.primaryHandler = (kotlin.jvm.functions.Function1) handler;
                break;
            default:
                this.fragment.backKeyHandler = (kotlin.jvm.functions.Function1) handler;
                break;
        }
        return Unit.INSTANCE;
    }
}
