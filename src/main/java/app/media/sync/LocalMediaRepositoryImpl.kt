/*
 * Implements the repository over two DAOs that are fetched from the database on every access:
 * MediaDao for media rows and FavoritesDao for favorites. Many lookups load all rows through
 * getAll or getBySourceId and filter in memory, and the observers map the DAO's observeAll flow
 * the same way. Scraping runs the optional scraper, then writes each match in two steps on the
 * same row: updateScrapedMetadata first and storeScrapeExtras second. Each step reads the row and
 * upserts it. Integer statuses go through statusOf, and the folder filters share isUnder.
 */
package app.media.sync

import app.media.db.RecommendationCandidate
import app.scan.ScrapeStatus
import app.scrape.ScrapeResult
import app.tasks2.FileTask
import com.garretec.tv.data.database.AppDatabase
import com.garretec.tv.data.database.dao.FavoritesDao
import com.garretec.tv.data.database.dao.MediaDao
import com.garretec.tv.data.database.entity.Favorite
import com.garretec.tv.data.database.entity.MediaEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The media library as the app reads and writes it ([RemoteApi]), on the media table of
 * [database]. Hidden rows (files gone from their source) are left out of the lists; the integer
 * scrape states are the ordinals of [ScrapeStatus].
 */
class LocalMediaRepositoryImpl(val database: AppDatabase) : RemoteApi {

    /**
     * Null when the one-argument constructor is used, and scrapeBatch then hands the paths to the
     * interface's default.
     */
    private var scraper: BatchScraper? = null
    private var imageCache: Any? = null

    /** The Koin definition's form: the batch scrape runs [scraper] (CloudScraper); [imageCache] is app.media5.ImageCache. */
    constructor(database: AppDatabase, scraper: BatchScraper, imageCache: Any) : this(database) {
        this.scraper = scraper
        this.imageCache = imageCache
    }

    /**
     * This is a getter, so each use calls mediaDao() again instead of keeping one DAO.
     */
    private val dao: MediaDao
        get() = database.mediaDao()

    /**
     * Scrapes the files [paths] of source [sourceId] with the scraper and stores each match (a
     * result without a TMDB id marks the row FAILED, a deferred one is left as it was for a later drain, as
     * BatchScrapeFlow did); without a scraper the paths are only queued.
     */
    override suspend fun scrapeBatch(paths: List<String>, sourceId: String) {
        // The elvis returns whatever the super implementation returns, so nothing below runs
        // without a scraper.
        val scraper = scraper ?: return super.scrapeBatch(paths, sourceId)
        // zip pairs path i with result i and stops at the shorter list, so results must come back
        // in input order. Paths beyond the last returned result are left untouched. The scraper
        // gets its own ArrayList copy of paths.
        for ((path, r) in paths.zip(scraper.scrapeBatch(ArrayList(paths), sourceId))) {
            // The deferred flag is checked before the id, so a deferred result is skipped even
            // when it carries a TMDB id.
            if (r.tmdbDeferred) continue
            if (r.tmdbId == null) {
                setScrapeStatus(path, sourceId, ScrapeStatus.FAILED)
                continue
            }
            // A missing title falls back to the file name, so "/movies/Heat.mkv" gives "Heat.mkv".
            // A missing media type becomes "movie".
            updateScrapedMetadata(
                path, sourceId, r.title ?: path.substringAfterLast('/'), r.mediaType ?: "movie", r.year, r.tmdbId,
                r.imdbId, r.posterUrl, r.backdropUrl, r.overview, r.genres, null, r.originalTitle, r.season,
                r.episode, null, null, r.runtimeMinutes, false, r.tmdbVoteCount, r.directorsJson, r.actorsJson,
                r.productionCountries, r.originalLanguage, null, r.tagline, r.tmdbRating, null, r.stillUrl, r.logoPath,
            )
            // Runs after updateScrapedMetadata, so it reads the row already marked SUCCESS and
            // only overlays the extra columns.
            storeScrapeExtras(path, sourceId, r)
        }
    }

    /** The columns of a match that [updateScrapedMetadata] takes no argument for: series, TVDB id, logo URL, status, companies, trailers. */
    private suspend fun storeScrapeExtras(path: String, sourceId: String, r: ScrapeResult) {
        // The read includes hidden rows, so a match still lands on a hidden row. When no row
        // matches, nothing is written.
        val entity = dao.getByPathAndSourceIncludingHidden(path, sourceId) ?: return
        // A null field in the result keeps the stored value. isDocumentary is overwritten every
        // time, and tmdbSyncDate is set to the current time.
        dao.upsert(
            entity.copy(
                seriesName = r.seriesName ?: entity.seriesName,
                tvdbId = r.tvdbId ?: entity.tvdbId,
                logoUrl = r.logoUrl ?: entity.logoUrl,
                status = r.status ?: entity.status,
                isDocumentary = r.isDocumentary,
                productionCompaniesJson = r.productionCompaniesJson ?: entity.productionCompaniesJson,
                trailersJson = r.trailersJson ?: entity.trailersJson,
                tmdbSyncDate = System.currentTimeMillis(),
            )
        )
    }

    /**
     * The scope scan's scrape drain: the rows [mediaIds] of source [sourceId] are scraped at once
     * (queued as PENDING when there is no scraper).
     */
    override suspend fun enqueueScrape(sourceId: String, mediaIds: List<Long>) = scrapeItems(fetchFilesByIds(mediaIds), sourceId)

    /** The batch scrape of the rows [items] (the cloud scan's form). */
    suspend fun scrapeItems(items: List<MediaEntity>, sourceId: String) = scrapeBatch(items.map { it.localPath }, sourceId)

    override suspend fun findByPath(path: String): MediaEntity? = dao.findByPath(path)

    /**
     * Loads the whole media table to filter it, so the cost grows with the library.
     */
    override suspend fun findByTmdbId(tmdbId: Int): List<MediaEntity> = dao.getAll().filter { it.tmdbId == tmdbId }

    override suspend fun getMediaBySeries(seriesName: String): List<MediaEntity> = dao.getMediaBySeries(seriesName)

    override suspend fun getMediaUnderPath(pathPrefix: String): List<MediaEntity> = dao.getMediaUnderPath(pathPrefix)

    /** Fields the media table has no column for (release date, episode title, certification, ...) are not stored; [director] and [cast] are the JSON lists. */
    override suspend fun updateScrapedMetadata(
        path: String,
        sourceId: String,
        title: String,
        mediaType: String,
        year: Int?,
        tmdbId: Int?,
        imdbId: String?,
        posterPath: String?,
        backdropPath: String?,
        overview: String?,
        genres: String?,
        releaseDate: String?,
        originalTitle: String?,
        seasonNumber: Int?,
        episodeNumber: Int?,
        episodeTitle: String?,
        episodeOverview: String?,
        runtime: Int?,
        isManual: Boolean,
        voteCount: Int?,
        director: String?,
        cast: String?,
        country: String?,
        language: String?,
        certification: String?,
        tagline: String?,
        rating: Float?,
        collectionId: Int?,
        stillPath: String?,
        logoPath: String?,
    ) {
        // When no row, hidden or not, matches both path and source, the call returns without
        // writing.
        val entity = dao.getByPathAndSourceIncludingHidden(path, sourceId) ?: return
        // Some fields take the argument even when it is null: tmdbId, year, posterPath,
        // backdropPath and the season and episode numbers. Others keep the stored value when the
        // argument is null. hasBackdrop follows the new backdropPath, and scrapeStatus always
        // becomes SUCCESS.
        dao.upsert(
            entity.copy(
                title = title,
                mediaType = mediaType,
                year = year,
                tmdbId = tmdbId,
                imdbId = imdbId ?: entity.imdbId,
                posterPath = posterPath,
                backdropPath = backdropPath,
                hasBackdrop = backdropPath != null,
                overview = overview ?: entity.overview,
                genres = genres ?: entity.genres,
                seasonNumber = seasonNumber,
                episodeNumber = episodeNumber,
                runtimeMinutes = runtime ?: entity.runtimeMinutes,
                tmdbVoteCount = voteCount ?: entity.tmdbVoteCount,
                productionCountries = country ?: entity.productionCountries,
                directorsJson = director ?: entity.directorsJson,
                actorsJson = cast ?: entity.actorsJson,
                originalLanguage = language ?: entity.originalLanguage,
                tagline = tagline ?: entity.tagline,
                tmdbRating = rating ?: entity.tmdbRating,
                stillPath = stillPath ?: entity.stillPath,
                logoPath = logoPath ?: entity.logoPath,
                scrapeStatus = ScrapeStatus.SUCCESS,
                lastScrapeDate = System.currentTimeMillis(),
            )
        )
    }

    override suspend fun deleteByPaths(paths: List<String>, sourceId: String) {
        // Makes one delete call per path, so an empty list deletes nothing.
        for (path in paths) {
            dao.delete(path, sourceId)
        }
    }

    override suspend fun deleteAll() = dao.deleteAll()

    /** The media table keeps no error message; the state alone is stored. */
    override suspend fun updateStatusByPath(status: Int, path: String, sourceId: String, errorMessage: String) {
        // An ordinal past the last ScrapeStatus entry, or a negative one, is stored as PENDING.
        dao.updateScrapeStatus(statusOf(status).name, path, sourceId)
    }

    override suspend fun findBySourceAndPath(sourceId: String, path: String): MediaEntity? =
        dao.getByPathAndSource(path, sourceId)

    /**
     * Counts by loading every row.
     */
    override suspend fun countAll(): Int = dao.getAll().size

    override suspend fun getAll(): List<MediaEntity> = dao.getAll()

    override suspend fun setScrapeStatus(path: String, sourceId: String, status: ScrapeStatus) {
        dao.updateScrapeStatus(status.name, path, sourceId)
    }

    override suspend fun updateStatusByFolder(status: Int, sourceId: String, folderPath: String, errorMessage: String) {
        val state = statusOf(status).name
        // Loads every row of the source and makes one update call per matching row. For folder
        // "/tv/" the slash is trimmed, so "/tv" and "/tv/a.mkv" match but "/tvshows/a.mkv" does
        // not.
        for (entity in dao.getBySourceId(sourceId)) {
            if (isUnder(entity.localPath, folderPath)) {
                dao.updateScrapeStatus(state, entity.localPath, sourceId)
            }
        }
    }

    override suspend fun insertAll(entities: List<MediaEntity>) = dao.insertAll(entities)

    override suspend fun updateTmdbId(path: String, sourceId: String, tmdbId: Int?) {
        val entity = dao.getByPathAndSourceIncludingHidden(path, sourceId) ?: return
        // The id is written as given, so passing null clears it. A missing row is skipped.
        dao.upsert(entity.copy(tmdbId = tmdbId))
    }

    /** Queues the file for the next scrape pass. */
    override suspend fun applyTask(path: String, sourceId: String, task: FileTask) {
        // task.path is used when it is non-empty; an empty one falls back to path.
        dao.updateScrapeStatus(ScrapeStatus.PENDING.name, task.path.ifEmpty { path }, sourceId)
    }

    override suspend fun deleteByPath(path: String) = dao.deleteByPath(path)

    override suspend fun deleteBySourceId(sourceId: String) = dao.deleteBySourceId(sourceId)

    override suspend fun update(entity: MediaEntity) = dao.upsert(entity)

    override suspend fun getBySourceId(sourceId: String): List<MediaEntity> = dao.getBySourceId(sourceId)

    override suspend fun countBySourceId(sourceId: String): Int = dao.countVisibleBySourceId(sourceId)

    /**
     * Filters the full observed list again on every emission of the table.
     */
    override fun observeBySourceId(sourceId: String): Flow<List<MediaEntity>> =
        dao.observeAll().map { list -> list.filter { it.sourceId == sourceId } }

    override fun observeAllMedia(): Flow<List<MediaEntity>> = dao.observeAll()

    override suspend fun getByPaths(paths: List<String>): List<MediaEntity> {
        // The set makes each membership test constant time, and duplicate paths collapse into one
        // entry.
        val wanted = paths.toHashSet()
        return dao.getAll().filter { it.localPath in wanted }
    }

    override suspend fun getByStatus(status: Int): List<MediaEntity> {
        // Goes through statusOf, so an unknown integer selects PENDING rows.
        val state = statusOf(status)
        return dao.getAll().filter { it.scrapeStatus == state }
    }

    override suspend fun getUnscraped(): List<MediaEntity> = dao.getAll().filter { it.scrapeStatus == ScrapeStatus.PENDING }

    override suspend fun searchByTitle(query: String): List<MediaEntity> =
        dao.getAll().filter { matches(it, query) }

    override suspend fun search(query: String, mediaType: String?, genre: String?, year: String?): List<MediaEntity> =
        dao.getAll().filter { entity ->
            matches(entity, query) &&
                (mediaType == null || entity.mediaType.equals(mediaType, ignoreCase = true)) &&
                (genre == null || entity.genres?.contains(genre, ignoreCase = true) == true) &&
                (year == null || entity.year?.toString() == year)
        }

    override fun observeByFolder(sourceId: String, folderPath: String): Flow<List<MediaEntity>> =
        dao.observeAll().map { list -> list.filter { it.sourceId == sourceId && isUnder(it.localPath, folderPath) } }

    override suspend fun getByParentPath(parentPath: String): List<MediaEntity> =
        dao.getAll().filter { it.parentPath == parentPath }

    override suspend fun getByPathsInSource(paths: List<String>, sourceId: String): List<MediaEntity> {
        val wanted = paths.toHashSet()
        return dao.getBySourceId(sourceId).filter { it.localPath in wanted }
    }

    /**
     * Sorts newest dateAdded first, then keeps the first limit rows. A limit larger than the list
     * returns all of them, and a negative limit makes take throw IllegalArgumentException.
     */
    override suspend fun getRecentBySource(limit: Int, sourceId: String): List<MediaEntity> =
        dao.getBySourceId(sourceId).sortedByDescending { it.dateAdded }.take(limit)

    override suspend fun getAllPaths(): List<String> = dao.getAll().map { it.localPath }

    /**
     * Reuses getUnscraped, so it loads every row just to count them.
     */
    override suspend fun countUnscraped(): Int = getUnscraped().size

    override fun observeRecent(): Flow<List<MediaEntity>> =
        dao.observeAll().map { list -> list.sortedByDescending { it.dateAdded }.take(RECENT_LIMIT) }

    /** Moves a row to a new path, keeping its metadata. */
    override suspend fun updateLocalPath(oldPath: String, newPath: String) {
        // Found by path alone. The old row is deleted under its own source, then a copy with the
        // new path is written, so the source and metadata carry over. A missing old path does
        // nothing.
        val entity = dao.findByPath(oldPath) ?: return
        dao.delete(oldPath, entity.sourceId)
        dao.upsert(entity.copy(localPath = newPath))
    }

    override suspend fun updateAll(entities: List<MediaEntity>) = dao.upsertAll(entities)

    override suspend fun getByStatusInSource(status: Int, sourceId: String): List<MediaEntity> {
        val state = statusOf(status)
        return dao.getBySourceId(sourceId).filter { it.scrapeStatus == state }
    }

    /** The visible rows with a backdrop, as the home recommendations pick them. */
    override suspend fun getMediaRowids(): List<RecommendationCandidate> = dao.getRecommendationCandidates()

    override suspend fun fetchFilesByIds(rowids: List<Long>): List<MediaEntity> = dao.getMediaByRowids(rowids)

    /**
     * A getter, like dao, so favoritesDao() is called on each use.
     */
    private val favorites: FavoritesDao
        get() = database.favoritesDao()

    override suspend fun storeBinding(): List<Favorite> = favorites.getAll()

    override suspend fun fetchFileList(tmdbId: Int, mediaType: String, title: String, posterPath: String) =
        favorites.insert(Favorite(tmdbId = tmdbId, mediaType = mediaType, title = title, posterPath = posterPath, dateAdded = System.currentTimeMillis(), syncStatus = "SYNCED"))

    override suspend fun fetchFolder(tmdbId: Int, mediaType: String) = favorites.updateSyncStatus(tmdbId, mediaType, "SYNCED")

    override suspend fun fetchRemoteFiles(tmdbId: Int, mediaType: String) = favorites.deleteByTmdbId(tmdbId, mediaType)

    override suspend fun clear() = favorites.deleteAll()

    /**
     * getOrElse covers negative indexes too, so -1 also maps to PENDING.
     */
    private fun statusOf(status: Int): ScrapeStatus = ScrapeStatus.entries.getOrElse(status) { ScrapeStatus.PENDING }

    private fun matches(entity: MediaEntity, query: String): Boolean =
        entity.title.contains(query, ignoreCase = true) || entity.seriesName?.contains(query, ignoreCase = true) == true

    private fun isUnder(path: String, folderPath: String): Boolean {
        // Trims every trailing slash, so "/a//" becomes "/a". The "/" suffix in the prefix check
        // keeps sibling folders such as "/ab" from matching.
        val folder = folderPath.trimEnd('/')
        return path == folder || path.startsWith("$folder/")
    }

    private companion object {
        /** How many of the latest added files observeRecent lists. */
        const val RECENT_LIMIT = 20
    }
}
