/*
 * Implements migrations 33->34 through 36->37, with the variant chosen at construction selecting
 * one branch of migrate. Variants 0 and 2 only create tables and indexes. Variant 1 and the
 * default run inside an explicit transaction, so a failure ends it without marking it successful
 * and its statements roll back. The default branch rebuilds playback_history and compares
 * countRows before and after the copy, refusing a migration that would change the row count.
 */
package app.database.migration;

import android.database.Cursor;
import android.util.Log;

import app.di2.AppUtils;

import schema.SchemaMigration;

import sqlite.SqlDatabase;

public final class VersionedMigration extends SchemaMigration {
    /**
     * Values 0 to 2 pick the cases below; any other value, 3 included, runs the playback history
     * rebuild.
     */
    public final int variant;

    public VersionedMigration(int startVersion, int endVersion, int variant) {
        super(startVersion, endVersion);
        this.variant = variant;
    }

    /**
     * Returns COUNT(*) for a table whose name is spliced in unquoted, so it must be a plain
     * identifier. A cursor with no row throws, and any checked exception is rethrown unchecked
     * through sneakyThrow, so callers need no throws clause.
     */
    public static final long countRows(SqlDatabase db, String tableName) {
        try {
            Cursor c = db.query("SELECT COUNT(*) FROM " + tableName);
            long j;
            try {
                if (!c.moveToFirst()) {
                    throw new IllegalStateException("Check failed.");
                }
                j = c.getLong(0);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    AppUtils.closeFinally(c, th);
                }
            }
            c.close();
            return j;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void migrate(SqlDatabase db) {
        switch (variant) {
            case 0:
                // The existing favorites table is dropped first, so its rows are discarded and the
                // table comes back with the new columns and a unique (tmdbId, mediaType) key.
                db.execSQL("DROP TABLE IF EXISTS `favorites`");
                db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tmdbId` INTEGER NOT NULL, `mediaType` TEXT NOT NULL, `title` TEXT NOT NULL, `posterPath` TEXT NOT NULL, `dateAdded` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_favorites_tmdbId_mediaType` ON `favorites` (`tmdbId`, `mediaType`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_favorites_dateAdded` ON `favorites` (`dateAdded`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_favorites_syncStatus` ON `favorites` (`syncStatus`)");
                return;
            case 1:
                // The return inside try still passes through finally, so endTransaction runs on
                // success and commits because the transaction was marked successful.
                db.beginTransaction();
                try {
                    db.execSQL("\n                CREATE TABLE IF NOT EXISTS episode_segment (\n                    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                    imdbId TEXT NOT NULL,\n                    season INTEGER NOT NULL,\n                    episode INTEGER NOT NULL,\n                    segmentType TEXT NOT NULL,\n                    startMs INTEGER NOT NULL,\n                    endMs INTEGER NOT NULL,\n                    confidence REAL NOT NULL,\n                    submissionCount INTEGER NOT NULL,\n                    updatedAt INTEGER NOT NULL\n                )\n            ");
                    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_episode_segment_imdbId_season_episode_segmentType ON episode_segment(imdbId, season, episode, segmentType)");
                    Log.i("AppDatabase", "Migration 34->35: episode_segment table created successfully");
                    db.setTransactionSuccessful();
                    return;
                } catch (Exception e) {
                    // The error is logged and rethrown; the unmarked transaction then rolls back
                    // in finally, so no half-created table remains.
                    Log.e("AppDatabase", "Migration 34->35 failed, rolling back", e);
                    throw e;
                } finally {
                    db.endTransaction();
                }
            case 2:
                // Every statement uses IF NOT EXISTS and there is no transaction, so a rerun skips
                // tables that were already created.
                db.execSQL("CREATE TABLE IF NOT EXISTS `progress_outbox` (`userId` INTEGER NOT NULL, `contentKeyLocal` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `tmdbId` INTEGER NOT NULL, `season` INTEGER, `episode` INTEGER, `positionMs` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `eventAt` INTEGER NOT NULL, `title` TEXT, `triggerReason` TEXT NOT NULL, `localSeq` INTEGER NOT NULL, `attempts` INTEGER NOT NULL, `nextRetryAt` INTEGER NOT NULL, PRIMARY KEY(`userId`, `contentKeyLocal`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `cloud_progress` (`userId` INTEGER NOT NULL, `contentKey` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `tmdbId` INTEGER NOT NULL, `season` INTEGER, `episode` INTEGER, `title` TEXT, `positionMs` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `eventAt` INTEGER NOT NULL, `revision` INTEGER NOT NULL, `deviceType` TEXT, `deviceName` TEXT, `appliedLocally` INTEGER NOT NULL, `appliedMediaPath` TEXT, `appliedSourceId` TEXT, `appliedLastPlayed` INTEGER, PRIMARY KEY(`userId`, `contentKey`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `idx_cloud_progress_applied` ON `cloud_progress` (`userId`, `appliedMediaPath`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `progress_sync_state` (`userId` INTEGER NOT NULL, `cursor` INTEGER NOT NULL, `lastPullAt` INTEGER, `lastSyncAt` INTEGER, `skewMs` INTEGER NOT NULL, `importDecision` TEXT, `serverEnabled` INTEGER NOT NULL, `serverReason` TEXT, `reportIntervalSec` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
                Log.i("AppDatabase", "[ProgressSync] Migration 35->36: progress sync tables created");
                return;
            default:
                db.beginTransaction();
                try {
                    // The count is taken inside the transaction, so the comparison below sees only
                    // this migration's writes.
                    long before = countRows(db, "playback_history");
                    // The new table adds tmdbId and mediaType and keys rows by (mediaPath,
                    // sourceId). It has no IF NOT EXISTS, so a leftover playback_history_v37 makes
                    // this statement fail.
                    db.execSQL("CREATE TABLE playback_history_v37 (\n    mediaPath TEXT NOT NULL, sourceId TEXT NOT NULL DEFAULT '',\n    positionTicks INTEGER NOT NULL, durationTicks INTEGER, lastPlayedDate INTEGER NOT NULL,\n    sourceType TEXT NOT NULL DEFAULT 'LOCAL', mediaTitle TEXT, thumbnailUrl TEXT,\n    backdropUrl TEXT, episodeStillUrl TEXT, seriesName TEXT, seasonNumber INTEGER,\n    episodeNumber INTEGER, episodeName TEXT, tmdbId INTEGER, mediaType TEXT,\n    PRIMARY KEY(mediaPath, sourceId)\n)");
                    // tmdbId and mediaType are not copied, so each migrated row starts with both
                    // null. An old pair that repeats (mediaPath, sourceId) makes the insert fail
                    // on the new key.
                    db.execSQL("INSERT INTO playback_history_v37 (mediaPath, sourceId, positionTicks, durationTicks,\n    lastPlayedDate, sourceType, mediaTitle, thumbnailUrl, backdropUrl, episodeStillUrl,\n    seriesName, seasonNumber, episodeNumber, episodeName)\nSELECT mediaPath, sourceId, positionTicks, durationTicks, lastPlayedDate, sourceType,\n    mediaTitle, thumbnailUrl, backdropUrl, episodeStillUrl, seriesName, seasonNumber,\n    episodeNumber, episodeName FROM playback_history");
                    // For example, 120 rows before must give 120 after. Any difference throws, and
                    // finally ends the transaction unmarked, which leaves the old table untouched.
                    if (countRows(db, "playback_history_v37") != before) {
                        throw new IllegalStateException("History row count changed during V37 migration");
                    }
                    db.execSQL("DROP TABLE playback_history");
                    db.execSQL("ALTER TABLE playback_history_v37 RENAME TO playback_history");
                    // The indexes are recreated because dropping the old table removed them along
                    // with it.
                    db.execSQL("CREATE INDEX IF NOT EXISTS idx_playback_last_played_date ON playback_history(lastPlayedDate)");
                    db.execSQL("CREATE INDEX IF NOT EXISTS idx_playback_source_type ON playback_history(sourceType)");
                    db.execSQL("CREATE INDEX IF NOT EXISTS index_playback_history_sourceId ON playback_history(sourceId)");
                    // The preference table uses IF NOT EXISTS, so a table that is already there
                    // keeps its rows.
                    db.execSQL("CREATE TABLE IF NOT EXISTS media_version_preference (\n    tmdbId INTEGER NOT NULL, mediaType TEXT NOT NULL,\n    versionKey TEXT NOT NULL, updatedAt INTEGER NOT NULL,\n    PRIMARY KEY(tmdbId, mediaType)\n)");
                    db.setTransactionSuccessful();
                    Log.i("AppDatabase", "[DetailVersions] Migration 36->37: history rows=" + before + " kept, version preference table created");
                    return;
                } finally {
                    db.endTransaction();
                }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At run time the cast to T does not check the type, so any Throwable passes through
        // unchecked. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }
}
