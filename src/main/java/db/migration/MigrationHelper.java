package db.migration;

import android.database.Cursor;



import java.util.ListIterator;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import java.util.List;
import kotlin.text.Regex;

import timber.log.Timber;


import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public abstract class MigrationHelper {

    /**
     * Each migration advances the schema by exactly one version; Room chains consecutive steps to
     * reach the target version. The third argument is passed through unchanged and differs for
     * each entry.
     */
    public static final MediaMigration MIGRATION_21_22 = new MediaMigration(21, 22, 18);

    public static final MediaMigration MIGRATION_22_23 = new MediaMigration(22, 23, 19);

    public static final MediaMigration MIGRATION_23_24 = new MediaMigration(23, 24, 20);

    public static final MediaMigration MIGRATION_24_25 = new MediaMigration(24, 25, 21);

    public static final MediaMigration MIGRATION_25_26 = new MediaMigration(25, 26, 22);

    public static final MediaMigration MIGRATION_26_27 = new MediaMigration(26, 27, 23);

    public static final MediaMigration MIGRATION_27_28 = new MediaMigration(27, 28, 24);

    public static final MediaMigration MIGRATION_28_29 = new MediaMigration(28, 29, 25);

    public static final MediaMigration MIGRATION_29_30 = new MediaMigration(29, 30, 26);

    public static final MediaMigration MIGRATION_30_31 = new MediaMigration(30, 31, 27);

    public static final MediaMigration MIGRATION_31_32 = new MediaMigration(31, 32, 28);

    public static final MediaMigration MIGRATION_32_33 = new MediaMigration(32, 33, 29);

    public static final AppDatabaseMigration MIGRATION_33_34 = new AppDatabaseMigration(33, 34, 0);

    public static final AppDatabaseMigration MIGRATION_34_35 = new AppDatabaseMigration(34, 35, 1);

    public static final AppDatabaseMigration MIGRATION_35_36 = new AppDatabaseMigration(35, 36, 2);

    public static final AppDatabaseMigration MIGRATION_36_37 = new AppDatabaseMigration(36, 37, 3);

    /*
     * Brings a legacy media table to the schema Room expects: scrapeStatus becomes a TEXT column
     * (rebuilding the table when it was stored as INTEGER) and the media indexes are normalized.
     */
    public static final void normalizeMediaSchema(SupportSQLiteDatabase database) {
        // Scans every column row and keeps the declared type of scrapeStatus; str stays null when
        // the column is absent, which selects the add path below.
        Cursor cursor = database.query("PRAGMA table_info(media)");
        String str = null;
        try {
            while (cursor.moveToNext()) {
                if (Intrinsics.areEqual(cursor.getString(cursor.getColumnIndexOrThrow("name")), "scrapeStatus")) {
                    str = cursor.getString(cursor.getColumnIndexOrThrow("type"));
                }
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                kotlin.io.CloseableKt.closeFinally(cursor, th);
            }
        }
        cursor.close();
        // Missing column: it is added as TEXT defaulting to PENDING, and rows that already have a
        // tmdbId are marked SUCCESS.
        if (str == null) {
            addColumnIfMissing(database, "media", "scrapeStatus", "TEXT NOT NULL DEFAULT 'PENDING'");
            database.execSQL("UPDATE media SET scrapeStatus = 'SUCCESS' WHERE tmdbId IS NOT NULL");
        } else if (!str.equalsIgnoreCase("TEXT")) {
            // Reads the table's own CREATE statement; if no media table row exists, the migration
            // fails before anything is changed.
            Cursor tableCursor = database.query("SELECT sql FROM sqlite_master WHERE type='table' AND name='media'");
            String tableSql;
            try {
                if (!tableCursor.moveToFirst()) {
                    throw new IllegalStateException("Check failed.");
                }
                tableSql = tableCursor.getString(0);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(tableCursor, th);
                }
            }
            tableCursor.close();
            // Index definitions are captured before the table is dropped, because DROP TABLE
            // removes them. Rows with NULL sql, which SQLite uses for automatic indexes, are left
            // out.
            Cursor indexCursor = database.query("SELECT sql FROM sqlite_master WHERE type='index' AND tbl_name='media' AND sql IS NOT NULL");
            List indexSql;
            try {
                List builder = CollectionsKt.createListBuilder();
                while (indexCursor.moveToNext()) {
                    builder.add(indexCursor.getString(0));
                }
                indexSql = CollectionsKt.build(builder);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(indexCursor, th);
                }
            }
            indexCursor.close();
            // Column names in declared order; the same list builds both the INSERT and SELECT
            // lists, so values line up by position.
            Cursor columnCursor = database.query("PRAGMA table_info(media)");
            List columns;
            try {
                List builder = CollectionsKt.createListBuilder();
                while (columnCursor.moveToNext()) {
                    builder.add(columnCursor.getString(columnCursor.getColumnIndexOrThrow("name")));
                }
                columns = CollectionsKt.build(builder);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(columnCursor, th);
                }
            }
            columnCursor.close();
            Intrinsics.checkNotNull(tableSql);
            // Group 1 keeps the optionally quoted name and its whitespace, while INTEGER with an
            // optional NOT NULL and a DEFAULT of 0, '0' or (0) is replaced. The match must be
            // followed by a comma or closing parenthesis. Example: "`scrapeStatus` INTEGER NOT
            // NULL DEFAULT 0," becomes "`scrapeStatus` TEXT NOT NULL DEFAULT 'PENDING',".
            Regex regex = new Regex("(?i)([`\\\"]?scrapeStatus[`\\\"]?\\s+)INTEGER(?:\\s+NOT\\s+NULL)?(?:\\s+DEFAULT\\s+(?:'0'|0|\\(0\\)))?(?=\\s*[,)])");
            if (regex.containsMatchIn(tableSql)) {
                String upgradedSql = regex.replace(tableSql, match -> match.getGroupValues().get(1) + "TEXT NOT NULL DEFAULT 'PENDING'");
                // Renames only the leading CREATE TABLE clause, with or without IF NOT EXISTS and
                // quoting, so the rebuilt table can exist next to the old one.
                Pattern compile = Pattern.compile("(?i)^CREATE\\s+TABLE\\s+(?:IF\\s+NOT\\s+EXISTS\\s+)?[`\\\"]?media[`\\\"]?");
                String replaceFirst = compile.matcher(upgradedSql).replaceFirst("CREATE TABLE media_status_upgrade");
                database.execSQL(replaceFirst);
                // Copies all rows with backtick-quoted column names; joinToString's limit of -1
                // means the list is never truncated. selectColumn maps scrapeStatus, so a stored 1
                // becomes 'SUCCESS'.
                database.execSQL("INSERT INTO media_status_upgrade (" + CollectionsKt.joinToString(columns, ", ", "", "", -1, "...", name -> "`" + name + "`") + ") SELECT " + CollectionsKt.joinToString(columns, ", ", "", "", -1, "...", MigrationHelper::selectColumn) + " FROM media");
                // The old table is dropped before the rename so that the new table takes over the
                // name media.
                database.execSQL("DROP TABLE media");
                database.execSQL("ALTER TABLE media_status_upgrade RENAME TO media");
                // The saved index statements name the media table, so they are replayed only after
                // the rename.
                ListIterator it = indexSql.listIterator(0);
                while (it.hasNext()) {
                    database.execSQL((String) it.next());
                }
                Timber.i("[LegacyMigration] normalized scrapeStatus from=%s to=TEXT columns=%d indexes=%d; metadata retained", str, Integer.valueOf(columns.size()), Integer.valueOf(indexSql.size()));
            } else {
                // Any non-TEXT definition the pattern cannot rewrite stops the migration here,
                // before the table is touched.
                throw new IllegalStateException("Unsupported legacy scrapeStatus schema");
            }
        } else {
            Timber.i("[LegacyMigration] scrapeStatus already TEXT; preserving existing statuses");
        }
        // Runs on all three paths: ensures the scrapeStatus index exists and drops two other index
        // names.
        database.execSQL("CREATE INDEX IF NOT EXISTS index_media_scrapeStatus ON media(scrapeStatus)");
        database.execSQL("DROP INDEX IF EXISTS index_media_imdbId_notnull");
        database.execSQL("DROP INDEX IF EXISTS index_media_hasBackdrop_tmdbRating");
        // Checks that imdbId exists before indexing it, since creating an index on a missing
        // column fails.
        Cursor imdbCursor = database.query("PRAGMA table_info(media)");
        boolean z = false;
        try {
            while (imdbCursor.moveToNext()) {
                if (Intrinsics.areEqual(imdbCursor.getString(imdbCursor.getColumnIndexOrThrow("name")), "imdbId")) {
                    z = true;
                }
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                kotlin.io.CloseableKt.closeFinally(imdbCursor, th);
            }
        }
        imdbCursor.close();
        if (z) {
            database.execSQL("CREATE INDEX IF NOT EXISTS index_media_imdbId ON media(imdbId)");
        }
        Timber.i("[LegacyMigration] media index aliases normalized for Room schema validation");
    }

    public static final void addColumnIfMissing(SupportSQLiteDatabase database, String table, String column, String definition) {
        Cursor cursor = database.query("PRAGMA table_info(`" + table + "`)");
        boolean z;
        try {
            int columnIndex = cursor.getColumnIndexOrThrow("name");
            z = false;
            while (cursor.moveToNext()) {
                if (Intrinsics.areEqual(cursor.getString(columnIndex), column)) {
                    z = true;
                }
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                kotlin.io.CloseableKt.closeFinally(cursor, th);
            }
        }
        cursor.close();
        if (!z) {
            database.execSQL("ALTER TABLE `" + table + "` ADD COLUMN `" + column + "` " + definition);
        }
        // Logs "preserved" when the column already existed and "added" otherwise.
        Timber.i("[LegacyMigration] table=%s column=%s action=%s", table, column, z ? "preserved" : "added");
    }

    /** The SELECT side of the scrapeStatus copy: the CAST lets both integer codes and text names match. */
    private static String selectColumn(Object column) {
        String key = (String) column;
        // The CAST makes integer 1 and text '1' both compare as '1'. Values outside the listed
        // ones, including NULL, reach the ELSE, which matches the add path. Example: '7' with a
        // null tmdbId becomes 'PENDING'.
        if (key.equals("scrapeStatus")) return "CASE CAST(scrapeStatus AS TEXT)\n" + "    WHEN '0' THEN 'PENDING' WHEN '1' THEN 'SUCCESS' WHEN '2' THEN 'FAILED'\n" + "    WHEN '3' THEN 'REASONING' WHEN '4' THEN 'REASONING_FAILED'\n" + "    WHEN 'PENDING' THEN 'PENDING' WHEN 'SUCCESS' THEN 'SUCCESS' WHEN 'FAILED' THEN 'FAILED'\n" + "    WHEN 'REASONING' THEN 'REASONING' WHEN 'REASONING_FAILED' THEN 'REASONING_FAILED'\n" + "    ELSE CASE WHEN tmdbId IS NOT NULL THEN 'SUCCESS' ELSE 'PENDING' END END";
        // Every other column is copied unchanged under backtick quoting.
        return "`" + key + "`";
    }
}
