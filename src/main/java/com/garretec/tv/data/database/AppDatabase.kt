/*
 * Declares the Room database for the media library: thirteen entity tables at schema version 18,
 * ten abstract DAO accessors, and a companion that holds the database file name, a shared instance
 * slot and step-by-step migration objects. AppDatabase_Impl in the same package implements the
 * accessors and tells Room which tables to track and clear. The migration constants are plain
 * values that Room only runs once they are handed to a database builder.
 */
package com.garretec.tv.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import com.garretec.tv.data.database.dao.EpisodeLockDao
import com.garretec.tv.data.database.dao.FavoritesDao
import com.garretec.tv.data.database.dao.HistoryDao
import com.garretec.tv.data.database.dao.MediaDao
import com.garretec.tv.data.database.dao.MediaSourceDao
import com.garretec.tv.data.database.dao.MediaVersionPreferenceDao
import com.garretec.tv.data.database.dao.ProgressSyncDao
import com.garretec.tv.data.database.dao.ResourceLibraryScopeDao
import com.garretec.tv.data.database.dao.SegmentDao
import com.garretec.tv.data.database.dao.SemanticCacheDao
import db.migration.MediaMigration
import com.garretec.tv.data.database.entity.CloudProgressEntity
import com.garretec.tv.data.database.entity.EpisodeLockEntity
import com.garretec.tv.data.database.entity.Favorite
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.MediaScopeMembershipEntity
import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.garretec.tv.data.database.entity.MediaVersionPreference
import com.garretec.tv.data.database.entity.PlaybackHistory
import com.garretec.tv.data.database.entity.ProgressOutboxEntity
import com.garretec.tv.data.database.entity.ProgressSyncStateEntity
import com.garretec.tv.data.database.entity.ResourceLibraryScopeEntity
import com.garretec.tv.data.database.entity.SegmentEntity
import com.garretec.tv.data.database.entity.SemanticCacheEntity

/**
 * Room checks this entity list and version against the file on open, so any change to an entity's
 * columns needs a version bump and a matching migration. With exportSchema true, the annotation
 * processor also writes each version's schema to a file.
 */
@Database(
    entities = [
        MediaEntity::class,
        SegmentEntity::class,
        PlaybackHistory::class,
        Favorite::class,
        MediaSourceEntity::class,
        SemanticCacheEntity::class,
        EpisodeLockEntity::class,
        ResourceLibraryScopeEntity::class,
        MediaScopeMembershipEntity::class,
        ProgressOutboxEntity::class,
        CloudProgressEntity::class,
        ProgressSyncStateEntity::class,
        MediaVersionPreference::class
    ],
    version = 18,
    exportSchema = true
)
/**
 * Each abstract accessor is implemented in AppDatabase_Impl by a lazy property, so repeated calls
 * on one database object return the same DAO object.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun mediaDao(): MediaDao
    abstract fun episodeLockDao(): EpisodeLockDao
    abstract fun resourceLibraryScopeDao(): ResourceLibraryScopeDao
    abstract fun segmentDao(): SegmentDao
    abstract fun historyDao(): HistoryDao
    abstract fun mediaVersionPreferenceDao(): MediaVersionPreferenceDao
    abstract fun progressSyncDao(): ProgressSyncDao
    abstract fun favoritesDao(): FavoritesDao
    abstract fun mediaSourceDao(): MediaSourceDao
    abstract fun semanticCacheDao(): SemanticCacheDao

    companion object {
        /**
         * Name of the SQLite file. Changing it points a builder at a different file rather than
         * renaming the existing one.
         */
        const val DATABASE_NAME: String = "local_media.db"

        @Volatile
        var INSTANCE: AppDatabase? = null

        // Schema migrations from one version to the next
        val MIGRATION_3_4: Migration = MediaMigration(3, 4, 11)
        /**
         * In every constant, the first two MediaMigration arguments repeat the from and to
         * versions in its name. Room selects a migration by those two versions.
         */
        val MIGRATION_4_5: Migration = MediaMigration(4, 5, 12)
        val MIGRATION_5_6: Migration = MediaMigration(5, 6, 13)
        val MIGRATION_6_7: Migration = MediaMigration(6, 7, 14)
        val MIGRATION_7_8: Migration = MediaMigration(7, 8, 15)
        val MIGRATION_8_9: Migration = MediaMigration(8, 9, 16)
        val MIGRATION_9_10: Migration = MediaMigration(9, 10, 17)
        /**
         * From this step on, the third argument no longer rises with the version numbers, so it
         * cannot be derived from them and is passed exactly as written.
         */
        val MIGRATION_10_11: Migration = MediaMigration(10, 11, 4)
        val MIGRATION_11_12: Migration = MediaMigration(11, 12, 5)
        val MIGRATION_12_13: Migration = MediaMigration(12, 13, 6)
        val MIGRATION_13_14: Migration = MediaMigration(13, 14, 7)
        val MIGRATION_14_15: Migration = MediaMigration(14, 15, 8)
        val MIGRATION_15_16: Migration = MediaMigration(15, 16, 9)
        val MIGRATION_17_18: Migration = MediaMigration(17, 18, 10)
    }
}
