/*
 * A Room migration whose step number selects one of four schema changes when migrate runs:
 * recreating favorites, adding episode_segment, adding three progress sync tables, or, for any
 * other step, rebuilding playback_history and adding media_version_preference. The start and end
 * versions go to the Migration base; step only picks the branch. countRows lets the rebuild
 * confirm the copy kept the row count, and rethrow passes its failures up unwrapped.
 */
package db.migration;

import android.database.Cursor;
import android.util.Log;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** Schema migrations of the app database; {@link #step} selects the migration that runs. */
public final class AppDatabaseMigration extends Migration {
    /**
     * Any value other than 0, 1 or 2 falls through to the playback history rebuild.
     */
    public final int step;

    public AppDatabaseMigration(int startVersion, int endVersion, int step) {
        super(startVersion, endVersion);
        this.step = step;
    }

    /** Returns the number of rows in the given table. */
    public static final long countRows(SupportSQLiteDatabase db, String table) {
        try {
            // The table name is concatenated into the SQL unquoted; migrate passes only fixed
            // table names.
            Cursor cursor = db.query("SELECT COUNT(*) FROM ".concat(table));
            long count;
            try {
                // COUNT(*) always yields exactly one row, so a cursor that cannot reach it fails
                // with IllegalStateException.
                if (!cursor.moveToFirst()) {
                    throw new IllegalStateException("Check failed.");
                }
                count = cursor.getLong(0);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    // Closes the cursor and attaches any close failure to the original error.
                    kotlin.io.CloseableKt.closeFinally(cursor, e);
                }
            }
            // On success the cursor is closed here, while the failure path closes it inside
            // closeFinally, so it is closed once either way.
            cursor.close();
            return count;
        } catch (Throwable undeclared) {
            // Any Throwable, including a checked one from the query, leaves unchanged rather than
            // wrapped.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        switch (this.step) {
            case 0:
                // Dropping first discards any favorites rows, so the table is rebuilt empty with a
                // unique (tmdbId, mediaType) pair and indexes on dateAdded and syncStatus.
                db.execSQL("DROP TABLE IF EXISTS `favorites`");
                db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tmdbId` INTEGER NOT NULL, `mediaType` TEXT NOT NULL, `title` TEXT NOT NULL, `posterPath` TEXT NOT NULL, `dateAdded` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_favorites_tmdbId_mediaType` ON `favorites` (`tmdbId`, `mediaType`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_favorites_dateAdded` ON `favorites` (`dateAdded`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_favorites_syncStatus` ON `favorites` (`syncStatus`)");
                return;
            case 1:
                // The table and its unique index share one transaction; on failure the error is
                // logged and rethrown, and endTransaction without setTransactionSuccessful rolls
                // both back.
                db.beginTransaction();
                try {
                    db.execSQL("\n                CREATE TABLE IF NOT EXISTS episode_segment (\n                    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                    imdbId TEXT NOT NULL,\n                    season INTEGER NOT NULL,\n                    episode INTEGER NOT NULL,\n                    segmentType TEXT NOT NULL,\n                    startMs INTEGER NOT NULL,\n                    endMs INTEGER NOT NULL,\n                    confidence REAL NOT NULL,\n                    submissionCount INTEGER NOT NULL,\n                    updatedAt INTEGER NOT NULL\n                )\n            ");
                    // Allows one segment row for each imdbId, season, episode and segmentType.
                    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_episode_segment_imdbId_season_episode_segmentType ON episode_segment(imdbId, season, episode, segmentType)");
                    Log.i("AppDatabase", "Migration 34->35: episode_segment table created successfully");
                    db.setTransactionSuccessful();
                } catch (Exception e) {
                    Log.e("AppDatabase", "Migration 34->35 failed, rolling back", e);
                    throw e;
                } finally {
                    db.endTransaction();
                }
                return;
            case 2:
                {
                    // These statements run without an explicit transaction, each guarded by IF NOT
                    // EXISTS; the outbox and cloud tables are keyed by user and content key, and
                    // sync state keeps one row per userId.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `progress_outbox` (`userId` INTEGER NOT NULL, `contentKeyLocal` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `tmdbId` INTEGER NOT NULL, `season` INTEGER, `episode` INTEGER, `positionMs` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `eventAt` INTEGER NOT NULL, `title` TEXT, `triggerReason` TEXT NOT NULL, `localSeq` INTEGER NOT NULL, `attempts` INTEGER NOT NULL, `nextRetryAt` INTEGER NOT NULL, PRIMARY KEY(`userId`, `contentKeyLocal`))");
                    db.execSQL("CREATE TABLE IF NOT EXISTS `cloud_progress` (`userId` INTEGER NOT NULL, `contentKey` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `tmdbId` INTEGER NOT NULL, `season` INTEGER, `episode` INTEGER, `title` TEXT, `positionMs` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `eventAt` INTEGER NOT NULL, `revision` INTEGER NOT NULL, `deviceType` TEXT, `deviceName` TEXT, `appliedLocally` INTEGER NOT NULL, `appliedMediaPath` TEXT, `appliedSourceId` TEXT, `appliedLastPlayed` INTEGER, PRIMARY KEY(`userId`, `contentKey`))");
                    db.execSQL("CREATE INDEX IF NOT EXISTS `idx_cloud_progress_applied` ON `cloud_progress` (`userId`, `appliedMediaPath`)");
                    db.execSQL("CREATE TABLE IF NOT EXISTS `progress_sync_state` (`userId` INTEGER NOT NULL, `cursor` INTEGER NOT NULL, `lastPullAt` INTEGER, `lastSyncAt` INTEGER, `skewMs` INTEGER NOT NULL, `importDecision` TEXT, `serverEnabled` INTEGER NOT NULL, `serverReason` TEXT, `reportIntervalSec` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
                    Log.i("AppDatabase", "[ProgressSync] Migration 35->36: progress sync tables created");
                    return;
                }
            default:
                // The rebuild runs in one transaction, so any failure, including the count check,
                // leaves the original playback_history in place once endTransaction runs.
                db.beginTransaction();
                try {
                    long rowCount = countRows(db, "playback_history");
                    // The key becomes (mediaPath, sourceId); the INSERT has no conflict clause, so
                    // duplicate pairs in the old table would fail it and roll back the step.
                    db.execSQL("CREATE TABLE playback_history_v37 (\n    mediaPath TEXT NOT NULL, sourceId TEXT NOT NULL DEFAULT '',\n    positionTicks INTEGER NOT NULL, durationTicks INTEGER, lastPlayedDate INTEGER NOT NULL,\n    sourceType TEXT NOT NULL DEFAULT 'LOCAL', mediaTitle TEXT, thumbnailUrl TEXT,\n    backdropUrl TEXT, episodeStillUrl TEXT, seriesName TEXT, seasonNumber INTEGER,\n    episodeNumber INTEGER, episodeName TEXT, tmdbId INTEGER, mediaType TEXT,\n    PRIMARY KEY(mediaPath, sourceId)\n)");
                    // Fourteen columns copy by name; tmdbId and mediaType are new and stay NULL
                    // for every copied row.
                    db.execSQL("INSERT INTO playback_history_v37 (mediaPath, sourceId, positionTicks, durationTicks,\n    lastPlayedDate, sourceType, mediaTitle, thumbnailUrl, backdropUrl, episodeStillUrl,\n    seriesName, seasonNumber, episodeNumber, episodeName)\nSELECT mediaPath, sourceId, positionTicks, durationTicks, lastPlayedDate, sourceType,\n    mediaTitle, thumbnailUrl, backdropUrl, episodeStillUrl, seriesName, seasonNumber,\n    episodeNumber, episodeName FROM playback_history");
                    // Abort before dropping the old table if any row was lost in the copy.
                    if (countRows(db, "playback_history_v37") != rowCount) {
                        // For example 250 rows before and 250 after lets the step continue; any
                        // other count throws here before anything is dropped.
                        throw new IllegalStateException("History row count changed during V37 migration");
                    }
                    // Dropping the old table also drops its indexes, so the three indexes are
                    // recreated on the renamed table.
                    db.execSQL("DROP TABLE playback_history");
                    db.execSQL("ALTER TABLE playback_history_v37 RENAME TO playback_history");
                    db.execSQL("CREATE INDEX IF NOT EXISTS idx_playback_last_played_date ON playback_history(lastPlayedDate)");
                    db.execSQL("CREATE INDEX IF NOT EXISTS idx_playback_source_type ON playback_history(sourceType)");
                    db.execSQL("CREATE INDEX IF NOT EXISTS index_playback_history_sourceId ON playback_history(sourceId)");
                    db.execSQL("CREATE TABLE IF NOT EXISTS media_version_preference (\n    tmdbId INTEGER NOT NULL, mediaType TEXT NOT NULL,\n    versionKey TEXT NOT NULL, updatedAt INTEGER NOT NULL,\n    PRIMARY KEY(tmdbId, mediaType)\n)");
                    db.setTransactionSuccessful();
                    // This log follows setTransactionSuccessful but comes before endTransaction
                    // commits.
                    Log.i("AppDatabase",
                            "[DetailVersions] Migration 36->37: history rows=" + rowCount
                            + " kept, version preference table created");
                } finally {
                    db.endTransaction();
                }
                return;
        }
    }

    /**
     * Throws its argument unchanged; the unchecked cast to T lets a checked Throwable escape
     * without a throws clause, and the RuntimeException return type lets callers write throw
     * rethrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
