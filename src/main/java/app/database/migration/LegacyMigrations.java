package app.database.migration;

import android.database.Cursor;

import app.di2.AppUtils;
import app.text.saver.SaverValueMapper;

import builders.BuilderList;
import builders.BuilderListIterator;

import java.io.IOException;
import java.util.ListIterator;
import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.collections.e0_2;
import kotlin.collections.h_2;
import kotlin.collections.s_2;
import kotlin.text.Regex;

import logging.AppLog;

import sqlite.SqlDatabase;

import text.TextFormat;

public abstract class LegacyMigrations {
    /**
     * The third argument rises by one with each step, from 18 at 21->22 to 29 at 32->33, so each
     * step gets its own value.
     */
    public static final RangeMigration MIGRATION_21_22 = new RangeMigration(21, 22, 18);

    public static final RangeMigration MIGRATION_22_23 = new RangeMigration(22, 23, 19);

    public static final RangeMigration MIGRATION_23_24 = new RangeMigration(23, 24, 20);

    public static final RangeMigration MIGRATION_24_25 = new RangeMigration(24, 25, 21);

    public static final RangeMigration MIGRATION_25_26 = new RangeMigration(25, 26, 22);

    public static final RangeMigration MIGRATION_26_27 = new RangeMigration(26, 27, 23);

    public static final RangeMigration MIGRATION_27_28 = new RangeMigration(27, 28, 24);

    public static final RangeMigration MIGRATION_28_29 = new RangeMigration(28, 29, 25);

    public static final RangeMigration MIGRATION_29_30 = new RangeMigration(29, 30, 26);

    public static final RangeMigration MIGRATION_30_31 = new RangeMigration(30, 31, 27);

    public static final RangeMigration MIGRATION_31_32 = new RangeMigration(31, 32, 28);

    public static final RangeMigration MIGRATION_32_33 = new RangeMigration(32, 33, 29);

    /**
     * From 33->34 onward the variant runs 0 to 3 and selects the favorites, episode_segment,
     * progress sync and playback history branches of VersionedMigration.migrate.
     */
    public static final VersionedMigration MIGRATION_33_34 = new VersionedMigration(33, 34, 0);

    public static final VersionedMigration MIGRATION_34_35 = new VersionedMigration(34, 35, 1);

    public static final VersionedMigration MIGRATION_35_36 = new VersionedMigration(35, 36, 2);

    public static final VersionedMigration MIGRATION_36_37 = new VersionedMigration(36, 37, 3);

    /**
     * The column is added only when it is absent, so running this again does nothing. columnSql is
     * appended verbatim after the quoted name. For example, media, scrapeStatus and TEXT NOT NULL
     * DEFAULT 'PENDING' yield ALTER TABLE `media` ADD COLUMN `scrapeStatus` TEXT NOT NULL DEFAULT
     * 'PENDING'.
     */
    public static final void addColumnIfMissing(SqlDatabase db, String tableName, String columnName, String columnSql) throws IOException {
        Cursor info = db.query("PRAGMA table_info(`" + tableName + "`)");
        boolean exists = false;
        try {
            int index = info.getColumnIndexOrThrow("name");
            // The loop reads every row even after a match; a repeated name only sets the flag
            // again.
            while (info.moveToNext()) {
                if (Objects.equals(info.getString(index), columnName)) {
                    exists = true;
                }
            }
        } catch (Throwable th) {
            // On failure the cursor is closed through closeFinally together with the original
            // error, which is then rethrown, so the close below runs only on success.
            try {
                throw th;
            } finally {
                AppUtils.closeFinally(info, th);
            }
        }
        info.close();
        if (!exists) {
            db.execSQL(TextFormat.builderOf("ALTER TABLE `", tableName, "` ADD COLUMN `", columnName, "` ").append(columnSql).toString());
        }
        AppLog.logger.info("[LegacyMigration] table=%s column=%s action=%s", tableName, columnName, exists ? "preserved" : "added");
    }

    /**
     * The path depends on the declared type of scrapeStatus: absent, not TEXT, or TEXT. The TEXT
     * check ignores case, so a column declared as text also counts as already done.
     */
    public static final void normalizeMediaScrapeStatus(SqlDatabase db) throws IOException {
        Cursor columns = db.query("PRAGMA table_info(media)");
        String scrapeType = null;
        try {
            while (columns.moveToNext()) {
                if (Objects.equals(columns.getString(columns.getColumnIndexOrThrow("name")), "scrapeStatus")) {
                    scrapeType = columns.getString(columns.getColumnIndexOrThrow("type"));
                }
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                AppUtils.closeFinally(columns, th);
            }
        }
        columns.close();
        if (scrapeType == null) {
            // For a missing column, it is added with default PENDING, and then rows with a tmdbId
            // become SUCCESS, so only rows without one stay PENDING.
            addColumnIfMissing(db, "media", "scrapeStatus", "TEXT NOT NULL DEFAULT 'PENDING'");
            db.execSQL("UPDATE media SET scrapeStatus = 'SUCCESS' WHERE tmdbId IS NOT NULL");
        } else if (!scrapeType.equalsIgnoreCase("TEXT")) {
            // SQLite cannot change a column type in place. Rebuild only media from
            // its committed shape, converting the old scalar.
            Cursor createSql = db.query("SELECT sql FROM sqlite_master WHERE type='table' AND name='media'");
            String mediaDdl;
            try {
                // Without a media row in sqlite_master there is no table to rebuild, and the
                // migration fails here.
                if (!createSql.moveToFirst()) {
                    throw new IllegalStateException("Check failed.");
                }
                mediaDdl = createSql.getString(0);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    AppUtils.closeFinally(createSql, th);
                }
            }
            createSql.close();
            // Index definitions are saved before the drop because dropping media removes its
            // indexes. Automatic indexes have null sql and are skipped; their constraints are
            // carried in the table definition.
            Cursor indexSql = db.query("SELECT sql FROM sqlite_master WHERE type='index' AND tbl_name='media' AND sql IS NOT NULL");
            BuilderList indexes;
            try {
                BuilderList s = e0_2.i();
                while (indexSql.moveToNext()) {
                    s.add(indexSql.getString(0));
                }
                indexes = e0_2.c(s);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    AppUtils.closeFinally(indexSql, th);
                }
            }
            indexSql.close();
            // Column names come from the live table, so the copy carries every existing column in
            // its current order.
            Cursor columnCursor = db.query("PRAGMA table_info(media)");
            h_2 columnNames;
            try {
                BuilderList s2 = e0_2.i();
                while (columnCursor.moveToNext()) {
                    s2.add(columnCursor.getString(columnCursor.getColumnIndexOrThrow("name")));
                }
                columnNames = e0_2.c(s2);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    AppUtils.closeFinally(columnCursor, th);
                }
            }
            columnCursor.close();
            // Matches scrapeStatus, optionally quoted, followed by INTEGER with optional NOT NULL
            // and an optional default of 0 in any of three spellings. A legacy definition of any
            // other shape aborts the migration instead of guessing.
            Regex pattern = new Regex("(?i)([`\\\"]?scrapeStatus[`\\\"]?\\s+)INTEGER(?:\\s+NOT\\s+NULL)?(?:\\s+DEFAULT\\s+(?:'0'|0|\\(0\\)))?");
            if (!pattern.a(mediaDdl)) {
                throw new IllegalStateException("Unsupported legacy scrapeStatus schema");
            }
            String rewritten = pattern.h(mediaDdl, new SaverValueMapper(23));
            // Only the leading CREATE TABLE media header is renamed, with or without IF NOT EXISTS
            // and quotes, so the new table is built beside the old one.
            Pattern createTable = Pattern.compile("(?i)^CREATE\\s+TABLE\\s+(?:IF\\s+NOT\\s+EXISTS\\s+)?[`\\\"]?media[`\\\"]?");
            String upgradeDdl = createTable.matcher(rewritten).replaceFirst("CREATE TABLE media_status_upgrade");
            db.execSQL(upgradeDdl);
            // Both column lists are built from the same columnNames, so source and target columns
            // stay aligned position by position.
            db.execSQL(TextFormat.concat("INSERT INTO media_status_upgrade (", s_2.a0(columnNames, null, null, null, new SaverValueMapper(24), 31), ") SELECT ", s_2.a0(columnNames, null, null, null, new SaverValueMapper(25), 31), " FROM media"));
            // The old table must be dropped before the rename, because the name media has to be
            // free first.
            db.execSQL("DROP TABLE media");
            db.execSQL("ALTER TABLE media_status_upgrade RENAME TO media");
            // The saved index statements still name media, so replaying them attaches each index
            // to the renamed table.
            ListIterator it = indexes.listIterator(0);
            while (true) {
                BuilderListIterator iterator = (BuilderListIterator) it;
                if (!iterator.hasNext()) {
                    break;
                }
                db.execSQL((String) iterator.next());
            }
            AppLog.logger.info("[LegacyMigration] normalized scrapeStatus from=%s to=TEXT columns=%d indexes=%d; metadata retained", scrapeType, columnNames.c(), indexes.c());
        } else {
            AppLog.logger.info("[LegacyMigration] scrapeStatus already TEXT; preserving existing statuses");
        }
        // Runs on all three paths, so a table that was already TEXT still gets the scrapeStatus
        // index.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_media_scrapeStatus ON media(scrapeStatus)");
        // Both drops use IF EXISTS and are harmless when the index is absent; they clear old names
        // before the plain imdbId index is created below.
        db.execSQL("DROP INDEX IF EXISTS index_media_imdbId_notnull");
        db.execSQL("DROP INDEX IF EXISTS index_media_hasBackdrop_tmdbRating");
        // Index imdbId only when the column exists.
        Cursor imdbColumnInfo = db.query("PRAGMA table_info(media)");
        boolean hasImdbId = false;
        try {
            while (imdbColumnInfo.moveToNext()) {
                if (Objects.equals(imdbColumnInfo.getString(imdbColumnInfo.getColumnIndexOrThrow("name")), "imdbId")) {
                    hasImdbId = true;
                }
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                AppUtils.closeFinally(imdbColumnInfo, th);
            }
        }
        imdbColumnInfo.close();
        if (hasImdbId) {
            db.execSQL("CREATE INDEX IF NOT EXISTS index_media_imdbId ON media(imdbId)");
        }
        AppLog.logger.info("[LegacyMigration] media index aliases normalized for Room schema validation");
    }

}
