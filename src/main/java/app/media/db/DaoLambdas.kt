package app.media.db

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.garretec.tv.data.database.entity.CloudProgressEntity
import com.garretec.tv.data.database.entity.EpisodeLockEntity
import com.garretec.tv.data.database.entity.Favorite
import com.garretec.tv.data.database.entity.MediaVersionPreference
import com.garretec.tv.data.database.entity.PlaybackHistory
import com.garretec.tv.data.database.entity.ProgressOutboxEntity
import com.garretec.tv.data.database.entity.ProgressSyncStateEntity
import com.garretec.tv.data.database.entity.ResourceLibraryScopeEntity
import com.garretec.tv.data.database.entity.SemanticCacheEntity

/*
 * The statement blocks of the DAO implementations (EpisodeLockDaoImpl, FavoritesDaoImpl,
 * MediaSourceDaoImpl, MediaVersionPreferenceDaoImpl, PlaybackHistoryDaoImpl, ProgressSyncDaoImpl,
 * ResourceLibraryScopeDaoImpl, SemanticCacheDaoImpl). As in Room's generated code each block gets the
 * connection, prepares one statement, binds, steps and maps the rows; the DAO runs it through
 * DBUtil.performSuspending (or FlowUtil.createFlow for observed queries). One class serves several
 * blocks of the same argument shape, chosen by kind. Writes that report a count return the number
 * of changed rows.
 */

/** Prepares [sql], binds [args] from position 1, runs [body] and closes the statement. */
internal inline fun <T> SQLiteConnection.query(sql: String, vararg args: Any?, body: (SQLiteStatement) -> T): T {
    val statement = prepare(sql)
    try {
        bindValues(statement, args)
        return body(statement)
    } finally {
        statement.close()
    }
}

/** Runs a write statement and returns the number of rows it changed. */
internal fun SQLiteConnection.write(sql: String, vararg args: Any?): Int {
    query(sql, *args) { it.step() }
    return getTotalChangedRows(this)
}

/** A single long from the first column of the first row, or [fallback]. */
internal fun SQLiteStatement.firstLong(fallback: Long): Long = if (step() && !isNull(0)) getLong(0) else fallback

internal const val ACTIVE_HISTORY =
    "(sourceType NOT IN ('SMB','WEBDAV','BAIDUPAN','GUANGYAPAN','PAN123') OR EXISTS (SELECT 1 FROM media m WHERE m.localPath = playback_history.mediaPath AND m.sourceId = playback_history.sourceId AND m.isHidden = 0))"

/**
 * Blocks without arguments: 0-5 media sources and version preferences, 6 semantic cache count,
 * 12-14 episode locks, 15-18 favorites, 19-21 playback history.
 */
class SourceBatchLambda<R>(@JvmField val kind: Int) : (SQLiteConnection) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(connection: SQLiteConnection): R = run(connection) as R

    constructor(kind: Int, dao: Any?) : this(kind)

    private fun run(connection: SQLiteConnection): Any? = when (kind) {
        0, 3 -> connection.query("SELECT * FROM media_sources ORDER BY dateAdded DESC") { readAll(it, ::readSource) }
        1 -> connection.query("SELECT * FROM media_sources WHERE migrationVersion = 0") { readAll(it, ::readSource) }
        2 -> { connection.write("DELETE FROM media_sources"); Unit }
        4 -> connection.query("SELECT COUNT(*) FROM media_sources") { it.firstLong(0).toInt() }
        5 -> {
            // A preference is kept while any media row has its tmdbId and type, or while any EMBY
            // source exists at all.
            connection.write("DELETE FROM media_version_preference WHERE NOT EXISTS (SELECT 1 FROM media WHERE media.tmdbId = media_version_preference.tmdbId AND media.mediaType = media_version_preference.mediaType) AND NOT EXISTS (SELECT 1 FROM media_sources WHERE type = 'EMBY')")
            Unit
        }
        6 -> connection.query("SELECT COUNT(*) FROM semantic_cache") { it.firstLong(0).toInt() }
        12 -> connection.query("SELECT COUNT(*) FROM episode_locks") { it.firstLong(0).toInt() }
        13 -> connection.query("SELECT * FROM episode_locks") { readAll(it, ::readEpisodeLock) }
        14 -> { connection.write("DELETE FROM episode_locks"); Unit }
        15, 17 -> connection.query("SELECT * FROM favorites ORDER BY dateAdded DESC") { readAll(it, ::readFavorite) }
        16 -> connection.query("SELECT * FROM favorites WHERE syncStatus != 'SYNCED'") { readAll(it, ::readFavorite) }
        18 -> { connection.write("DELETE FROM favorites"); Unit }
        19, 20 -> connection.query("SELECT * FROM playback_history WHERE $ACTIVE_HISTORY") { readAll(it, ::readHistory) }
        21 -> { connection.write("DELETE FROM playback_history"); Unit }
        else -> throw IllegalArgumentException("No block of kind $kind")
    }
}

/**
 * Blocks with one text key: 0-2 playback history by source or path, 20-24 media sources by id or
 * type, 25 media by path, 26-29 library scopes by id.
 */
class SourceIdLambda<R>(@JvmField val key: String, @JvmField val kind: Int) : (SQLiteConnection) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(connection: SQLiteConnection): R = run(connection) as R

    constructor(kind: Int, key: String, dao: Any?) : this(key, kind)

    private fun run(connection: SQLiteConnection): Any? = when (kind) {
        // Rows stored with an empty sourceId are matched through the source's media paths, so
        // this must run while those media rows still exist.
        0 -> connection.write("DELETE FROM playback_history WHERE sourceId = ? OR (sourceId = '' AND mediaPath IN (SELECT localPath FROM media WHERE sourceId = ?))", key, key)
        1 -> connection.query("SELECT * FROM playback_history WHERE mediaPath = ? ORDER BY lastPlayedDate DESC LIMIT 1", key) { readFirst(it, ::readHistory) }
        2 -> { connection.write("DELETE FROM playback_history WHERE mediaPath = ?", key); Unit }
        20 -> { connection.write("UPDATE media_sources SET itemCount = (SELECT COUNT(*) FROM media WHERE sourceId = ? AND isHidden = 0) WHERE id = ?", key, key); Unit }
        21 -> { connection.write("DELETE FROM media_sources WHERE id = ?", key); Unit }
        22 -> connection.query("SELECT * FROM media_sources WHERE id = ?", key) { readFirst(it, ::readSource) }
        23 -> connection.query("SELECT * FROM media_sources WHERE type = ? ORDER BY dateAdded DESC", key) { readAll(it, ::readSource) }
        24 -> { connection.write("UPDATE media_sources SET migrationVersion = 1 WHERE id = ?", key); Unit }
        25 -> connection.query("SELECT * FROM media WHERE localPath = ? AND isHidden = 0", key) { readFirst(it, ::readMedia) }
        26 -> { connection.write("UPDATE resource_library_scopes SET membershipReady = 0 WHERE id = ?", key); Unit }
        27 -> { connection.write("UPDATE resource_library_scopes SET membershipReady = 1 WHERE id = ?", key); Unit }
        28 -> { connection.write("DELETE FROM resource_library_scopes WHERE id = ?", key); Unit }
        29 -> connection.query("SELECT * FROM resource_library_scopes WHERE id = ? LIMIT 1", key) { readFirst(it, ::readScope) }
        else -> throw IllegalArgumentException("No block of kind $kind")
    }
}

/**
 * Blocks with two text keys: 0-1 playback history by path and source, 16 a source of the same type
 * whose base URL matches ignoring case and spaces, 17 visible media by path and source.
 */
class StringPairLambda<R>(@JvmField val first: String, @JvmField val second: String, @JvmField val kind: Int) : (SQLiteConnection) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(connection: SQLiteConnection): R = run(connection) as R

    constructor(kind: Int, first: String, second: String) : this(first, second, kind)
    constructor(first: String, second: String, dao: Any?, kind: Int) : this(first, second, kind)

    private fun run(connection: SQLiteConnection): Any? = when (kind) {
        0 -> { connection.write("DELETE FROM playback_history WHERE mediaPath = ? AND sourceId = ?", first, second); Unit }
        1 -> connection.query("SELECT * FROM playback_history WHERE mediaPath = ? AND sourceId = ?", first, second) { readFirst(it, ::readHistory) }
        16 -> connection.query("SELECT * FROM media_sources WHERE type = ? AND LOWER(REPLACE(baseUrl, ' ', '')) = LOWER(REPLACE(?, ' ', '')) LIMIT 1", first, second) { readFirst(it, ::readSource) }
        17 -> connection.query("SELECT * FROM media WHERE localPath = ? AND sourceId = ? AND isHidden = 0", first, second) { readFirst(it, ::readMedia) }
        else -> throw IllegalArgumentException("No block of kind $kind")
    }
}

/**
 * Blocks with a text, a number and a text: 0 sets a favourite's sync status (status, tmdbId, media
 * type), 5 finds an SMB source by host, port and share ignoring case, 6 the same matched exactly.
 */
class HostShareLambda<R>(@JvmField val first: String, @JvmField val number: Int, @JvmField val second: String, @JvmField val kind: Int) : (SQLiteConnection) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(connection: SQLiteConnection): R = run(connection) as R

    constructor(first: String, number: Int, second: String) : this(first, number, second, 0)
    constructor(first: String, number: Int, second: String, dao: Any?, kind: Int) : this(first, number, second, kind)

    private fun run(connection: SQLiteConnection): Any? = when (kind) {
        0 -> { connection.write("UPDATE favorites SET syncStatus = ? WHERE tmdbId = ? AND mediaType = ?", first, number, second); Unit }
        5 -> connection.query("SELECT * FROM media_sources WHERE type = 'SMB' AND LOWER(baseUrl) = LOWER('smb://' || ? || ':' || ? || '/' || ?) LIMIT 1", first, number, second) { readFirst(it, ::readSource) }
        6 -> connection.query("SELECT * FROM media_sources WHERE type = 'SMB' AND baseUrl = 'smb://' || ? || ':' || ? || '/' || ? LIMIT 1", first, number, second) { readFirst(it, ::readSource) }
        else -> throw IllegalArgumentException("No block of kind $kind")
    }
}

/** Stores a source's scraping progress: the scraped count and the status code. */
class SourceListFlow<R>(@JvmField val count: Int, @JvmField val id: String, @JvmField val status: Int) : (SQLiteConnection) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(connection: SQLiteConnection): R = run(connection) as R

    private fun run(connection: SQLiteConnection): Any? {
        connection.write("UPDATE media_sources SET scrapedCount = ?, scrapingStatus = ? WHERE id = ?", count, status, id)
        return Unit
    }
}

/**
 * The status writes of a media source. The first form stores a scan's outcome (time, error code and
 * message, and the item count unless it is null); the second stores a validation's error code and
 * message, only while the source still has the validated type and credentials, and returns the
 * number of rows changed (0 when the source was changed or removed meanwhile).
 */
class SourceStatusUpdate<R> private constructor(
    private val kind: Int,
    private val id: String,
    private val lastScanned: Long?,
    private val errorCode: Int,
    private val errorMessage: String?,
    private val itemCount: Int?,
    private val sourceType: String?,
    private val credentials: String?,
) : (SQLiteConnection) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(connection: SQLiteConnection): R = run(connection) as R

    constructor(lastScanned: Long?, errorCode: Int, errorMessage: String?, itemCount: Int?, id: String) :
        this(0, id, lastScanned, errorCode, errorMessage, itemCount, null, null)

    constructor(errorCode: Int, errorMessage: String?, id: String, sourceType: String, credentials: String?) :
        this(1, id, null, errorCode, errorMessage, null, sourceType, credentials)

    private fun run(connection: SQLiteConnection): Any? = if (kind == 0) {
        connection.write(
            "UPDATE media_sources SET lastScanned = ?, lastErrorCode = ?, lastErrorMsg = ?, itemCount = COALESCE(?, itemCount) WHERE id = ?",
            lastScanned, errorCode, errorMessage, itemCount, id,
        )
        Unit
    } else {
        connection.write(
            "UPDATE media_sources SET lastErrorCode = ?, lastErrorMsg = ? WHERE id = ? AND type = ? AND credentials IS ?",
            errorCode, errorMessage, id, sourceType, credentials,
        )
    }
}

/**
 * Entity writes through the DAO's insert adapter: 0 progress outbox, 1 library scope, 3 semantic
 * cache, 22 episode lock, 23 favourite, 24 favourites, 25 playback histories, 26 media sources,
 * 27 version preference, 28 progress sync state, 29 cloud progress.
 */
class DispatchLambda<R>(@JvmField val kind: Int, @JvmField val dao: Any, @JvmField val value: Any) : (SQLiteConnection) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(connection: SQLiteConnection): R = run(connection) as R

    private fun run(connection: SQLiteConnection): Any? {
        when (kind) {
            0 -> (dao as ProgressSyncDaoImpl).__insertAdapterOfProgressOutboxEntity.insert(connection, value as ProgressOutboxEntity)
            1 -> (dao as ResourceLibraryScopeDaoImpl).insertionAdapter.insert(connection, value as ResourceLibraryScopeEntity)
            3 -> (dao as SemanticCacheDaoImpl).insertAdapter.insert(connection, value as SemanticCacheEntity)
            22 -> (dao as EpisodeLockDaoImpl).__insertAdapterOfEpisodeLockEntity.insert(connection, value as EpisodeLockEntity)
            23 -> (dao as FavoritesDaoImpl).insertionAdapter.insert(connection, value as Favorite)
            24 -> (dao as FavoritesDaoImpl).insertionAdapter.insert(connection, value as Iterable<*>)
            25 -> (dao as PlaybackHistoryDaoImpl).insertAdapter.insert(connection, value as Iterable<*>)
            26 -> (dao as MediaSourceDaoImpl).insertAdapter.insert(connection, value as Iterable<*>)
            27 -> (dao as MediaVersionPreferenceDaoImpl).insertAdapter.insert(connection, value as MediaVersionPreference)
            28 -> (dao as ProgressSyncDaoImpl).__insertAdapterOfProgressSyncStateEntity.insert(connection, value as ProgressSyncStateEntity)
            29 -> (dao as ProgressSyncDaoImpl).__insertAdapterOfCloudProgressEntity.insert(connection, value as CloudProgressEntity)
            else -> throw IllegalArgumentException("No block of kind $kind")
        }
        return Unit
    }
}

/** Blocks with a tmdb id and a media type: 4-6 favourites, 9 version preference. */
class TmdbKeyQuery<R>(@JvmField val tmdbId: Int, @JvmField val mediaType: String, @JvmField val kind: Int) : (SQLiteConnection) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(connection: SQLiteConnection): R = run(connection) as R

    private fun run(connection: SQLiteConnection): Any? = when (kind) {
        4 -> connection.query("SELECT * FROM favorites WHERE tmdbId = ? AND mediaType = ?", tmdbId, mediaType) { readFirst(it, ::readFavorite) }
        // A favourite waiting to be removed on the server no longer counts.
        5 -> connection.query("SELECT EXISTS(SELECT 1 FROM favorites WHERE tmdbId = ? AND mediaType = ? AND syncStatus != 'PENDING_REMOVE')", tmdbId, mediaType) { it.firstLong(0) != 0L }
        6 -> { connection.write("DELETE FROM favorites WHERE tmdbId = ? AND mediaType = ?", tmdbId, mediaType); Unit }
        9 -> connection.query("SELECT * FROM media_version_preference WHERE tmdbId = ? AND mediaType = ?", tmdbId, mediaType) { readFirst(it, ::readVersionPreference) }
        else -> throw IllegalArgumentException("No block of kind $kind")
    }
}

/** Sets a favourite's title and poster. */
class FavoriteUpdate<R>(
    @JvmField val title: String,
    @JvmField val posterPath: String,
    @JvmField val tmdbId: Int,
    @JvmField val mediaType: String,
    @JvmField val kind: Int,
) : (SQLiteConnection) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(connection: SQLiteConnection): R = run(connection) as R

    private fun run(connection: SQLiteConnection): Any? {
        connection.write("UPDATE favorites SET title = ?, posterPath = ? WHERE tmdbId = ? AND mediaType = ?", title, posterPath, tmdbId, mediaType)
        return Unit
    }
}

/**
 * Blocks with one number: 3-4 episode locks by tmdb id, 5-6 continue watching (the newest
 * [value] history rows whose media is still indexed), 13 visible media of a tmdb id outside the
 * media servers.
 */
class TmdbIdQuery<R>(@JvmField val value: Int, @JvmField val kind: Int) : (SQLiteConnection) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(connection: SQLiteConnection): R = run(connection) as R

    constructor(value: Int, kind: Int, dao: Any?) : this(value, kind)

    private fun run(connection: SQLiteConnection): Any? = when (kind) {
        3 -> { connection.write("DELETE FROM episode_locks WHERE tmdb_id = ?", value); Unit }
        4 -> connection.query("SELECT * FROM episode_locks WHERE tmdb_id = ?", value) { readAll(it, ::readEpisodeLock) }
        5, 6 -> connection.query("SELECT * FROM playback_history WHERE $ACTIVE_HISTORY ORDER BY lastPlayedDate DESC LIMIT ?", value) { readAll(it, ::readHistory) }
        13 -> connection.query("SELECT * FROM media WHERE tmdbId = ? AND isHidden = 0 AND sourceType NOT IN ('EMBY','PLEX')", value) { readAll(it, ::readMedia) }
        else -> throw IllegalArgumentException("No block of kind $kind")
    }
}

/**
 * Blocks with one long: 2-3 episode locks created before a time, 4-7 progress sync of a user,
 * 8 semantic cache entries last used before a time.
 */
class TimeQuery<R>(@JvmField val value: Long, @JvmField val kind: Int) : (SQLiteConnection) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(connection: SQLiteConnection): R = run(connection) as R

    private fun run(connection: SQLiteConnection): Any? = when (kind) {
        2 -> connection.write("DELETE FROM episode_locks WHERE created_at < ?", value)
        3 -> connection.query("SELECT * FROM episode_locks WHERE created_at < ?", value) { readAll(it, ::readEpisodeLock) }
        4 -> connection.query("SELECT * FROM progress_sync_state WHERE userId = ?", value) { readFirst(it, ::readState) }
        5 -> connection.query("SELECT COALESCE(MAX(localSeq), 0) FROM progress_outbox WHERE userId = ?", value) { it.firstLong(0) }
        6 -> connection.query("SELECT * FROM cloud_progress WHERE userId = ? AND appliedLocally = 0", value) { readAll(it, ::readCloud) }
        7 -> connection.query("SELECT MIN(nextRetryAt) FROM progress_outbox WHERE userId = ?", value) { if (it.step() && !it.isNull(0)) it.getLong(0) else null }
        8 -> { connection.write("DELETE FROM semantic_cache WHERE lastUsed < ?", value); Unit }
        else -> throw IllegalArgumentException("No block of kind $kind")
    }
}

/** Blocks with a user id and a content key: 4 cloud progress applied to a path, 5-6 outbox entry, 7 cloud progress. */
class UserKeyQuery<R>(@JvmField val userId: Long, @JvmField val key: String, @JvmField val kind: Int) : (SQLiteConnection) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(connection: SQLiteConnection): R = run(connection) as R

    private fun run(connection: SQLiteConnection): Any? = when (kind) {
        4 -> connection.query("SELECT * FROM cloud_progress WHERE userId = ? AND appliedLocally = 1 AND appliedMediaPath = ? ORDER BY eventAt DESC LIMIT 1", userId, key) { readFirst(it, ::readCloud) }
        5 -> connection.query("SELECT * FROM progress_outbox WHERE userId = ? AND contentKeyLocal = ?", userId, key) { readFirst(it, ::readOutbox) }
        6 -> connection.query("SELECT COUNT(*) FROM progress_outbox WHERE userId = ? AND contentKeyLocal = ?", userId, key) { it.firstLong(0).toInt() }
        7 -> connection.query("SELECT * FROM cloud_progress WHERE userId = ? AND contentKey = ?", userId, key) { readFirst(it, ::readCloud) }
        else -> throw IllegalArgumentException("No block of kind $kind")
    }
}

/**
 * The progress outbox block that removes an acknowledged entry (only the sequence that was sent);
 * retries and due entries are OutboxRetryUpdate and ProgressOutboxQuery.
 */
class OutboxQuery<R> private constructor(
    private val kind: Int,
    private val userId: Long,
    private val key: String?,
    private val first: Long,
    private val second: Long,
) : (SQLiteConnection) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(connection: SQLiteConnection): R = run(connection) as R

    /** Acknowledge: user, sequence, key. */
    constructor(userId: Long, localSeq: Long, key: String) : this(0, userId, key, localSeq, 0)

    private fun run(connection: SQLiteConnection): Any? = when (kind) {
        0 -> connection.write("DELETE FROM progress_outbox WHERE userId = ? AND contentKeyLocal = ? AND localSeq = ?", userId, key, first)
        else -> throw IllegalArgumentException("No block of kind $kind")
    }
}

/** Blocks with one text key returning lists: 0-1 library scopes of a source, 2 semantic cache by title. */
class KeyListQuery<R>(@JvmField val key: String, @JvmField val kind: Int) : (SQLiteConnection) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(connection: SQLiteConnection): R = run(connection) as R

    private fun run(connection: SQLiteConnection): Any? = when (kind) {
        0, 1 -> connection.query("SELECT * FROM resource_library_scopes WHERE sourceId = ? ORDER BY createdAt", key) { readAll(it, ::readScope) }
        2 -> connection.query("SELECT * FROM semantic_cache WHERE normalizedTitle = ?", key) { readFirst(it, ::readSemantic) }
        else -> throw IllegalArgumentException("No block of kind $kind")
    }
}

/** Episode lock blocks by text key: 27 by media type, 28 by folder, 29 removes a folder's lock. */
class EpisodeLockQuery<R>(@JvmField val key: String, @JvmField val kind: Int) : (SQLiteConnection) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(connection: SQLiteConnection): R = run(connection) as R

    private fun run(connection: SQLiteConnection): Any? = when (kind) {
        27 -> connection.query("SELECT * FROM episode_locks WHERE media_type = ?", key) { readAll(it, ::readEpisodeLock) }
        28 -> connection.query("SELECT * FROM episode_locks WHERE parent_path = ?", key) { readFirst(it, ::readEpisodeLock) }
        29 -> { connection.write("DELETE FROM episode_locks WHERE parent_path = ?", key); Unit }
        else -> throw IllegalArgumentException("No block of kind $kind")
    }
}

/**
 * Statements built with one placeholder per list element: 0 tmdb ids, 1 series names (text),
 * 2 history rows, 3-4 deletes returning the number of rows removed.
 */
class InListQuery<R>(@JvmField val sql: String, @JvmField val args: List<*>, @JvmField val mode: Int) : (SQLiteConnection) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(connection: SQLiteConnection): R = run(connection) as R

    private fun run(connection: SQLiteConnection): Any? = when (mode) {
        0 -> connection.query(sql, *args.toTypedArray()) { statement ->
            val ids = ArrayList<Int>()
            while (statement.step()) if (!statement.isNull(0)) ids.add(statement.getLong(0).toInt())
            ids
        }
        1 -> connection.query(sql, *args.toTypedArray()) { statement ->
            val names = ArrayList<String>()
            while (statement.step()) if (!statement.isNull(0)) names.add(statement.getText(0))
            names
        }
        2 -> connection.query(sql, *args.toTypedArray()) { readAll(it, ::readHistory) }
        else -> connection.write(sql, *args.toTypedArray())
    }
}
