/*
 * Returns the intro, outro and recap segments for one episode, cache first. listFiles reads the
 * SegmentDao rows and returns them if the newest is fresh. Otherwise it calls IntroDbApi, turns
 * each valid range into a row stamped with the fetch time, replaces the episode's cached rows, and
 * returns the mapped segments. The two companion mappers apply the same range check in both
 * directions, so invalid ranges never reach callers. Cache read and write failures are only
 * logged. Network failures yield an empty list, and coroutine cancellation is rethrown.
 */
package app.remote

import app.intro.IntroDbApi
import app.intro.SegmentRange
import timber.log.Timber
import app.segment.Segment
import app.segment.SegmentType
import com.garretec.tv.data.database.dao.SegmentDao
import com.garretec.tv.data.database.entity.SegmentEntity
import retrofit2.HttpException
import java.util.concurrent.CancellationException

class SegmentRepository(
    private val api: IntroDbApi,
    private val segmentDao: SegmentDao
) : RemoteFileLister {
    companion object {
        /**
         * Returns null for an unknown type string or an invalid range, so the mapNotNull calls in
         * listFiles drop such rows instead of failing.
         */
        fun toDomainSegment(entity: SegmentEntity): Segment? {
            val type = when (entity.segmentType) {
                "intro" -> SegmentType.INTRO
                "outro" -> SegmentType.OUTRO
                "recap" -> SegmentType.RECAP
                else -> {
                    Timber.w("[Segment] unknown type in db: %s", entity.segmentType)
                    return null
                }
            }
            // A range must have a non-negative start and a positive length. For example, 5000–5000
            // or -10–3000 is rejected.
            if (entity.startMs >= entity.endMs || entity.startMs < 0) return null
            return Segment(
                type = type,
                startMs = entity.startMs,
                endMs = entity.endMs,
                confidence = entity.confidence,
                submissionCount = entity.submissionCount
            )
        }

        fun toSegmentEntity(
            imdbId: String, season: Int, episode: Int, segmentType: String,
            range: SegmentRange, fetchedAt: Long
        ): SegmentEntity? {
            if (range.start >= range.end || range.start < 0) {
                Timber.w("[Segment] dropped invalid %s: [%d-%d]", segmentType, range.start, range.end)
                return null
            }
            return SegmentEntity(
                imdbId = imdbId, season = season, episode = episode,
                segmentType = segmentType, startMs = range.start, endMs = range.end,
                confidence = range.confidence, submissionCount = range.submissionCount,
                updatedAt = fetchedAt
            )
        }
    }

    override suspend fun listFiles(imdbId: String, season: Int, episode: Int): List<Segment> {
        // If the cache read fails, the error is logged and the read is treated as a miss, so the
        // method falls through to the network.
        val cached = runCatching { segmentDao.get(imdbId, season, episode) }
            .onFailure { Timber.e(it, "[Segment] cache read failed: imdb=%s s=%d e=%d", imdbId, season, episode) }
            .getOrNull()
        val now = System.currentTimeMillis()
        if (cached != null && cached.isNotEmpty()) {
            // Only the newest row decides freshness, and all cached rows for the episode are
            // returned together.
            val newest = cached.maxBy { it.updatedAt }
            val age = now - newest.updatedAt
            // Cached segments are reused for up to 7 days
            if (age in 0..604_800_000) {
                Timber.d("[Segment] cache hit: imdb=%s s=%d e=%d age=%dh", imdbId, season, episode, age / 3_600_000)
                return cached.mapNotNull(::toDomainSegment)
            }
            Timber.i("[Segment] cache stale: imdb=%s s=%d e=%d age=%dh, refetch", imdbId, season, episode, age / 3_600_000)
        }

        Timber.i("[Segment] fetch start: imdb=%s s=%d e=%d", imdbId, season, episode)
        // On any failure path below, the method returns early without writing, so stale cached
        // rows are left as they were.
        val media = try {
            api.listFiles(imdbId, season, episode)
        } catch (e: HttpException) {
            // A 404 means the API has no data for the episode, so it is logged at info level.
            // Other HTTP codes are logged as errors, and both cases return an empty list.
            if (e.code() == 404) Timber.i("[Segment] fetch 404 not found: imdb=%s s=%d e=%d", imdbId, season, episode)
            else Timber.e(e, "[Segment] fetch HTTP %d: %s", e.code(), e.message())
            return emptyList()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "[Segment] fetch failed: %s", e.message)
            return emptyList()
        }

        if (media == null) {
            Timber.i("[Segment] fetch null body: imdb=%s s=%d e=%d", imdbId, season, episode)
            return emptyList()
        }

        // Each range that is present and valid becomes one row, so the list holds zero to three
        // rows. Invalid ranges are logged and skipped.
        val entities = buildList {
            media.intro?.let { toSegmentEntity(imdbId, season, episode, "intro", it, now)?.let(::add) }
            media.outro?.let { toSegmentEntity(imdbId, season, episode, "outro", it, now)?.let(::add) }
            media.recap?.let { toSegmentEntity(imdbId, season, episode, "recap", it, now)?.let(::add) }
        }
        Timber.i(
            "[Segment] fetch ok: imdb=%s intro=%s outro=%s recap=%s",
            imdbId,
            media.intro?.let { "[${it.start}-${it.end}]" },
            media.outro?.let { "[${it.start}-${it.end}]" },
            media.recap != null
        )
        // The rows are passed even when the list is empty. A failed write is only logged, and the
        // fetched segments are still returned.
        runCatching { segmentDao.replaceInTransaction(imdbId, season, episode, entities) }
            .onFailure { Timber.e(it, "[Segment] cache write failed: imdb=%s s=%d e=%d", imdbId, season, episode) }
        return entities.mapNotNull(::toDomainSegment)
    }
}
