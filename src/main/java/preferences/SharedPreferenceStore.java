/*
 * Implements the typed get and put operations of PreferenceStore directly on one SharedPreferences
 * instance, and adds a version-driven migration runner. Each put opens its own editor and applies
 * it, so consecutive puts are separate writes. Enums are stored as strings, using their Labeled
 * description when present and otherwise the constant name, and getEnum accepts either form back.
 * migrate reads the stored version under VERSION_KEY, runs pending steps against this store's
 * editor, and writes the resulting version back through set.
 */
package preferences;

import android.content.SharedPreferences;


import app.keys.PreferenceStore;

import app.model.Labeled;
import app.identity.PreferenceKey;


import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import migration.Migration;
import migration.MigrationBuilder;

import timber.log.Timber;


import kotlin.jvm.internal.Intrinsics;

/**
 * An implementation of [PreferenceStore] backed by Android's [SharedPreferences].
 *
 * @param prefs SharedPreferences to be wrapped by this [PreferenceStore].
 */
public abstract class SharedPreferenceStore extends PreferenceStore {
    /**
     * The wrapped store; every accessor and migration step reads or writes it directly.
     */
    public final SharedPreferences prefs;

    /**
     * Built with -1, the value migrate treats as no recorded version.
     */
    public static final PreferenceKey VERSION_KEY;

    public SharedPreferenceStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public final int getInt(final String str, final int i) {
        return this.prefs.getInt(str, i);
    }

    @Override
    public final long getLong(final String str, final long j) {
        return this.prefs.getLong(str, j);
    }

    @Override
    public final String getString(final String str, String s) {
        final String string = this.prefs.getString(str, s);
        // Keeps the passed default when the lookup yields null; for a missing key the lookup
        // already returns that default.
        if (string != null) {
            s = string;
        }
        return s;
    }

    @Override
    public final void putBoolean(final String str, final boolean b) {
        final SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean(str, b);
        // apply updates memory at once and writes to disk asynchronously, reporting no error.
        edit.apply();
    }

    @Override
    public final void putEnum(final PreferenceKey preferenceKey, final Enum value) {
        final String key = preferenceKey.name;
        String name = null;
        // A Labeled constant is stored by its description; a null description falls back to
        // name().
        if (value instanceof Labeled) {
            name = ((Labeled) value).getDescription();
        }
        if (name == null) {
            name = value.name();
        }
        this.putString(key, name);
    }

    @Override
    public final void putFloat(final String str, final float n) {
        final SharedPreferences.Editor edit = this.prefs.edit();
        edit.putFloat(str, n);
        edit.apply();
    }

    /**
     * The value comes first and the key second here, the reverse of the other put methods.
     */
    @Override
    public final void putInt(final int n, final String s) {
        final SharedPreferences.Editor edit = this.prefs.edit();
        edit.putInt(s, n);
        edit.apply();
    }

    @Override
    public final void putLong(final long n, final String str) {
        final SharedPreferences.Editor edit = this.prefs.edit();
        edit.putLong(str, n);
        edit.apply();
    }

    @Override
    public final void putString(final String str, final String s) {
        final SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(str, s);
        edit.apply();
    }

    /**
     * Runs every registered migration newer than the stored version, in order, and stores the new version.
     */
    public final void migrate(final kotlin.jvm.functions.Function1 function1) {
        final MigrationBuilder migrationBuilder = new MigrationBuilder();
        // The caller's block fills the builder with the target version and the steps before any
        // stored state is read.
        function1.invoke(migrationBuilder);
        final PreferenceKey versionKey = SharedPreferenceStore.VERSION_KEY;
        int intValue = ((Number) this.get(versionKey)).intValue();
        final Timber.Forest logger = Timber.Forest;
        final int requested = migrationBuilder.version;
        final ArrayList migrations = migrationBuilder.migrations;
        final int size = migrations.size();
        logger.i("Requested migration from " + intValue + " to " + requested + ". Found " + size
                + " migrations in total.");
        final int version = migrationBuilder.version;
        // Nothing runs when the builder set no version (-1) or when the store is already at or
        // beyond it.
        if (version != -1 && intValue < version) {
            // A store with no recorded version is stamped with the requested version, and no step
            // runs.
            if (intValue == -1) {
                intValue = version;
            }
            else {
                final ArrayList pending = new ArrayList<>();
                for (final Object o : migrations) {
                    // Only steps newer than the stored version are kept. For example, stored 2 and
                    // steps 1, 3 and 4 give 3, then 4. Steps above the requested version still
                    // run.
                    if (((Migration) o).version > intValue) {
                        pending.add(o);
                    }
                }
                for (final Migration migration : (List<Migration>) CollectionsKt.sortedWith((List) pending, (java.util.Comparator<Migration>) (a, b) -> Integer.compare(a.version, b.version))) {
                    Timber.Forest.i("Migrating a preference store to version " + migration.version);
                    final SharedPreferences prefs = this.prefs;
                    // Each step gets a fresh editor plus the preferences for reading, and its
                    // edits are applied before the next step, so later steps read earlier writes
                    // from memory.
                    final SharedPreferences.Editor edit = prefs.edit();
                    migration.step.invoke(edit, prefs);
                    edit.apply();
                }
                // intValue is below the requested version here, so this yields the requested
                // version, even if a higher step ran.
                intValue = Math.max(migrationBuilder.version, intValue);
            }
        }
        // The version is written on every call, even when nothing changed.
        this.set(versionKey, intValue);
    }

    static {
        VERSION_KEY = PreferenceStore.key(-1, "store_version");
    }

    @Override
    public final boolean getBoolean(final String str, final boolean b) {
        return this.prefs.getBoolean(str, b);
    }

    @Override
    public final Enum getEnum(final PreferenceKey preferenceKey) {
        final Object defaultValue = preferenceKey.defaultValue;
        final String string = this.getString(preferenceKey.name, "");
        // A blank or missing string yields the key's default.
        if (StringsKt.isBlank(string)) {
            return (Enum) defaultValue;
        }
        // getEnumConstants returns null when the key's type is not an enum, which also falls back
        // to the default.
        final Object[] enumConstants = kotlin.jvm.JvmClassMappingKt.getJavaClass(preferenceKey.type).getEnumConstants();
        if (enumConstants == null) {
            return (Enum) defaultValue;
        }
        final int length = enumConstants.length;
        int i = 0;
        Object value;
        while (true) {
            if (i >= length) {
                value = null;
                break;
            }
            // The first constant whose description or name equals the stored string wins, so if
            // one constant's description equals another constant's name, declaration order
            // decides.
            value = enumConstants[i];
            Enum enum2;
            if (value instanceof Enum) {
                enum2 = (Enum) value;
            }
            else {
                enum2 = null;
            }
            // Matches either the stored label or the constant's name.
            if (enum2 != null && (value instanceof Labeled && Intrinsics.areEqual(((Labeled) value).getDescription(), string)
                    || Intrinsics.areEqual(enum2.name(), string))) {
                break;
            }
            ++i;
        }
        if (value != null) {
            Enum enum3 = null;
            if (value instanceof Enum) {
                enum3 = (Enum) value;
            }
            if (enum3 != null) {
                return enum3;
            }
        }
        // A stored string that matches no constant also returns the default instead of failing.
        return (Enum) defaultValue;
    }

    @Override
    public final float getFloat(final String str, final float n) {
        return this.prefs.getFloat(str, n);
    }
}
