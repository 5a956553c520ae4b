/*
 * Builds and checks the app database's schema for Room. On a new database, createAllTables runs
 * CREATE_STATEMENTS and records IDENTITY_HASH in room_master_table. onValidateSchema checks an
 * opened or migrated database against the column lists in TABLE_COLUMNS, and onOpen then turns on
 * foreign keys and the invalidation tracker. The companion's lists are shared by every step. A
 * schema change therefore has to touch CREATE_STATEMENTS and TABLE_COLUMNS together, which also
 * changes the identity hash derived from the statement text.
 */
package com.garretec.tv.data.database

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import java.security.MessageDigest

/**
 * The open delegate of [AppDatabase_Impl] (what Room's compiler generates for a @Database): creates
 * the schema of version [VERSION] on a new database, checks an opened or migrated one against it,
 * and switches on foreign keys and the invalidation tracker on open.
 *
 * The tables are those the migrations (db/migration) build up to version 37; a fresh database and a
 * migrated one have the same tables, columns, keys and indices.
 */
class AppDatabaseOpenDelegate(private val database: AppDatabase_Impl) :
    RoomOpenDelegate(VERSION, IDENTITY_HASH, IDENTITY_HASH) {

    override fun createAllTables(connection: SQLiteConnection) {
        // Statements run in list order, so each parent table exists before a child table that
        // references it, such as media_sources before media. IF NOT EXISTS means a rerun leaves
        // existing tables and indices as they are.
        for (sql in CREATE_STATEMENTS) {
            connection.execSQL(sql)
        }
        // Room reads this table on open to compare the stored identity hash with the one passed to
        // the superclass.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id 42 keeps a single row, so rerunning create overwrites
        // the hash instead of adding a second one.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // Only tables named in TABLE_COLUMNS are dropped, in their creation order;
        // room_master_table is not in that map and stays. In SQLite, a table's indices are dropped
        // along with it.
        for (table in TABLE_COLUMNS.keys) {
            connection.execSQL("DROP TABLE IF EXISTS `$table`")
        }
    }

    /**
     * No seed rows are inserted; a new database starts with empty tables.
     */
    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        // Room's FTS sync triggers are removed before migrations run, so the migration steps can
        // change tables without those triggers firing.
        dropFtsSyncTriggers(connection)
    }

    /**
     * Nothing runs after migrations; the migrated database goes straight to onValidateSchema.
     */
    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    /** Every table must exist with every column the entities read and write. */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Tables are checked in the map's insertion order, and the first table with a missing
        // column ends the check. Only that table appears in the failure message.
        for ((table, columns) in TABLE_COLUMNS) {
            // TableInfo.read lists a table's columns as the database holds them. A table that does
            // not exist reads with no columns, so every expected column is reported missing.
            val found = TableInfo.read(connection, table)
            // Only column names are compared. Extra columns, column types, keys and indices are
            // not checked here. For example, a favorites table without syncStatus gives missing =
            // [syncStatus].
            val missing = columns.filter { it !in found.columns.keys }
            // A false result carries the expected columns, what was found and the missing names,
            // so the failing table can be read straight from the message.
            if (missing.isNotEmpty()) {
                return ValidationResult(
                    false,
                    "$table(com.garretec.tv.data.database.entity).\n Expected columns: $columns\n Found:\n$found\n Missing: $missing",
                )
            }
        }
        // Reached only when every table in TABLE_COLUMNS holds all of its listed columns.
        return ValidationResult(true, null)
    }

    /**
     * These lists are shared by table creation, dropping, validation and the identity hash. A
     * column added to a CREATE statement also has to be added to the matching list here, or
     * validation will not require it.
     */
    companion object {
        /**
         * This is passed to the superclass as the schema version. A database stored at a lower
         * version is migrated up to it and then validated.
         */
        const val VERSION: Int = 37

        /**
         * These must name the same columns as the media CREATE statement. They are held apart only
         * so the TABLE_COLUMNS entry for media stays short.
         */
        private val MEDIA_COLUMNS = listOf(
            "localPath", "sourceId", "title", "year", "tmdbId", "imdbId", "tvdbId", "mediaType", "seriesName",
            "seasonNumber", "episodeNumber", "overview", "genres", "posterPath", "backdropPath", "logoPath", "logoUrl",
            "stillPath", "dateAdded", "lastScanned", "lastScrapeDate", "sourceType", "remoteUrl", "parentPath", "fileSize",
            "isDocumentary", "videoIdentity", "audioIdentity", "hdrIdentity", "remoteLastModified", "missingCount",
            "imdbRating", "metacriticScore", "rtTomatometer", "rtAudienceScore", "runtimeMinutes", "tagline",
            "productionCompaniesJson", "productionCountries", "status", "originalLanguage", "trailersJson", "omdbSyncDate",
            "tmdbRating", "tmdbVoteCount", "tmdbSyncDate", "hasBackdrop", "backdropFocalX", "backdropFocalY",
            "scrapeStatus", "scopeId", "isHidden", "actorsJson", "directorsJson",
        )

        /** Table name to the columns the DAOs use, in creation order (parents before children). */
        val TABLE_COLUMNS: Map<String, List<String>> = linkedMapOf(
            "media_sources" to listOf(
                "id", "name", "type", "baseUrl", "normalizedPath", "credentials", "dateAdded", "lastScanned", "itemCount",
                "migrationVersion", "lastErrorCode", "lastErrorMsg", "scrapedCount", "scrapingStatus",
            ),
            "media" to MEDIA_COLUMNS,
            "playback_history" to listOf(
                "mediaPath", "sourceId", "positionTicks", "durationTicks", "lastPlayedDate", "sourceType", "mediaTitle",
                "thumbnailUrl", "backdropUrl", "episodeStillUrl", "seriesName", "seasonNumber", "episodeNumber",
                "episodeName", "tmdbId", "mediaType",
            ),
            "favorites" to listOf("id", "tmdbId", "mediaType", "title", "posterPath", "dateAdded", "syncStatus"),
            "semantic_cache" to listOf("normalizedTitle", "tmdbId", "mediaType", "year", "lastUsed"),
            "episode_locks" to listOf("parent_path", "tmdb_id", "media_type", "series_name", "created_at", "updated_at"),
            "resource_library_scopes" to listOf(
                "id", "sourceId", "locatorType", "locatorValue", "displayPath", "displayName", "createdAt", "membershipReady",
            ),
            "episode_segment" to listOf(
                "id", "imdbId", "season", "episode", "segmentType", "startMs", "endMs", "confidence", "submissionCount",
                "updatedAt",
            ),
            "media_scope_memberships" to listOf("localPath", "sourceId", "scopeId", "lastSeenAt", "missingCount"),
            "progress_outbox" to listOf(
                "userId", "contentKeyLocal", "mediaType", "tmdbId", "season", "episode", "positionMs", "durationMs",
                "completed", "hidden", "eventAt", "title", "triggerReason", "localSeq", "attempts", "nextRetryAt",
            ),
            "cloud_progress" to listOf(
                "userId", "contentKey", "mediaType", "tmdbId", "season", "episode", "title", "positionMs", "durationMs",
                "completed", "hidden", "eventAt", "revision", "deviceType", "deviceName", "appliedLocally",
                "appliedMediaPath", "appliedSourceId", "appliedLastPlayed",
            ),
            "progress_sync_state" to listOf(
                "userId", "cursor", "lastPullAt", "lastSyncAt", "skewMs", "importDecision", "serverEnabled", "serverReason",
                "reportIntervalSec",
            ),
            "media_version_preference" to listOf("tmdbId", "mediaType", "versionKey", "updatedAt"),
        )

        /**
         * Each table's indices follow its CREATE TABLE. IDENTITY_HASH is computed from these
         * strings joined by newlines, so changing any character, including spacing or order, gives
         * a different hash. A database created with the old text then carries a hash that no
         * longer matches.
         */
        val CREATE_STATEMENTS: List<String> = listOf(
            "CREATE TABLE IF NOT EXISTS `media_sources` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `baseUrl` TEXT NOT NULL, `normalizedPath` TEXT NOT NULL, `credentials` TEXT, `dateAdded` INTEGER NOT NULL, `lastScanned` INTEGER, `itemCount` INTEGER NOT NULL DEFAULT 0, `migrationVersion` INTEGER NOT NULL DEFAULT 0, `lastErrorCode` INTEGER DEFAULT 0, `lastErrorMsg` TEXT, `scrapedCount` INTEGER NOT NULL DEFAULT 0, `scrapingStatus` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `media` (`localPath` TEXT NOT NULL, `sourceId` TEXT NOT NULL, `title` TEXT NOT NULL, `year` INTEGER, `tmdbId` INTEGER, `imdbId` TEXT, `tvdbId` INTEGER, `mediaType` TEXT NOT NULL, `seriesName` TEXT, `seasonNumber` INTEGER, `episodeNumber` INTEGER, `overview` TEXT, `genres` TEXT, `posterPath` TEXT, `backdropPath` TEXT, `logoPath` TEXT, `logoUrl` TEXT, `stillPath` TEXT, `dateAdded` INTEGER NOT NULL, `lastScanned` INTEGER NOT NULL, `lastScrapeDate` INTEGER, `sourceType` TEXT NOT NULL, `remoteUrl` TEXT, `parentPath` TEXT, `fileSize` INTEGER NOT NULL DEFAULT 0, `isDocumentary` INTEGER NOT NULL DEFAULT 0, `videoIdentity` TEXT, `audioIdentity` TEXT, `hdrIdentity` TEXT, `remoteLastModified` INTEGER, `missingCount` INTEGER NOT NULL DEFAULT 0, `imdbRating` REAL, `metacriticScore` INTEGER, `rtTomatometer` INTEGER, `rtAudienceScore` INTEGER, `runtimeMinutes` INTEGER, `tagline` TEXT, `productionCompaniesJson` TEXT, `productionCountries` TEXT, `status` TEXT, `originalLanguage` TEXT, `trailersJson` TEXT, `omdbSyncDate` INTEGER, `tmdbRating` REAL, `tmdbVoteCount` INTEGER, `tmdbSyncDate` INTEGER, `hasBackdrop` INTEGER NOT NULL DEFAULT 0, `backdropFocalX` INTEGER, `backdropFocalY` INTEGER, `scrapeStatus` TEXT NOT NULL DEFAULT 'PENDING', `scopeId` TEXT, `isHidden` INTEGER NOT NULL DEFAULT 0, `actorsJson` TEXT, `directorsJson` TEXT, PRIMARY KEY(`localPath`, `sourceId`), FOREIGN KEY(`sourceId`) REFERENCES `media_sources`(`id`) ON UPDATE NO ACTION ON DELETE RESTRICT )",
            "CREATE INDEX IF NOT EXISTS `index_media_sourceId` ON `media` (`sourceId`)",
            "CREATE INDEX IF NOT EXISTS `index_media_parentPath` ON `media` (`parentPath`)",
            "CREATE INDEX IF NOT EXISTS `index_media_tmdbId` ON `media` (`tmdbId`)",
            "CREATE INDEX IF NOT EXISTS `index_media_imdbId` ON `media` (`imdbId`)",
            "CREATE INDEX IF NOT EXISTS `index_media_scrapeStatus` ON `media` (`scrapeStatus`)",
            "CREATE INDEX IF NOT EXISTS `index_media_scopeId` ON `media` (`scopeId`)",
            "CREATE INDEX IF NOT EXISTS `index_media_sourceId_isHidden` ON `media` (`sourceId`, `isHidden`)",
            "CREATE TABLE IF NOT EXISTS `playback_history` (`mediaPath` TEXT NOT NULL, `sourceId` TEXT NOT NULL DEFAULT '', `positionTicks` INTEGER NOT NULL, `durationTicks` INTEGER, `lastPlayedDate` INTEGER NOT NULL, `sourceType` TEXT NOT NULL DEFAULT 'LOCAL', `mediaTitle` TEXT, `thumbnailUrl` TEXT, `backdropUrl` TEXT, `episodeStillUrl` TEXT, `seriesName` TEXT, `seasonNumber` INTEGER, `episodeNumber` INTEGER, `episodeName` TEXT, `tmdbId` INTEGER, `mediaType` TEXT, PRIMARY KEY(`mediaPath`, `sourceId`))",
            "CREATE INDEX IF NOT EXISTS `idx_playback_last_played_date` ON `playback_history` (`lastPlayedDate`)",
            "CREATE INDEX IF NOT EXISTS `idx_playback_source_type` ON `playback_history` (`sourceType`)",
            "CREATE INDEX IF NOT EXISTS `index_playback_history_sourceId` ON `playback_history` (`sourceId`)",
            "CREATE TABLE IF NOT EXISTS `favorites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tmdbId` INTEGER NOT NULL, `mediaType` TEXT NOT NULL, `title` TEXT NOT NULL, `posterPath` TEXT NOT NULL, `dateAdded` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_favorites_tmdbId_mediaType` ON `favorites` (`tmdbId`, `mediaType`)",
            "CREATE INDEX IF NOT EXISTS `index_favorites_dateAdded` ON `favorites` (`dateAdded`)",
            "CREATE INDEX IF NOT EXISTS `index_favorites_syncStatus` ON `favorites` (`syncStatus`)",
            "CREATE TABLE IF NOT EXISTS `semantic_cache` (`normalizedTitle` TEXT NOT NULL, `tmdbId` INTEGER NOT NULL, `mediaType` TEXT NOT NULL, `year` INTEGER, `lastUsed` INTEGER NOT NULL, PRIMARY KEY(`normalizedTitle`))",
            "CREATE TABLE IF NOT EXISTS `episode_locks` (`parent_path` TEXT NOT NULL, `tmdb_id` INTEGER NOT NULL, `media_type` TEXT NOT NULL, `series_name` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`parent_path`))",
            "CREATE INDEX IF NOT EXISTS `index_episode_locks_tmdb_id` ON `episode_locks` (`tmdb_id`)",
            "CREATE TABLE IF NOT EXISTS `resource_library_scopes` (`id` TEXT NOT NULL, `sourceId` TEXT NOT NULL, `locatorType` TEXT NOT NULL, `locatorValue` TEXT NOT NULL, `displayPath` TEXT NOT NULL, `displayName` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `membershipReady` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`id`), FOREIGN KEY(`sourceId`) REFERENCES `media_sources`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_resource_library_scopes_sourceId_locatorType_locatorValue` ON `resource_library_scopes` (`sourceId`, `locatorType`, `locatorValue`)",
            "CREATE INDEX IF NOT EXISTS `index_resource_library_scopes_sourceId` ON `resource_library_scopes` (`sourceId`)",
            "CREATE TABLE IF NOT EXISTS `episode_segment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imdbId` TEXT NOT NULL, `season` INTEGER NOT NULL, `episode` INTEGER NOT NULL, `segmentType` TEXT NOT NULL, `startMs` INTEGER NOT NULL, `endMs` INTEGER NOT NULL, `confidence` REAL NOT NULL, `submissionCount` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_episode_segment_imdbId_season_episode_segmentType` ON `episode_segment` (`imdbId`, `season`, `episode`, `segmentType`)",
            "CREATE TABLE IF NOT EXISTS `media_scope_memberships` (`localPath` TEXT NOT NULL, `sourceId` TEXT NOT NULL, `scopeId` TEXT NOT NULL, `lastSeenAt` INTEGER NOT NULL, `missingCount` INTEGER NOT NULL, PRIMARY KEY(`localPath`, `sourceId`, `scopeId`), FOREIGN KEY(`localPath`, `sourceId`) REFERENCES `media`(`localPath`, `sourceId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`scopeId`) REFERENCES `resource_library_scopes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_media_scope_memberships_scopeId` ON `media_scope_memberships` (`scopeId`)",
            "CREATE TABLE IF NOT EXISTS `progress_outbox` (`userId` INTEGER NOT NULL, `contentKeyLocal` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `tmdbId` INTEGER NOT NULL, `season` INTEGER, `episode` INTEGER, `positionMs` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `eventAt` INTEGER NOT NULL, `title` TEXT, `triggerReason` TEXT NOT NULL, `localSeq` INTEGER NOT NULL, `attempts` INTEGER NOT NULL, `nextRetryAt` INTEGER NOT NULL, PRIMARY KEY(`userId`, `contentKeyLocal`))",
            "CREATE TABLE IF NOT EXISTS `cloud_progress` (`userId` INTEGER NOT NULL, `contentKey` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `tmdbId` INTEGER NOT NULL, `season` INTEGER, `episode` INTEGER, `title` TEXT, `positionMs` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `eventAt` INTEGER NOT NULL, `revision` INTEGER NOT NULL, `deviceType` TEXT, `deviceName` TEXT, `appliedLocally` INTEGER NOT NULL, `appliedMediaPath` TEXT, `appliedSourceId` TEXT, `appliedLastPlayed` INTEGER, PRIMARY KEY(`userId`, `contentKey`))",
            "CREATE INDEX IF NOT EXISTS `idx_cloud_progress_applied` ON `cloud_progress` (`userId`, `appliedMediaPath`)",
            "CREATE TABLE IF NOT EXISTS `progress_sync_state` (`userId` INTEGER NOT NULL, `cursor` INTEGER NOT NULL, `lastPullAt` INTEGER, `lastSyncAt` INTEGER, `skewMs` INTEGER NOT NULL, `importDecision` TEXT, `serverEnabled` INTEGER NOT NULL, `serverReason` TEXT, `reportIntervalSec` INTEGER NOT NULL, PRIMARY KEY(`userId`))",
            "CREATE TABLE IF NOT EXISTS `media_version_preference` (`tmdbId` INTEGER NOT NULL, `mediaType` TEXT NOT NULL, `versionKey` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`tmdbId`, `mediaType`))",
        )

        /** The schema's identity: an MD5 of its CREATE statements, as Room stores in room_master_table. */
        val IDENTITY_HASH: String = MessageDigest.getInstance("MD5")
            .digest(CREATE_STATEMENTS.joinToString("\n").toByteArray())
            .joinToString("") { "%02x".format(it) }
    }
}
