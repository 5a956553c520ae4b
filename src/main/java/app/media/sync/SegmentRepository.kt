/*
 * Returns intro, outro and recap segments for one episode, reading the local cache first and
 * calling the remote API only when the cache is empty, unreadable or stale. An API result is
 * checked range by range, stored as entities that all carry the same timestamp, written back in
 * place of that episode's rows, and then mapped to ShowSegment. Any fetch failure or null body
 * returns an empty list and leaves the cache untouched, so stale rows are not returned.
 */
package app.media.sync

import timber.log.Timber
import app.segments.SegmentType
import app.segments.ShowSegment
import com.garretec.tv.data.database.dao.SegmentDao
import com.garretec.tv.data.database.entity.SegmentEntity
import java.util.concurrent.CancellationException
import remote.ApiSegmentRange
import remote.SegmentApi
import retrofit2.HttpException

class SegmentRepository(
    val api: SegmentApi,
    val dao: SegmentDao,
) : MediaFetcher {

    override suspend fun fetchMedia(imdb: String, season: Int, episode: Int): List<ShowSegment> {
        // A failed cache read counts as an empty cache, so the code goes on to fetch from the
        // network.
        val cached = runCatching { dao.get(imdb, season, episode) }
            .onFailure { Timber.e(it, "[Segment] cache read failed: imdb=%s s=%d e=%d", imdb, season, episode) }
            .getOrDefault(emptyList())
        val now = System.currentTimeMillis()
        if (cached.isNotEmpty()) {
            // Freshness is judged by the newest row. For example, a row written eight days ago has
            // an age of 691,200,000 ms, which is above the limit, so the data is refetched.
            val latest = cached.maxBy { it.updatedAt }
            val age = now - latest.updatedAt
            // A negative age, meaning the timestamp is in the future, falls outside the range and
            // counts as stale.
            if (age in 0..CACHE_FRESH_MS) {
                Timber.d(
                    "[Segment] cache hit: imdb=%s s=%d e=%d age=%dh", imdb, season, episode, age / 3_600_000
                )
                return cached.mapNotNull { it.toSegment() }
            }
            Timber.i(
                "[Segment] cache stale: imdb=%s s=%d e=%d age=%dh, refetch", imdb, season, episode, age / 3_600_000
            )
        }
        Timber.i("[Segment] fetch start: imdb=%s s=%d e=%d", imdb, season, episode)
        val resp = try {
            api.fetchMedia(imdb, season, episode)
        } catch (e: HttpException) {
            when (e.code()) {
                404 -> Timber.i("[Segment] fetch 404 not found: imdb=%s s=%d e=%d", imdb, season, episode)
                else -> Timber.e(e, "[Segment] fetch HTTP %d: %s", e.code(), e.message())
            }
            return emptyList()
        } catch (e: Exception) {
            // Rethrowing cancellation lets coroutine cancellation spread instead of being logged
            // and swallowed as an error.
            if (e is CancellationException) throw e
            Timber.e(e, "[Segment] fetch failed: %s", e.message)
            return emptyList()
        } ?: run {
            Timber.i("[Segment] fetch null body: imdb=%s s=%d e=%d", imdb, season, episode)
            return emptyList()
        }
        // Every entity gets the same `now` timestamp, so the later freshness check treats this set
        // as one unit.
        val toCache = buildList {
            resp.intro()?.let {
                createSegmentEntity(imdb, season, episode, "intro", it, now)?.let(::add)
            }
            resp.outro()?.let {
                createSegmentEntity(imdb, season, episode, "outro", it, now)?.let(::add)
            }
            resp.recap()?.let {
                createSegmentEntity(imdb, season, episode, "recap", it, now)?.let(::add)
            }
        }
        val savedIntro = resp.intro()?.let { "[${it.startMs()}-${it.endMs()}]" }
        val savedOutro = resp.outro()?.let { "[${it.startMs()}-${it.endMs()}]" }
        Timber.i(
            "[Segment] fetch ok: imdb=%s intro=%s outro=%s recap=%s", imdb, savedIntro, savedOutro, resp.recap() != null
        )
        // If the cache write fails, the freshly fetched segments are still returned.
        runCatching {
            dao.replaceInTransaction(imdb, season, episode, toCache)
        }.onFailure {
            Timber.e(it, "[Segment] cache write failed: imdb=%s s=%d e=%d", imdb, season, episode)
        }
        return toCache.mapNotNull { it.toSegment() }
    }

    /**
     * Returns null for an unknown type string or an invalid range, such as start 5000 and end
     * 5000.
     */
    fun SegmentEntity.toSegment(): ShowSegment? {
        val type = when (segmentType) {
            "intro" -> SegmentType.INTRO
            "outro" -> SegmentType.OUTRO
            "recap" -> SegmentType.RECAP
            else -> {
                Timber.w("[Segment] unknown type in db: %s", segmentType)
                return null
            }
        }
        return if (startMs < endMs && startMs >= 0L) {
            ShowSegment(type, startMs, endMs, confidence, submissionCount)
        } else {
            null
        }
    }

    companion object {
        // Cached segments are considered fresh for up to 7 days
        private const val CACHE_FRESH_MS = 604_800_000L

        @JvmStatic
        fun createSegmentEntity(
            imdb: String, season: Int, episode: Int, type: String, r: ApiSegmentRange, now: Long
        ): SegmentEntity? {
            // Rejects empty, reversed or negative ranges. For example, start 30000 with end 20000
            // is dropped.
            if (r.endMs() <= r.startMs() || r.startMs() < 0) {
                Timber.w("[Segment] dropped invalid %s: [%d-%d]", type, r.startMs(), r.endMs())
                return null
            }
            return SegmentEntity(
                imdbId = imdb,
                season = season,
                episode = episode,
                segmentType = type,
                startMs = r.startMs(),
                endMs = r.endMs(),
                confidence = r.confidence(),
                submissionCount = r.submissionCount(),
                updatedAt = now,
            )
        }
    }
}
