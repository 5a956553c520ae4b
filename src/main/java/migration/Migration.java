package migration;

import kotlin.jvm.functions.Function2;

/**
 * One step of a preference store migration: run (with the store's editor and its current values)
 * when the stored version is below version. Written from its user, preferences.SharedPreferenceStore.
 */
public final class Migration {
    public final int version;
    /** (SharedPreferences.Editor, SharedPreferences) -> Unit */
    public final Function2 step;

    public Migration(int version, Function2 step) {
        this.version = version;
        this.step = step;
    }
}
