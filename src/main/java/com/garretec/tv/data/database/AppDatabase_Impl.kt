/*
 * Concrete AppDatabase that binds each DAO accessor to a lazily created implementation built
 * around this database, and declares to Room which tables exist. Room calls createOpenDelegate
 * while opening the file, createInvalidationTracker to set up change notifications for the
 * thirteen tables, and clearAllTables to empty them. The open delegate in turn calls
 * initInvalidationTracker on the connection it opens. No type converters, auto-migration specs or
 * auto-migrations are declared, so Room has only manually supplied migrations to work with.
 */
package com.garretec.tv.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.SQLiteConnection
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
import app.media.db.EpisodeLockDaoImpl
import app.media.db.FavoritesDaoImpl
import app.media.db.MediaDaoHolder
import app.media.db.MediaSourceDaoImpl
import app.media.db.MediaVersionPreferenceDaoImpl
import app.media.db.PlaybackHistoryDaoImpl
import app.media.db.ProgressSyncDaoImpl
import app.media.db.ResourceLibraryScopeDaoImpl
import app.media.db.ScrapeService
import app.media.db.SemanticCacheDaoImpl
import kotlin.reflect.KClass

class AppDatabase_Impl : AppDatabase() {
    /**
     * Every DAO property uses Kotlin's default synchronized lazy, so the first accessor call
     * builds the DAO with this database and every later call, from any thread, gets that same
     * object.
     */
    private val _mediaDao: Lazy<MediaDao> = lazy { MediaDaoHolder(this) }

    private val _episodeLockDao: Lazy<EpisodeLockDao> = lazy {
        EpisodeLockDaoImpl(this)
    }

    private val _resourceLibraryScopeDao: Lazy<ResourceLibraryScopeDao> = lazy {
        ResourceLibraryScopeDaoImpl(this)
    }

    private val _mediaVersionPreferenceDao: Lazy<MediaVersionPreferenceDao> = lazy {
        MediaVersionPreferenceDaoImpl(this)
    }

    private val _progressSyncDao: Lazy<ProgressSyncDao> = lazy {
        ProgressSyncDaoImpl(this)
    }

    private val _favoritesDao: Lazy<FavoritesDao> = lazy {
        FavoritesDaoImpl(this)
    }

    private val _mediaSourceDao: Lazy<MediaSourceDao> = lazy {
        MediaSourceDaoImpl(this)
    }

    private val _semanticCacheDao: Lazy<SemanticCacheDao> = lazy {
        SemanticCacheDaoImpl(this)
    }

    private val _historyDao: Lazy<HistoryDao> = lazy { PlaybackHistoryDaoImpl(this) }

    /**
     * Room calls this during open to get the delegate that creates, checks or migrates the schema.
     * Each call builds a fresh delegate bound to this database.
     */
    override fun createOpenDelegate(): RoomOpenDelegate {
        return AppDatabaseOpenDelegate(this)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps stay empty because no table has an FTS shadow table and no view depends on
        // tables. The tracker therefore watches only the names passed below.
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()

        // This list has to stay in step with the entities in AppDatabase. A table missing here
        // never reports changes, so observers of queries on it would not refresh.
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "media", "playback_history", "favorites", "media_sources", "semantic_cache", "episode_locks",
            "resource_library_scopes", "episode_segment", "media_scope_memberships", "progress_outbox",
            "cloud_progress", "progress_sync_state", "media_version_preference"
        )
    }

    /**
     * Every DAO maps to an empty list, so none of them requires a type converter instance to be
     * supplied when the database is built.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        return mapOf(
            SegmentDao::class to emptyList(),
            MediaDao::class to emptyList(),
            HistoryDao::class to emptyList(),
            MediaVersionPreferenceDao::class to emptyList(),
            ProgressSyncDao::class to emptyList(),
            FavoritesDao::class to emptyList(),
            MediaSourceDao::class to emptyList(),
            SemanticCacheDao::class to emptyList(),
            EpisodeLockDao::class to emptyList(),
            ResourceLibraryScopeDao::class to emptyList()
        )
    }

    /**
     * No auto-migrations exist, so Room is given no specs here and an empty migration list below.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return mutableSetOf()
    }

    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<androidx.room.migration.Migration> {
        return mutableListOf()
    }

    override fun clearAllTables() {
        // The true argument tells Room that foreign keys are present, so it suspends foreign key
        // checks while deleting and the tables can be emptied in any order. Any table left off
        // this list keeps its rows.
        performClear(
            true,
            "media", "playback_history", "favorites", "media_sources", "semantic_cache", "episode_locks",
            "resource_library_scopes", "episode_segment", "media_scope_memberships", "progress_outbox",
            "cloud_progress", "progress_sync_state", "media_version_preference"
        )
    }

    /**
     * On the first call this forces the lazy to construct the DAO, and later calls return the
     * stored instance.
     */
    override fun mediaDao(): MediaDao {
        return _mediaDao.value
    }

    override fun episodeLockDao(): EpisodeLockDao {
        return _episodeLockDao.value
    }

    override fun resourceLibraryScopeDao(): ResourceLibraryScopeDao {
        return _resourceLibraryScopeDao.value
    }

    override fun mediaVersionPreferenceDao(): MediaVersionPreferenceDao {
        return _mediaVersionPreferenceDao.value
    }

    override fun progressSyncDao(): ProgressSyncDao {
        return _progressSyncDao.value
    }

    override fun favoritesDao(): FavoritesDao {
        return _favoritesDao.value
    }

    override fun mediaSourceDao(): MediaSourceDao {
        return _mediaSourceDao.value
    }

    override fun semanticCacheDao(): SemanticCacheDao {
        return _semanticCacheDao.value
    }

    /**
     * Although declared below the accessors, this lazy is set up during construction like the
     * others, so segmentDao behaves the same way.
     */
    private val _segmentDao: Lazy<SegmentDao> = lazy { ScrapeService(this) }

    /**
     * Expression-bodied, but it returns the same cached instance on every call, just as the
     * block-bodied accessors do.
     */
    override fun historyDao(): HistoryDao = _historyDao.value

    override fun segmentDao(): SegmentDao {
        return _segmentDao.value
    }

    /** Lets the open delegate start the invalidation tracker on a newly opened connection. */
    internal fun initInvalidationTracker(connection: SQLiteConnection) {
        // The tracker started here is the one built by createInvalidationTracker, so its table
        // list decides which writes on this connection count as changes.
        internalInitInvalidationTracker(connection)
    }
}
