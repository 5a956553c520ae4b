package app.media.sync

import app.media.db.RecommendationCandidate
import app.scan.ScrapeStatus
import app.tasks2.FileTask
import com.garretec.tv.data.database.entity.Favorite
import com.garretec.tv.data.database.entity.MediaEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

interface RemoteApi {
    /**
     * Derived from the full media list, so each emission is the size of the latest list.
     */
    fun observeMediaCount(): Flow<Int> = observeAllMedia().map { it.size }

    suspend fun findByPath(path: String): MediaEntity?

    suspend fun findByTmdbId(tmdbId: Int): List<MediaEntity>

    /** The episodes of a series by its stored name, in season and episode order. */
    suspend fun getMediaBySeries(seriesName: String): List<MediaEntity>

    /** The files under a path prefix, in season and episode order. */
    suspend fun getMediaUnderPath(pathPrefix: String): List<MediaEntity>

    /**
     * The row is picked by path and sourceId. Parameters without defaults must be passed, even
     * when null; those with defaults may be left out.
     */
    suspend fun updateScrapedMetadata(
        path: String,
        sourceId: String,
        title: String,
        mediaType: String,
        year: Int?,
        tmdbId: Int?,
        imdbId: String? = null,
        posterPath: String?,
        backdropPath: String?,
        overview: String? = null,
        genres: String? = null,
        releaseDate: String? = null,
        originalTitle: String?,
        seasonNumber: Int?,
        episodeNumber: Int?,
        episodeTitle: String?,
        episodeOverview: String? = null,
        runtime: Int? = null,
        isManual: Boolean = false,
        voteCount: Int? = null,
        director: String? = null,
        cast: String? = null,
        country: String? = null,
        language: String? = null,
        certification: String? = null,
        tagline: String? = null,
        rating: Float? = null,
        collectionId: Int? = null,
        stillPath: String? = null,
        logoPath: String? = null,
    )

    /**
     * Scoped to one source, unlike deleteByPath, which takes no sourceId.
     */
    suspend fun deleteByPaths(paths: List<String>, sourceId: String)

    suspend fun deleteAll()

    /**
     * Status is a raw Int here, while setScrapeStatus takes a ScrapeStatus.
     */
    suspend fun updateStatusByPath(status: Int, path: String, sourceId: String, errorMessage: String)

    /**
     * sourceId comes first here, unlike the path-first order of the other lookups; swapping them
     * still compiles.
     */
    suspend fun findBySourceAndPath(sourceId: String, path: String): MediaEntity?

    suspend fun countAll(): Int

    suspend fun getAll(): List<MediaEntity>

    suspend fun setScrapeStatus(path: String, sourceId: String, status: ScrapeStatus)

    /**
     * Applies one status and message to every row under folderPath in the given source.
     */
    suspend fun updateStatusByFolder(status: Int, sourceId: String, folderPath: String, errorMessage: String)

    suspend fun insertAll(entities: List<MediaEntity>)

    suspend fun updateTmdbId(path: String, sourceId: String, tmdbId: Int?)

    suspend fun applyTask(path: String, sourceId: String, task: FileTask)

    suspend fun deleteByPath(path: String)

    suspend fun deleteBySourceId(sourceId: String)

    suspend fun update(entity: MediaEntity)

    suspend fun getBySourceId(sourceId: String): List<MediaEntity>

    suspend fun countBySourceId(sourceId: String): Int

    fun observeBySourceId(sourceId: String): Flow<List<MediaEntity>>

    fun observeAllMedia(): Flow<List<MediaEntity>>

    /**
     * Not scoped to a source; use getByPathsInSource to limit matches to one source.
     */
    suspend fun getByPaths(paths: List<String>): List<MediaEntity>

    suspend fun getByStatus(status: Int): List<MediaEntity>

    suspend fun getUnscraped(): List<MediaEntity>

    suspend fun searchByTitle(query: String): List<MediaEntity>

    suspend fun search(
        query: String,
        mediaType: String? = null,
        genre: String? = null,
        year: String? = null,
    ): List<MediaEntity>

    fun observeByFolder(sourceId: String, folderPath: String): Flow<List<MediaEntity>>

    suspend fun getByParentPath(parentPath: String): List<MediaEntity>

    suspend fun getByPathsInSource(paths: List<String>, sourceId: String): List<MediaEntity>

    /**
     * limit comes before sourceId.
     */
    suspend fun getRecentBySource(limit: Int, sourceId: String): List<MediaEntity>

    suspend fun getAllPaths(): List<String>

    suspend fun countUnscraped(): Int

    fun observeRecent(): Flow<List<MediaEntity>>

    suspend fun updateLocalPath(oldPath: String, newPath: String)

    suspend fun updateAll(entities: List<MediaEntity>)

    suspend fun getByStatusInSource(status: Int, sourceId: String): List<MediaEntity>

    /** The rows a random pick of library items draws from (rowid and TMDB id each). */
    suspend fun getMediaRowids(): List<RecommendationCandidate>

    /** The rows of the given rowids. */
    suspend fun fetchFilesByIds(rowids: List<Long>): List<MediaEntity>

    /** Queues the rows [mediaIds] of source [sourceId] for the next scrape pass (the scope scan's drain). */
    suspend fun enqueueScrape(sourceId: String, mediaIds: List<Long>) {
        for (entity in fetchFilesByIds(mediaIds)) setScrapeStatus(entity.localPath, sourceId, ScrapeStatus.PENDING)
    }

    /** Queues the files [paths] of source [sourceId] for the next scrape pass (a scanner's new files). */
    suspend fun scrapeBatch(paths: List<String>, sourceId: String) {
        for (path in paths) setScrapeStatus(path, sourceId, ScrapeStatus.PENDING)
    }

    // The local favourites (the favorites table) under the names the account sync (app.settings.AccountSyncCoroutine) calls.

    /** Every local favourite with its sync state (SYNCED, PENDING_ADD, PENDING_REMOVE). */
    suspend fun storeBinding(): List<Favorite>

    /** Stores a favourite pulled from the account server, as synced. */
    suspend fun fetchFileList(tmdbId: Int, mediaType: String, title: String, posterPath: String)

    /** Marks a local favourite as synced with the account server. */
    suspend fun fetchFolder(tmdbId: Int, mediaType: String)

    /** Drops a local favourite. */
    suspend fun fetchRemoteFiles(tmdbId: Int, mediaType: String)

    /** Drops every local favourite (sign-out). */
    suspend fun clear()
}
