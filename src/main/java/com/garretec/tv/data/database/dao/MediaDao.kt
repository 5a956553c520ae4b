/*
 * Room access to the media table, plus the missed-scan counter of media_scope_memberships, shared
 * by the scanning, scraping and artwork code. Most lookups come in a visible-only form (isHidden =
 * 0), and several also have a form that includes hidden rows. The paged queries use rowid as a
 * keyset cursor: the first call passes 0, each later call passes the last rowid it got, and an
 * empty page ends the walk. A scope scan must stamp the files it found through markScopeFilesSeen,
 * with a time at or after its start, before it calls incrementMissingForScope and then
 * hideMissingForScope. Stamping after the increment would count the seen files as missing.
 */
package com.garretec.tv.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import app.media.db.ImageRow
import app.media.db.PosterCardPageRow
import app.media.db.RecommendationCandidate
import app.media.db.ScanProgress
import app.media.db.ScrapeRecoveryRow
import app.media.db.ScrapeStatsRow
import com.garretec.tv.data.database.entity.MediaEntity
import kotlinx.coroutines.flow.Flow

/**
 * The media library: one row per scanned file, keyed by localPath and sourceId. Hidden rows
 * (isHidden = 1) are files that went missing from their source; most reads leave them out.
 */
@Dao
abstract class MediaDao {

    // --- Single rows ---

    @Query("SELECT * FROM media WHERE localPath = ? AND isHidden = 0")
    abstract suspend fun getByPath(localPath: String): MediaEntity?

    @Query("SELECT * FROM media WHERE localPath = ? LIMIT 1")
    abstract suspend fun findByPath(localPath: String): MediaEntity?

    @Query("SELECT * FROM media WHERE localPath = ? AND sourceId = ? AND isHidden = 0")
    abstract suspend fun getByPathAndSource(localPath: String, sourceId: String): MediaEntity?

    @Query("SELECT * FROM media WHERE localPath = ? AND sourceId = ?")
    abstract suspend fun getByPathAndSourceIncludingHidden(localPath: String, sourceId: String): MediaEntity?

    @Query("SELECT * FROM media WHERE localPath = ? AND sourceId = ? LIMIT 1")
    abstract suspend fun findRetained(localPath: String, sourceId: String): MediaEntity?

    @Query("SELECT * FROM media WHERE localPath = ? AND sourceId = ? LIMIT 1")
    abstract suspend fun getMediaByFilePath(localPath: String, sourceId: String): MediaEntity?

    @Query(
        "SELECT * FROM media WHERE tmdbId = :tmdbId AND isHidden = 0 AND ((:isTv = 1 AND mediaType IN ('tv','series','episode')) " +
            "OR (:isTv = 0 AND mediaType IN ('movie','video'))) ORDER BY CASE WHEN sourceType = 'LOCAL' THEN 0 ELSE 1 END, dateAdded DESC LIMIT 1"
    )
    /**
     * Rows without a tmdbId never match. isTv true matches the tv, series and episode types, false
     * matches movie and video, and any other type never matches. Among several matches a LOCAL
     * source wins, then the newest dateAdded: a LOCAL row added last year beats a remote row added
     * today.
     */
    abstract suspend fun getByTmdbId(tmdbId: Int, isTv: Boolean): MediaEntity?

    // --- Lists ---

    @Query("SELECT * FROM media WHERE sourceId = ? AND isHidden = 0")
    abstract suspend fun getBySourceId(sourceId: String): List<MediaEntity>

    /**
     * Same as getBySourceId, but hidden rows come back too.
     */
    @Query("SELECT * FROM media WHERE sourceId = ?")
    abstract suspend fun getFilesBySourceIdIncludingHidden(sourceId: String): List<MediaEntity>

    /** The episodes of a series by its stored name, in season and episode order. */
    @Query("SELECT * FROM media WHERE seriesName = ? AND isHidden = 0 ORDER BY seasonNumber ASC, episodeNumber ASC")
    abstract suspend fun getMediaBySeries(seriesName: String): List<MediaEntity>

    /** The files whose path starts with [pathPrefix] (LIKE wildcards in it stay wildcards), in season and episode order. */
    @Query("SELECT * FROM media WHERE localPath LIKE ? || '%' AND isHidden = 0 ORDER BY seasonNumber ASC, episodeNumber ASC")
    abstract suspend fun getMediaUnderPath(pathPrefix: String): List<MediaEntity>

    @Query("SELECT localPath FROM media WHERE sourceId = ?")
    abstract suspend fun getPathsBySourceId(sourceId: String): List<String>

    @Query("SELECT COUNT(*) FROM media WHERE sourceId = ? AND isHidden = 0")
    abstract suspend fun countVisibleBySourceId(sourceId: String): Int

    /**
     * rowid is SQLite's implicit row id, as returned by the candidate and page queries; an empty
     * list returns no rows.
     */
    @Query("SELECT * FROM media WHERE rowid IN (:rowids)")
    abstract suspend fun getMediaByRowids(rowids: List<Long>): List<MediaEntity>

    /**
     * A row needs a backdrop, a TMDB id and a logo, either stored or remote; an empty string
     * counts as no logo. A tmdbId held by several rows is returned once per row.
     */
    @Query(
        "SELECT rowid, tmdbId FROM media WHERE hasBackdrop = 1 AND isHidden = 0 AND ((logoPath IS NOT NULL AND logoPath != '') " +
            "OR (logoUrl IS NOT NULL AND logoUrl != '')) AND tmdbId IS NOT NULL"
    )
    abstract suspend fun getRecommendationCandidates(): List<RecommendationCandidate>

    /**
     * This drops the logo test but keeps one row per tmdbId through GROUP BY, so SQLite takes
     * rowid from one row of each group. The series and video types qualify only when isDocumentary
     * is set.
     */
    @Query(
        "SELECT rowid, tmdbId FROM media WHERE hasBackdrop = 1 AND isHidden = 0 AND tmdbId IS NOT NULL " +
            "AND (mediaType = 'movie' OR mediaType IN ('tv', 'episode') OR isDocumentary = 1) GROUP BY tmdbId"
    )
    abstract suspend fun getRecommendationCandidatesFallback(): List<RecommendationCandidate>

    /** Up to [limit] random hero rows: a backdrop, a TMDB rating of 7 or more and a movie, tv or documentary type. */
    @Query(
        "SELECT * FROM media WHERE hasBackdrop = 1 AND isHidden = 0 AND tmdbId IS NOT NULL AND tmdbRating >= 7 " +
            "AND (mediaType IN ('movie', 'tv', 'episode') OR isDocumentary = 1) ORDER BY RANDOM() LIMIT ?"
    )
    /**
     * A NULL tmdbRating fails the >= 7 test, so unrated rows never qualify. RANDOM() makes each
     * call pick anew, and fewer than limit rows come back when fewer qualify.
     */
    abstract suspend fun getHeroEligibleMedia(limit: Int): List<MediaEntity>

    /**
     * COUNT over a CASE without ELSE counts only the matching rows, because the rest yield NULL.
     * Hidden rows are counted, and REASONING rows fall in none of the three counts: statuses
     * PENDING, SUCCESS, REASONING and FAILED give 1, 1, 1.
     */
    @Query(
        "SELECT COUNT(CASE WHEN scrapeStatus = 'PENDING' THEN 1 END) as pendingCount, " +
            "COUNT(CASE WHEN scrapeStatus = 'SUCCESS' THEN 1 END) as successCount, " +
            "COUNT(CASE WHEN scrapeStatus IN ('FAILED', 'REASONING_FAILED') THEN 1 END) as failedCount FROM media WHERE sourceId = ?"
    )
    abstract suspend fun getScanProgress(sourceId: String): ScanProgress

    // --- Scope scans ---

    @Query("SELECT * FROM media WHERE sourceId = ? AND scopeId = ? AND isHidden = 0 AND lastScanned >= ?")
    abstract suspend fun getSeenScopeMedia(sourceId: String, scopeId: String, since: Long): List<MediaEntity>

    /**
     * Returns the files of the scope that were stamped at or after since, in rowid order.
     */
    @Query(
        "SELECT rowid, localPath, remoteUrl, mediaType, fileSize, scrapeStatus FROM media WHERE sourceId = ? AND scopeId = ? " +
            "AND isHidden = 0 AND lastScanned >= ? AND rowid > ? ORDER BY rowid LIMIT ?"
    )
    abstract suspend fun getScopeItemsSeenSince(sourceId: String, scopeId: String, since: Long, afterRowid: Long, limit: Int): List<ScrapeStatsRow>

    /**
     * The cursor is a rowid, not an offset, so rows that leave PENDING while the pages are read do
     * not make later pages skip rows.
     */
    @Query(
        "SELECT rowid, localPath, remoteUrl, mediaType, fileSize, scrapeStatus FROM media WHERE sourceId = ? " +
            "AND scrapeStatus = 'PENDING' AND isHidden = 0 AND rowid > ? ORDER BY rowid LIMIT ?"
    )
    abstract suspend fun getPendingScrapePage(sourceId: String, afterRowid: Long, limit: Int): List<ScrapeStatsRow>

    /**
     * Returns every visible row of the source whatever its status, along with the scrape date,
     * poster and cast JSON.
     */
    @Query(
        "SELECT rowid, localPath, remoteUrl, mediaType, fileSize, scrapeStatus, lastScrapeDate, posterPath, actorsJson, directorsJson " +
            "FROM media WHERE sourceId = ? AND isHidden = 0 AND rowid > ? ORDER BY rowid LIMIT ?"
    )
    abstract suspend fun getScrapedPage(sourceId: String, afterRowid: Long, limit: Int): List<ScrapeRecoveryRow>

    /**
     * SELECT * leaves SQLite's implicit rowid out, so rowid is named first to fill the row's
     * rowid.
     */
    @Query("SELECT rowid, * FROM media WHERE isHidden = 0 AND rowid > ? ORDER BY rowid LIMIT ?")
    abstract suspend fun getManagedArtworkCandidatesPage(afterRowid: Long, limit: Int): List<PosterCardPageRow>

    /**
     * A row qualifies with at least one poster, backdrop, logo file or still path. Only NULL is
     * tested, so an empty string counts as present, and a row with only a logoUrl is left out.
     */
    @Query(
        "SELECT rowid, posterPath, backdropPath, logoPath, logoUrl, stillPath, tmdbId, mediaType, seasonNumber, episodeNumber " +
            "FROM media WHERE isHidden = 0 AND rowid > ? AND (posterPath IS NOT NULL OR backdropPath IS NOT NULL " +
            "OR logoPath IS NOT NULL OR stillPath IS NOT NULL) ORDER BY rowid LIMIT ?"
    )
    abstract suspend fun getImageRows(afterRowid: Long, limit: Int): List<ImageRow>

    /**
     * Puts finished or failed rows back in the queue while their scraped fields stay. Rows already
     * PENDING are skipped, so three rowids of which one is PENDING return 2.
     */
    @Query(
        "UPDATE media SET scrapeStatus = 'PENDING' WHERE rowid IN (:rowids) AND scrapeStatus IN ('FAILED', 'REASONING', 'REASONING_FAILED', 'SUCCESS')"
    )
    abstract suspend fun requeueScrapePreservingMetadata(rowids: List<Long>): Int

    /**
     * Only files stamped in this scan are queued; a path that was not seen since startedAt, or is
     * not stored, stays as it is.
     */
    @Query(
        "UPDATE media SET scrapeStatus = 'PENDING' WHERE sourceId = :sourceId AND scopeId = :scopeId AND localPath IN (:paths) " +
            "AND lastScanned >= :startedAt AND isHidden = 0"
    )
    abstract suspend fun enqueueScopeRescrape(sourceId: String, scopeId: String, paths: List<String>, startedAt: Long): Int

    /**
     * Runs once per scan: each visible file of the scope last stamped before the scan start counts
     * one more miss.
     */
    @Query(
        "UPDATE media SET missingCount = missingCount + 1 WHERE sourceId = ? AND scopeId = ? AND isHidden = 0 AND lastScanned < ?"
    )
    abstract suspend fun incrementMissingForScopeMedia(sourceId: String, scopeId: String, startedAt: Long): Int

    /**
     * Memberships keep their own lastSeenAt; hideMissingForScope reads only the media counter.
     */
    @Query("UPDATE media_scope_memberships SET missingCount = missingCount + 1 WHERE sourceId = ? AND scopeId = ? AND lastSeenAt < ?")
    abstract suspend fun incrementMissingForScopeMemberships(sourceId: String, scopeId: String, startedAt: Long): Int

    /**
     * Three misses hide a file. markScopeFilesSeenChunk resets the count, so these must be three
     * scans in a row that miss it: counts 1, 2, 3, then hidden.
     */
    @Query(
        "UPDATE media SET isHidden = 1 WHERE sourceId = ? AND scopeId = ? AND isHidden = 0 AND missingCount >= 3"
    )
    abstract suspend fun hideMissingForScope(sourceId: String, scopeId: String): Int

    /** Hides the source's scoped media that no folder scope covers any more (after scopes are removed). */
    @Query(
        "UPDATE media SET isHidden = 1 WHERE sourceId = ? AND scopeId IS NOT NULL AND isHidden = 0 AND NOT EXISTS " +
            "(SELECT 1 FROM media_scope_memberships m WHERE m.localPath = media.localPath AND m.sourceId = media.sourceId)"
    )
    /**
     * Rows with a NULL scopeId are never touched.
     */
    abstract suspend fun hideUncoveredScopedMedia(sourceId: String): Int

    /**
     * Rows of source [sourceId] left in REASONING by an interrupted reasoning pass: a row without a
     * TMDB id goes back to FAILED (the pass takes it again), any other to SUCCESS; the count is returned.
     */
    @Query(
        "UPDATE media SET scrapeStatus = CASE WHEN tmdbId IS NULL THEN 'FAILED' ELSE 'SUCCESS' END, lastScrapeDate = :now " +
            "WHERE sourceId = :sourceId AND scrapeStatus = 'REASONING'"
    )
    abstract suspend fun recoverInterruptedReasoning(sourceId: String, now: Long = System.currentTimeMillis()): Int

    /**
     * A file seen again gets its count reset and is shown again if it was hidden; paths with no
     * stored row in this scope change nothing.
     */
    @Query(
        "UPDATE media SET missingCount = 0, isHidden = 0, lastScanned = :seenAt WHERE sourceId = :sourceId AND scopeId = :scopeId " +
            "AND localPath IN (:paths)"
    )
    abstract suspend fun markScopeFilesSeenChunk(sourceId: String, scopeId: String, paths: List<String>, seenAt: Long): Int

    // --- Single-row updates ---

    @Query("UPDATE media SET missingCount = missingCount + 1 WHERE localPath = ? AND sourceId = ?")
    abstract suspend fun incrementMissingCount(localPath: String, sourceId: String)

    /**
     * Single-file form of the three-miss rule. The returned count is 1 whenever missingCount is 3
     * or more, even for a row that was hidden before.
     */
    @Query("UPDATE media SET isHidden = 1 WHERE localPath = ? AND sourceId = ? AND missingCount >= 3")
    abstract suspend fun hideIfMissingThresholdReached(localPath: String, sourceId: String): Int

    @Query("UPDATE media SET lastScanned = ?, remoteLastModified = ? WHERE localPath = ? AND sourceId = ?")
    abstract suspend fun updateScanTimestamp(lastScanned: Long, remoteLastModified: Long?, localPath: String, sourceId: String)

    /**
     * Stores the status string as given and leaves lastScrapeDate as it is, unlike
     * markScrapeFailed.
     */
    @Query("UPDATE media SET scrapeStatus = ? WHERE localPath = ? AND sourceId = ?")
    abstract suspend fun updateScrapeStatus(scrapeStatus: String, localPath: String, sourceId: String)

    @Query("UPDATE media SET scrapeStatus = 'FAILED', lastScrapeDate = ? WHERE localPath = ? AND sourceId = ?")
    abstract suspend fun markScrapeFailed(lastScrapeDate: Long, localPath: String, sourceId: String)

    /**
     * All four ratings are written together, so a null argument clears that column; omdbSyncDate
     * is always set.
     */
    @Query(
        "UPDATE media SET imdbRating = ?, metacriticScore = ?, rtTomatometer = ?, rtAudienceScore = ?, omdbSyncDate = ? " +
            "WHERE localPath = ? AND sourceId = ?"
    )
    abstract suspend fun updateRatings(
        imdbRating: Float?,
        metacriticScore: Int?,
        rtTomatometer: Int?,
        rtAudienceScore: Int?,
        omdbSyncDate: Long,
        localPath: String,
        sourceId: String,
    )

    /**
     * Compare-and-set on one artwork column: poster true rewrites posterPath, false rewrites
     * backdropPath. This happens only while that column still equals oldPath and tmdbId matches a
     * visible row. It returns 0 when the path has changed in the meantime, so a stale restore
     * never overwrites newer artwork.
     */
    @Query(
        "UPDATE media SET posterPath = CASE WHEN :poster THEN :newPath ELSE posterPath END, backdropPath = CASE WHEN :poster THEN backdropPath ELSE :newPath END " +
            "WHERE localPath = :localPath AND sourceId = :sourceId AND tmdbId = :tmdbId AND isHidden = 0 AND CASE WHEN :poster THEN posterPath ELSE backdropPath END = :oldPath"
    )
    abstract suspend fun restoreMissingArtwork(
        localPath: String,
        sourceId: String,
        tmdbId: Int,
        poster: Boolean,
        oldPath: String,
        newPath: String,
    ): Int

    /**
     * Rewrites every row holding oldPath, across all sources and including hidden rows, and
     * returns how many changed.
     */
    @Query("UPDATE media SET posterPath = ? WHERE posterPath = ?")
    abstract suspend fun replacePosterPath(oldPath: String, newPath: String): Int

    /**
     * Works like replacePosterPath on its own column, as do the logo and still forms below.
     */
    @Query("UPDATE media SET backdropPath = ? WHERE backdropPath = ?")
    abstract suspend fun replaceBackdropPath(oldPath: String, newPath: String): Int

    @Query("UPDATE media SET logoPath = ? WHERE logoPath = ?")
    abstract suspend fun replaceLogoPath(oldPath: String, newPath: String): Int

    @Query("UPDATE media SET stillPath = ? WHERE stillPath = ?")
    abstract suspend fun replaceStillPath(oldPath: String, newPath: String): Int

    // --- Writes ---

    @Upsert
    abstract suspend fun upsert(media: MediaEntity)

    /**
     * On a primary key conflict the stored row is updated in place instead of a new one being
     * inserted.
     */
    @Upsert
    abstract suspend fun upsertAll(media: List<MediaEntity>)

    @Query("DELETE FROM media WHERE localPath = ? AND sourceId = ?")
    abstract suspend fun delete(localPath: String, sourceId: String)

    @Query("DELETE FROM media WHERE sourceId = ?")
    abstract suspend fun deleteBySourceId(sourceId: String)

    /**
     * Deletes the path from every source.
     */
    @Query("DELETE FROM media WHERE localPath = ?")
    abstract suspend fun deleteByPath(localPath: String)

    @Query("DELETE FROM media")
    abstract suspend fun deleteAll()

    // --- The whole library (the media repository filters these) ---

    @Query("SELECT * FROM media WHERE isHidden = 0")
    abstract suspend fun getAll(): List<MediaEntity>

    /**
     * Room emits the current visible rows first, then the whole list again after each change to
     * the media table.
     */
    @Query("SELECT * FROM media WHERE isHidden = 0")
    abstract fun observeAll(): Flow<List<MediaEntity>>

    /** Writes one scanned file; a row already stored under its path and source is replaced. */
    open suspend fun insert(media: MediaEntity) {
        upsert(media)
    }

    /** Writes scanned files in chunks of 500 rows, each chunk in one statement batch. */
    @Transaction
    open suspend fun insertAll(media: List<MediaEntity>) {
        // For example, 1,201 files become chunks of 500, 500 and 201, all in one transaction; an
        // empty list writes nothing.
        for (chunk in media.chunked(INSERT_CHUNK)) {
            upsertAll(chunk)
        }
    }

    /** Stores the scan time of files that were seen again unchanged. */
    @Transaction
    open suspend fun batchUpdateTimestamps(media: List<MediaEntity>) {
        // Issues one UPDATE per file inside one transaction; a file with no stored row matches
        // nothing and is skipped.
        for (item in media) {
            updateScanTimestamp(item.lastScanned, item.remoteLastModified, item.localPath, item.sourceId)
        }
    }

    /**
     * Counts one more missed scan for the scope's files and memberships not seen since
     * [startedAt]; returns the media rows touched.
     */
    @Transaction
    open suspend fun incrementMissingForScope(sourceId: String, scopeId: String, startedAt: Long): Int {
        // Both counters move in one transaction; the membership count is not returned.
        val touched = incrementMissingForScopeMedia(sourceId, scopeId, startedAt)
        incrementMissingForScopeMemberships(sourceId, scopeId, startedAt)
        return touched
    }

    /** Marks the given files of a scope as seen at [seenAt]; returns the rows touched. */
    @Transaction
    /**
     * The stored listing JSON (remoteUrl) of a Pan123 file of [sourceId] that was listed under
     * [parentFileId], whose directory context the folder reuses; null when none is stored.
     */
    open suspend fun getPan123DirectoryContextSample(sourceId: String, parentFileId: String): String? =
        getBySourceId(sourceId).firstNotNullOfOrNull { media ->
            media.remoteUrl?.takeIf { it.contains("\"parentFileId\":\"$parentFileId\"") }
        }

    /**
     * 1,200 paths become three statements of 500, 500 and 200, and their changed-row counts are
     * summed.
     */
    open suspend fun markScopeFilesSeen(sourceId: String, scopeId: String, paths: List<String>, seenAt: Long): Int {
        var touched = 0
        for (chunk in paths.chunked(INSERT_CHUNK)) {
            touched += markScopeFilesSeenChunk(sourceId, scopeId, chunk, seenAt)
        }
        return touched
    }

    /** Replaces the rows of a source with a fresh scan result in one transaction. */
    @Transaction
    open suspend fun syncSourceData(sourceId: String, media: List<MediaEntity>) {
        // The delete also drops the source's hidden rows and missed-scan counts. Both steps run in
        // one transaction, so readers never see the source empty between them.
        deleteBySourceId(sourceId)
        insertAll(media)
    }

    private companion object {
        // SQLite limits bound variables per statement; 500 rows keeps every chunk well within it.
        const val INSERT_CHUNK = 500
    }
}
