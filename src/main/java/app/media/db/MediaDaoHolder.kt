/*
 * Maps the media table, plus the scope membership table, onto MediaDao: lookups by path, source or
 * TMDB id, rowid-keyed pages for batch jobs, scan bookkeeping, artwork path rewrites and upserts.
 * Most reads filter out rows with isHidden = 1, while the IncludingHidden lookups, findByPath,
 * findRetained, getMediaByFilePath, getPathsBySourceId and getMediaByRowids return them too. A
 * scope scan works through lastScanned and missingCount: files seen get lastScanned stamped and
 * their count reset, rows with an older lastScanned get their count raised, and rows at 3 or more
 * get hidden. The paged readers take the last rowid of the previous page and a limit, and an empty
 * page ends the walk.
 */
package app.media.db

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.scan.ScrapeStatus
import com.garretec.tv.data.database.dao.MediaDao
import com.garretec.tv.data.database.entity.MediaEntity
import kotlinx.coroutines.flow.Flow

/**
 * The implementation of [MediaDao] that AppDatabase_Impl builds (what Room's compiler generates as
 * MediaDao_Impl): each query runs on a pooled connection through performSuspending (reads on a
 * reader connection, writes in a transaction), the @Transaction methods of [MediaDao] run inside
 * performInTransactionSuspending, and upserts insert a row and update it when its key exists.
 */
class MediaDaoHolder(db: RoomDatabase) : MediaDao() {
    /**
     * Every read, write, flow and transaction in this class goes through this database.
     */
    @JvmField
    val __db: RoomDatabase = db

    /**
     * Room's upsert adapter inserts the entity and, when the insert hits a unique-key conflict,
     * updates the existing row instead; both upsert methods share this one instance.
     */
    @JvmField
    val __upsertAdapterOfMediaEntity: EntityUpsertAdapter<Any> =
        EntityUpsertAdapter(DaoInsertAdapter(10), DaoUpdateAdapter(4))

    /**
     * Read-only access without a transaction, so a read sees only what its own statement sees.
     */
    private suspend fun <T> read(block: (SQLiteConnection) -> T): T = performSuspending(__db, true, false, block)

    /**
     * Writable access inside a transaction, so each write method commits or rolls back its
     * statement on its own.
     */
    private suspend fun <T> write(block: (SQLiteConnection) -> T): T = performSuspending(__db, false, true, block)

    /**
     * Builds a statement with an IN list of count placeholders: head "... IN (", count 3 and tail
     * ")" give "... IN (?,?,?)". Callers must then bind exactly count values at that position, and
     * SQLite's cap on parameters per statement bounds count. With count 0 the list is "()", which
     * SQLite accepts and which matches no row.
     */
    private fun listSql(head: String, count: Int, tail: String): String {
        val builder = StringBuilder(head)
        appendPlaceholders(builder, count)
        builder.append(tail)
        return builder.toString()
    }

    /**
     * There is no source filter or ORDER BY, so when several sources hold the same path, SQLite
     * decides which row comes first.
     */
    override suspend fun getByPath(localPath: String): MediaEntity? = read {
        it.query("SELECT * FROM media WHERE localPath = ? AND isHidden = 0", localPath) { s -> readFirst(s, ::readMedia) }
    }

    /**
     * Unlike getByPath, this returns hidden rows too, and LIMIT 1 stops at the first match.
     */
    override suspend fun findByPath(localPath: String): MediaEntity? = read {
        it.query("SELECT * FROM media WHERE localPath = ? LIMIT 1", localPath) { s -> readFirst(s, ::readMedia) }
    }

    override suspend fun getByPathAndSource(localPath: String, sourceId: String): MediaEntity? = read {
        it.query("SELECT * FROM media WHERE localPath = ? AND sourceId = ? AND isHidden = 0", localPath, sourceId) { s -> readFirst(s, ::readMedia) }
    }

    /**
     * Uses the same filter as getByPathAndSource, minus the isHidden check.
     */
    override suspend fun getByPathAndSourceIncludingHidden(localPath: String, sourceId: String): MediaEntity? = read {
        it.query("SELECT * FROM media WHERE localPath = ? AND sourceId = ?", localPath, sourceId) { s -> readFirst(s, ::readMedia) }
    }

    /**
     * Runs the same SQL as getMediaByFilePath, so the two return the same row for the same
     * arguments.
     */
    override suspend fun findRetained(localPath: String, sourceId: String): MediaEntity? = read {
        it.query("SELECT * FROM media WHERE localPath = ? AND sourceId = ? LIMIT 1", localPath, sourceId) { s -> readFirst(s, ::readMedia) }
    }

    override suspend fun getMediaByFilePath(localPath: String, sourceId: String): MediaEntity? = read {
        it.query("SELECT * FROM media WHERE localPath = ? AND sourceId = ? LIMIT 1", localPath, sourceId) { s -> readFirst(s, ::readMedia) }
    }

    /** A local copy comes before remote ones, then the most recently added. */
    override suspend fun getByTmdbId(tmdbId: Int, isTv: Boolean): MediaEntity? = read {
        // isTv is bound twice because each ? takes its own argument. With isTv true the first
        // branch keeps tv, series and episode rows; with false the second keeps movie and video
        // rows.
        it.query(
            "SELECT * FROM media WHERE tmdbId = ? AND isHidden = 0 AND ((? = 1 AND mediaType IN ('tv','series','episode')) OR (? = 0 AND mediaType IN ('movie','video'))) ORDER BY CASE WHEN sourceType = 'LOCAL' THEN 0 ELSE 1 END, dateAdded DESC LIMIT 1",
            tmdbId, isTv, isTv,
        ) { s -> readFirst(s, ::readMedia) }
    }

    override suspend fun getBySourceId(sourceId: String): List<MediaEntity> = read {
        it.query("SELECT * FROM media WHERE sourceId = ? AND isHidden = 0", sourceId) { s -> readAll(s, ::readMedia) }
    }

    /**
     * Includes hidden rows, such as those hidden by the missing-count rules below.
     */
    override suspend fun getFilesBySourceIdIncludingHidden(sourceId: String): List<MediaEntity> = read {
        it.query("SELECT * FROM media WHERE sourceId = ?", sourceId) { s -> readAll(s, ::readMedia) }
    }

    /**
     * Rows come in season then episode order, and SQLite sorts NULL first in ascending order, so
     * rows without numbers lead.
     */
    override suspend fun getMediaBySeries(seriesName: String): List<MediaEntity> = read {
        it.query("SELECT * FROM media WHERE seriesName = ? AND isHidden = 0 ORDER BY seasonNumber ASC, episodeNumber ASC", seriesName) { s -> readAll(s, ::readMedia) }
    }

    /**
     * The prefix is matched with LIKE, so a '%' or '_' inside pathPrefix acts as a wildcard, and
     * SQLite's default LIKE ignores ASCII letter case.
     */
    override suspend fun getMediaUnderPath(pathPrefix: String): List<MediaEntity> = read {
        it.query("SELECT * FROM media WHERE localPath LIKE ? || '%' AND isHidden = 0 ORDER BY seasonNumber ASC, episodeNumber ASC", pathPrefix) { s -> readAll(s, ::readMedia) }
    }

    /**
     * Returns the paths of hidden rows as well.
     */
    override suspend fun getPathsBySourceId(sourceId: String): List<String> = read {
        it.query("SELECT localPath FROM media WHERE sourceId = ?", sourceId) { s ->
            val paths = ArrayList<String>()
            while (s.step()) paths.add(s.getText(0))
            paths
        }
    }

    override suspend fun countVisibleBySourceId(sourceId: String): Int = read {
        it.query("SELECT COUNT(*) FROM media WHERE sourceId = ? AND isHidden = 0", sourceId) { s -> s.firstLong(0).toInt() }
    }

    /**
     * The rowids bind in list order into the IN list. Hidden rows are returned, and the result
     * order is not tied to the order of rowids.
     */
    override suspend fun getMediaByRowids(rowids: List<Long>): List<MediaEntity> = read {
        it.query(listSql("SELECT * FROM media WHERE rowid IN (", rowids.size, ")"), *rowids.toTypedArray()) { s -> readAll(s, ::readMedia) }
    }

    /**
     * GROUP BY tmdbId keeps one candidate per TMDB id. Since rowid is neither grouped nor
     * aggregated, SQLite takes it from some row of the group with no set rule. The logo test
     * treats an empty string like NULL, and unlike getByTmdbId, series and video rows pass only
     * through isDocumentary = 1.
     */
    override suspend fun getRecommendationCandidates(): List<RecommendationCandidate> = read {
        it.query(
            "SELECT rowid, tmdbId FROM media WHERE hasBackdrop = 1 AND isHidden = 0 AND ((logoPath IS NOT NULL AND logoPath != '') OR (logoUrl IS NOT NULL AND logoUrl != '')) AND tmdbId IS NOT NULL AND (mediaType = 'movie' OR mediaType IN ('tv', 'episode') OR isDocumentary = 1) GROUP BY tmdbId",
        ) { s -> readAll(s) { c -> RecommendationCandidate(c.long("rowid"), c.intOrNull("tmdbId")) } }
    }

    /**
     * Runs the same selection without the logo requirement, so every tmdbId from
     * getRecommendationCandidates appears here too.
     */
    override suspend fun getRecommendationCandidatesFallback(): List<RecommendationCandidate> = read {
        it.query(
            "SELECT rowid, tmdbId FROM media WHERE hasBackdrop = 1 AND isHidden = 0 AND tmdbId IS NOT NULL AND (mediaType = 'movie' OR mediaType IN ('tv', 'episode') OR isDocumentary = 1) GROUP BY tmdbId",
        ) { s -> readAll(s) { c -> RecommendationCandidate(c.long("rowid"), c.intOrNull("tmdbId")) } }
    }

    /**
     * ORDER BY RANDOM() draws a new sample on every call. limit caps the count, and tmdbRating
     * must be at least 7.
     */
    override suspend fun getHeroEligibleMedia(limit: Int): List<MediaEntity> = read {
        it.query(
            "SELECT * FROM media WHERE hasBackdrop = 1 AND isHidden = 0 AND tmdbId IS NOT NULL AND tmdbRating >= 7 AND (mediaType IN ('movie', 'tv', 'episode') OR isDocumentary = 1) ORDER BY RANDOM() LIMIT ?",
            limit,
        ) { s -> readAll(s, ::readMedia) }
    }

    /** Counts of the visible media of a source by scrape status. */
    override suspend fun getScanProgress(sourceId: String): ScanProgress = read {
        // failedCount counts FAILED and REASONING_FAILED, while reasoningPendingCount counts
        // FAILED alone, so a FAILED row is in both. For example, 2 FAILED and 1 REASONING_FAILED
        // give failedCount 3 and reasoningPendingCount 2.
        it.query(
            "SELECT COUNT(CASE WHEN scrapeStatus = 'PENDING' THEN 1 END) as pendingCount, COUNT(CASE WHEN scrapeStatus = 'SUCCESS' THEN 1 END) as successCount, COUNT(CASE WHEN scrapeStatus IN ('FAILED', 'REASONING_FAILED') THEN 1 END) as failedCount, COUNT(CASE WHEN scrapeStatus = 'FAILED' THEN 1 END) as reasoningPendingCount, COUNT(CASE WHEN scrapeStatus = 'REASONING' THEN 1 END) as reasoningInProgressCount FROM media WHERE sourceId = ? AND isHidden = 0",
            sourceId,
        ) { s ->
            if (s.step()) {
                // Columns are read by position, so the argument order must follow the SELECT
                // order.
                ScanProgress(s.getLong(0).toInt(), s.getLong(1).toInt(), s.getLong(2).toInt(), s.getLong(3).toInt(), s.getLong(4).toInt())
            } else {
                // An aggregate without GROUP BY yields one row even when nothing matches, with
                // every count 0. This branch is reached only if the statement returns no row.
                ScanProgress(0, 0, 0, 0, 0)
            }
        }
    }

    /**
     * Keeps rows whose lastScanned was set at or after since, for example by
     * markScopeFilesSeenChunk with a seenAt >= since.
     */
    override suspend fun getSeenScopeMedia(sourceId: String, scopeId: String, since: Long): List<MediaEntity> = read {
        it.query("SELECT * FROM media WHERE sourceId = ? AND scopeId = ? AND isHidden = 0 AND lastScanned >= ?", sourceId, scopeId, since) { s -> readAll(s, ::readMedia) }
    }

    /**
     * The query object's result is cast unchecked to the row type. Its constructor takes limit
     * first and the ids last, an order unlike this method's parameters.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getScopeItemsSeenSince(sourceId: String, scopeId: String, since: Long, afterRowid: Long, limit: Int): List<ScrapeStatsRow> =
        read(MediaRowsQuery(limit, since, afterRowid, sourceId, scopeId)) as List<ScrapeStatsRow>

    /**
     * Keyset page: start below the smallest rowid, such as 0 for ordinary positive rowids, then
     * pass the rowid of the last row returned. With limit 100, a page ending at rowid 250 leads to
     * afterRowid 250. Rows that leave PENDING between pages drop out without shifting later rows.
     */
    override suspend fun getPendingScrapePage(sourceId: String, afterRowid: Long, limit: Int): List<ScrapeStatsRow> = read {
        it.query(
            "SELECT rowid, localPath, remoteUrl, mediaType, fileSize, scrapeStatus FROM media WHERE sourceId = ? AND scrapeStatus = 'PENDING' AND isHidden = 0 AND rowid > ? ORDER BY rowid LIMIT ?",
            sourceId, afterRowid, limit,
        ) { s -> readAll(s, ::readStatsRow) }
    }

    /**
     * Despite the name, there is no scrapeStatus filter. Every visible row of the source is
     * returned with its status, scrape date, poster and credit columns.
     */
    override suspend fun getScrapedPage(sourceId: String, afterRowid: Long, limit: Int): List<ScrapeRecoveryRow> = read {
        it.query(
            "SELECT rowid, localPath, remoteUrl, mediaType, fileSize, scrapeStatus, lastScrapeDate, posterPath, actorsJson, directorsJson FROM media WHERE sourceId = ? AND isHidden = 0 AND rowid > ? ORDER BY rowid LIMIT ?",
            sourceId, afterRowid, limit,
        ) { s ->
            readAll(s) { c ->
                ScrapeRecoveryRow(
                    c.long("rowid"), c.text("localPath"), c.textOrNull("remoteUrl"), c.text("mediaType"), c.long("fileSize"),
                    c.text("scrapeStatus"), c.longOrNull("lastScrapeDate"), c.textOrNull("posterPath"), c.textOrNull("actorsJson"),
                    c.textOrNull("directorsJson"),
                )
            }
        }
    }

    /**
     * rowid is named explicitly because SELECT * leaves it out unless the table declares an
     * INTEGER PRIMARY KEY alias for it.
     */
    override suspend fun getManagedArtworkCandidatesPage(afterRowid: Long, limit: Int): List<PosterCardPageRow> = read {
        it.query("SELECT rowid, * FROM media WHERE isHidden = 0 AND rowid > ? ORDER BY rowid LIMIT ?", afterRowid, limit) { s ->
            readAll(s) { c -> PosterCardPageRow(c.long("rowid"), readMedia(c)) }
        }
    }

    /**
     * Only the poster, backdrop, logo and still paths are tested for non-null. A row whose sole
     * image is logoUrl is skipped, even though logoUrl is a returned column.
     */
    override suspend fun getImageRows(afterRowid: Long, limit: Int): List<ImageRow> = read {
        it.query(
            "SELECT rowid, posterPath, backdropPath, logoPath, logoUrl, stillPath, tmdbId, mediaType, seasonNumber, episodeNumber FROM media WHERE isHidden = 0 AND rowid > ? AND (posterPath IS NOT NULL OR backdropPath IS NOT NULL OR logoPath IS NOT NULL OR stillPath IS NOT NULL) ORDER BY rowid LIMIT ?",
            afterRowid, limit,
        ) { s ->
            readAll(s) { c ->
                ImageRow(
                    c.long("rowid"), c.textOrNull("posterPath"), c.textOrNull("backdropPath"), c.textOrNull("logoPath"),
                    c.textOrNull("logoUrl"), c.textOrNull("stillPath"), c.intOrNull("tmdbId"), c.text("mediaType"),
                    c.intOrNull("seasonNumber"), c.intOrNull("episodeNumber"),
                )
            }
        }
    }

    /**
     * Only the status changes, so existing metadata stays. Rows already PENDING, or in any status
     * outside the list, are untouched and not counted in the returned number.
     */
    override suspend fun requeueScrapePreservingMetadata(rowids: List<Long>): Int = write {
        it.write(
            listSql("UPDATE media SET scrapeStatus = 'PENDING' WHERE rowid IN (", rowids.size, ") AND scrapeStatus IN ('FAILED', 'REASONING', 'REASONING_FAILED', 'SUCCESS')"),
            *rowids.toTypedArray(),
        )
    }

    /**
     * Arguments bind in placeholder order: sourceId, scopeId, then each path, then startedAt. Only
     * rows with lastScanned at or after startedAt are requeued, so paths not yet marked seen with
     * a seenAt >= startedAt are left as they are.
     */
    override suspend fun enqueueScopeRescrape(sourceId: String, scopeId: String, paths: List<String>, startedAt: Long): Int = write {
        it.write(
            listSql("UPDATE media SET scrapeStatus = 'PENDING' WHERE sourceId = ? AND scopeId = ? AND localPath IN (", paths.size, ") AND lastScanned >= ? AND isHidden = 0"),
            sourceId, scopeId, *paths.toTypedArray(), startedAt,
        )
    }

    /**
     * Rows marked by markScopeFilesSeenChunk with a seenAt >= startedAt escape the increment. The
     * others move one step toward the hiding threshold of 3.
     */
    override suspend fun incrementMissingForScopeMedia(sourceId: String, scopeId: String, startedAt: Long): Int = write {
        it.write("UPDATE media SET missingCount = missingCount + 1 WHERE sourceId = ? AND scopeId = ? AND isHidden = 0 AND lastScanned < ?", sourceId, scopeId, startedAt)
    }

    /**
     * Applies the same rule to memberships, keyed on lastSeenAt instead of lastScanned and without
     * a hidden flag.
     */
    override suspend fun incrementMissingForScopeMemberships(sourceId: String, scopeId: String, startedAt: Long): Int = write {
        it.write("UPDATE media_scope_memberships SET missingCount = missingCount + 1 WHERE sourceId = ? AND scopeId = ? AND lastSeenAt < ?", sourceId, scopeId, startedAt)
    }

    /**
     * A row is hidden once missingCount reaches 3, for example after three increments with no seen
     * mark between them, since markScopeFilesSeenChunk resets the count to 0. The threshold is
     * written separately here and in hideIfMissingThresholdReached.
     */
    override suspend fun hideMissingForScope(sourceId: String, scopeId: String): Int = write {
        it.write("UPDATE media SET isHidden = 1 WHERE sourceId = ? AND scopeId = ? AND isHidden = 0 AND missingCount >= 3", sourceId, scopeId)
    }

    /**
     * Rows with a null scopeId are left alone. A scoped row is hidden when no membership matches
     * both its localPath and its sourceId.
     */
    override suspend fun hideUncoveredScopedMedia(sourceId: String): Int = write {
        it.write(
            "UPDATE media SET isHidden = 1 WHERE sourceId = ? AND scopeId IS NOT NULL AND isHidden = 0 AND NOT EXISTS " +
                "(SELECT 1 FROM media_scope_memberships m WHERE m.localPath = media.localPath AND m.sourceId = media.sourceId)",
            sourceId,
        )
    }

    /**
     * Rows left in REASONING become SUCCESS when a tmdbId is set and FAILED otherwise, with
     * lastScrapeDate set to now. Hidden rows are included.
     */
    override suspend fun recoverInterruptedReasoning(sourceId: String, now: Long): Int = write {
        it.write(
            "UPDATE media SET scrapeStatus = CASE WHEN tmdbId IS NULL THEN 'FAILED' ELSE 'SUCCESS' END, lastScrapeDate = ? " +
                "WHERE sourceId = ? AND scrapeStatus = 'REASONING'",
            now, sourceId,
        )
    }

    /**
     * seenAt is bound first because its placeholder sits in the SET clause. Each matched row is
     * also unhidden and has its missing count reset.
     */
    override suspend fun markScopeFilesSeenChunk(sourceId: String, scopeId: String, paths: List<String>, seenAt: Long): Int = write {
        it.write(
            listSql("UPDATE media SET missingCount = 0, isHidden = 0, lastScanned = ? WHERE sourceId = ? AND scopeId = ? AND localPath IN (", paths.size, ")"),
            seenAt, sourceId, scopeId, *paths.toTypedArray(),
        )
    }

    /**
     * There is no scope or hidden filter and no threshold check; hideIfMissingThresholdReached
     * applies the threshold as a separate call.
     */
    override suspend fun incrementMissingCount(localPath: String, sourceId: String) {
        write { it.write("UPDATE media SET missingCount = missingCount + 1 WHERE localPath = ? AND sourceId = ?", localPath, sourceId) }
    }

    override suspend fun hideIfMissingThresholdReached(localPath: String, sourceId: String): Int = write {
        it.write("UPDATE media SET isHidden = 1 WHERE localPath = ? AND sourceId = ? AND missingCount >= 3", localPath, sourceId)
    }

    /**
     * Both timestamps are overwritten together for the matching row.
     */
    override suspend fun updateScanTimestamp(lastScanned: Long, remoteLastModified: Long?, localPath: String, sourceId: String) {
        write { it.write("UPDATE media SET lastScanned = ?, remoteLastModified = ? WHERE localPath = ? AND sourceId = ?", lastScanned, remoteLastModified, localPath, sourceId) }
    }

    /**
     * The status is written as the raw string passed in, with no check against the known statuses.
     */
    override suspend fun updateScrapeStatus(scrapeStatus: String, localPath: String, sourceId: String) {
        write { it.write("UPDATE media SET scrapeStatus = ? WHERE localPath = ? AND sourceId = ?", scrapeStatus, localPath, sourceId) }
    }

    override suspend fun markScrapeFailed(lastScrapeDate: Long, localPath: String, sourceId: String) {
        write { it.write("UPDATE media SET scrapeStatus = 'FAILED', lastScrapeDate = ? WHERE localPath = ? AND sourceId = ?", lastScrapeDate, localPath, sourceId) }
    }

    override suspend fun updateRatings(
        imdbRating: Float?,
        metacriticScore: Int?,
        rtTomatometer: Int?,
        rtAudienceScore: Int?,
        omdbSyncDate: Long,
        localPath: String,
        sourceId: String,
    ) {
        // The operation object receives the arguments in the order declared here.
        write(MediaRatingsUpdateOperation(imdbRating, metacriticScore, rtTomatometer, rtAudienceScore, omdbSyncDate, localPath, sourceId))
    }

    /** Puts back a poster (or backdrop) only where the row still holds the path being replaced. */
    override suspend fun restoreMissingArtwork(
        localPath: String,
        sourceId: String,
        tmdbId: Int,
        poster: Boolean,
        oldPath: String,
        newPath: String,
    ): Int = write(MediaArtworkUpdateOperation(poster, newPath, localPath, sourceId, tmdbId, oldPath)) as Int

    /**
     * Rewrites every row holding oldPath, across all sources and including hidden rows, and
     * returns how many changed.
     */
    override suspend fun replacePosterPath(oldPath: String, newPath: String): Int = write {
        it.write("UPDATE media SET posterPath = ? WHERE posterPath = ?", newPath, oldPath)
    }

    override suspend fun replaceBackdropPath(oldPath: String, newPath: String): Int = write {
        it.write("UPDATE media SET backdropPath = ? WHERE backdropPath = ?", newPath, oldPath)
    }

    override suspend fun replaceLogoPath(oldPath: String, newPath: String): Int = write {
        it.write("UPDATE media SET logoPath = ? WHERE logoPath = ?", newPath, oldPath)
    }

    /**
     * Like the three methods above, this matches the exact path and also touches hidden rows.
     */
    override suspend fun replaceStillPath(oldPath: String, newPath: String): Int = write {
        it.write("UPDATE media SET stillPath = ? WHERE stillPath = ?", newPath, oldPath)
    }

    override suspend fun upsert(media: MediaEntity) {
        write { __upsertAdapterOfMediaEntity.upsert(it, media) }
    }

    /**
     * The whole list is upserted in one transaction, so a failure part way leaves none of it
     * applied.
     */
    override suspend fun upsertAll(media: List<MediaEntity>) {
        write { __upsertAdapterOfMediaEntity.upsert(it, media) }
    }

    override suspend fun delete(localPath: String, sourceId: String) {
        write { it.write("DELETE FROM media WHERE localPath = ? AND sourceId = ?", localPath, sourceId) }
    }

    /**
     * Also removes the source's hidden rows.
     */
    override suspend fun deleteBySourceId(sourceId: String) {
        write { it.write("DELETE FROM media WHERE sourceId = ?", sourceId) }
    }

    /**
     * Deletes matching rows from every source.
     */
    override suspend fun deleteByPath(localPath: String) {
        write { it.write("DELETE FROM media WHERE localPath = ?", localPath) }
    }

    override suspend fun deleteAll() {
        write { it.write("DELETE FROM media") }
    }

    override suspend fun getAll(): List<MediaEntity> = read {
        it.query("SELECT * FROM media WHERE isHidden = 0") { s -> readAll(s, ::readMedia) }
    }

    /**
     * The query re-runs and emits a new full list whenever a write invalidates the media table.
     * Rows come in no set order.
     */
    override fun observeAll(): Flow<List<MediaEntity>> = createFlow(__db, false, arrayOf("media")) {
        it.query("SELECT * FROM media WHERE isHidden = 0") { s -> readAll(s, ::readMedia) }
    }

    /**
     * Everything the loader does runs in one transaction, so its writes commit or roll back
     * together.
     */
    override suspend fun insertAll(media: List<MediaEntity>) {
        performInTransactionSuspending(__db) { ScopeListLoader(this, media, 0).load() }
    }

    override suspend fun batchUpdateTimestamps(media: List<MediaEntity>) {
        performInTransactionSuspending(__db) { ScopeListLoader(this, media, 1).load() }
    }

    /**
     * Runs in a single transaction like insertAll, and the count comes back out of the
     * transaction.
     */
    override suspend fun incrementMissingForScope(sourceId: String, scopeId: String, startedAt: Long): Int =
        performInTransactionSuspending(__db) { ScopeTimestampUpdate(this, sourceId, scopeId, startedAt).run() }

    override suspend fun markScopeFilesSeen(sourceId: String, scopeId: String, paths: List<String>, seenAt: Long): Int =
        performInTransactionSuspending(__db) { ScopeListUpdate(this, sourceId, scopeId, paths, seenAt).run() }

    /**
     * The inherited implementation runs inside this transaction, so its individual DAO calls join
     * it instead of each committing on its own.
     */
    override suspend fun syncSourceData(sourceId: String, media: List<MediaEntity>) {
        performInTransactionSuspending(__db) { super.syncSourceData(sourceId, media) }
    }

    /** The body of [insertAll], run inside its transaction. */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadScopes(items: List<Any?>) = super.insertAll(items as List<MediaEntity>)

    /** The body of [batchUpdateTimestamps], run inside its transaction. */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadPendingScopes(items: List<Any?>) = super.batchUpdateTimestamps(items as List<MediaEntity>)

    /** The body of [markScopeFilesSeen], run inside its transaction. */
    @Suppress("UNCHECKED_CAST")
    suspend fun updateItems(sourceId: String, scopeId: String, items: List<Any?>, timestamp: Long): Int =
        super.markScopeFilesSeen(sourceId, scopeId, items as List<String>, timestamp)

    /** The body of [incrementMissingForScope], run inside its transaction. */
    suspend fun updateTimestamp(sourceId: String, scopeId: String, timestamp: Long): Int =
        super.incrementMissingForScope(sourceId, scopeId, timestamp)

    companion object {
        // These column names must appear in every SELECT mapped with this reader, as they do in
        // getPendingScrapePage.
        private fun readStatsRow(c: Cols): ScrapeStatsRow = ScrapeStatsRow(
            c.long("rowid"), c.text("localPath"), c.textOrNull("remoteUrl"), c.text("mediaType"), c.long("fileSize"),
            c.text("scrapeStatus"),
        )

        /** The stored name of a scrape status back to its value; an unknown name is an error. */
        @JvmStatic
        fun parseScrapeStatus(value: String): ScrapeStatus = scrapeStatusOf(value)

        // Delegates to the same function as parseScrapeStatus, so both give the same result for
        // every input.
        @JvmStatic
        fun scrapeStatusFromString(value: String): ScrapeStatus = scrapeStatusOf(value)

        @JvmStatic
        fun toScrapeStatus(value: String): ScrapeStatus = scrapeStatusOf(value)

        // Stores the value's name, so renaming it changes the text written and stops it matching
        // rows already stored.
        @JvmStatic
        fun scrapeStatusToString(status: ScrapeStatus): String = status.name
    }
}
