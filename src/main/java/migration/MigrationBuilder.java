package migration;

import java.util.ArrayList;

/**
 * Collects the migration steps of a preference store (preferences.SharedPreferenceStore.migrate):
 * version is the highest version a step leads to, -1 while there is none.
 */
public final class MigrationBuilder {
    public int version = -1;
    public final ArrayList migrations = new ArrayList();

    /** Registers a step; version becomes the highest version registered. */
    public final void add(Migration migration) {
        migrations.add(migration);
        version = Math.max(version, migration.version);
    }

}
