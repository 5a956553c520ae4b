/*
 * Reacts to focus changes on one settings grid entry. When the entry gains focus, it publishes the
 * entry's string to a shared MutableState. It also records that string in the zone registry under
 * "settings.main" when a registry was given, and logs the entry's grid position and neighbouring
 * focus targets. Other focus states change nothing, and every call returns Unit.
 */
package app.settings;

import androidx.compose.runtime.MutableState;
import timber.log.Timber;
import app.settings.focus.SettingsZoneRegistry;
import java.util.ArrayList;
import settings.ui2.Targets;
import kotlin.Unit;

public final class FocusedEntryHandler implements kotlin.jvm.functions.Function1 {
    public final MutableState binding;
    public final int column;
    public final ArrayList entries;
    public final Targets focusBounds;
    public final int index;
    public final int row;
    public final SettingsZoneRegistry settingsStore;

    /**
     * Arguments arrive in a different order from the field declarations: list, index, registry,
     * row, column, targets, state. index must be valid for the list when focus arrives, or get
     * throws IndexOutOfBoundsException.
     */
    public FocusedEntryHandler(ArrayList arrayList, int i, SettingsZoneRegistry settingsZoneRegistry, int i2, int i3, Targets targets, MutableState booleanState) {
        this.entries = arrayList;
        this.index = i;
        this.settingsStore = settingsZoneRegistry;
        this.row = i2;
        this.column = i3;
        this.focusBounds = targets;
        this.binding = booleanState;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.focus.FocusState focusState = (androidx.compose.ui.focus.FocusState) obj;
        // Example: with entries ["a", "b"] and index 1, a focused state sets binding to "b" and
        // stores "b" under "settings.main". The element must be a String, or the cast throws
        // ClassCastException.
        if (focusState.isFocused()) {
            ArrayList arrayList = this.entries;
            int i = this.index;
            String str = (String) arrayList.get(i);
            this.binding.setValue(str);
            SettingsZoneRegistry settingsZoneRegistry = this.settingsStore;
            if (settingsZoneRegistry != null) {
                String str2 = (String) arrayList.get(i);
                settingsZoneRegistry.zoneHandlers.put("settings.main", str2);
            }
            Timber.Forest logger2 = Timber.Forest;
            Object obj2 = arrayList.get(i);
            int i2 = this.row;
            int i3 = this.column;
            Targets targets = this.focusBounds;
            int i4 = targets.up;
            int i5 = targets.down;
            // The start and end targets are logged under the labels left and right.
            int i6 = targets.start;
            int i7 = targets.end;
            StringBuilder m = new StringBuilder("[SettingsGrid] focused entry=");
            m.append(obj2);
            m.append(" row=");
            m.append(i2);
            m.append(" column=");
            m.append(i3).append(" up=").append(i4).append(" down=");
            m.append(i5).append(" left=").append(i6).append(" right=");
            m.append(i7);
            logger2.i(m.toString());
        }
        return Unit.INSTANCE;
    }
}
