/*
 * Holds two request-pipeline steps. ContentEncodingStep reads the request's content type and
 * charset, then offers the inbound byte channel to each converter in turn. ContentPersistStep
 * records one scrape result in the media repository as metadata, a deferral or a failure. It also
 * updates a shared retry counter and an earliest-retry time held in atomics, so several callers
 * can update them at once.
 */
package app.negotiation

import android.support.v4.media.session.h_2
import androidx.work.impl.a0_2
import app.conversion.decode
import app.core.Kind
import app.errors.BadRequestException
import app.http.ContentType
import app.http.InvalidContentTypeException
import app.logging.AppLog
import app.media.model.ScrapeStatus
import app.network.ResolvedInput
import app.remote.MediaRepository
import app.scraper.ScrapeResult
import io.ktor.utils.io.ByteReadChannel
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import vm.f0_2

/** Attempts to decode the inbound channel into the expected type. Returns the channel unchanged when no converter matches. */
private class ContentEncodingStep(
    private val source: ResolvedInput,
    private val items: List<ContentTypeEntry>,
    private val holder: Kind,
) {
    /**
     * The content type is resolved once, before any converter runs. A malformed header becomes a
     * BadRequestException that carries the raw header text, so the caller sees a client error
     * rather than a parse failure.
     */
    suspend operator fun invoke(channel: ByteReadChannel): Any {
        val contentType = try {
            val parsed = h_2.o(source.request())
            // Converters are matched against the bare type, without parameters
            if (parsed.parameters.isNotEmpty()) ContentType(parsed.contentType, parsed.contentSubtype) else parsed
        } catch (e: InvalidContentTypeException) {
            throw BadRequestException(
                "Illegal Content-Type header format: ${source.request().headers()["Content-Type"]}",
                e,
            )
        }
        // When no charset is found for the request, decoding falls back to UTF-8.
        val charset = a0_2.l(h_2.o(source.request())) ?: Charsets.UTF_8

        // Converters are tried in list order and the first non-null result wins, so the order of
        // items sets their priority. A null means that converter declined, and the next one is
        // given the same channel.
        for (converter in items) {
            val value = decode(channel, charset, converter, holder, contentType)
            if (value == null) continue
            return value
        }
        log.trace("No suitable content converter found for request type ${holder.type}")
        // Returning the raw channel rather than a decoded value tells the caller that no
        // conversion happened.
        return channel
    }
}


private class ContentPersistStep(
    private val sourceRepository: MediaRepository,
    private val sourceId: String,
    private val retryCount: AtomicInteger,
    private val retryDelay: AtomicLong,
    private val scope: f0_2,
) {
    /**
     * Exactly one outcome is written, checked in this order: a present tmdbId stores metadata,
     * aiDeferred stores FAILED, and anything else stores REASONING_FAILED. The result is false
     * whenever the repository call throws. For metadata it is whatever updateMetadata returns, and
     * otherwise it is true.
     */
    suspend operator fun invoke(path: String, status: ScrapeResult): Boolean {
        val tmdbId = status.tmdbId
        // This check runs before aiDeferred, so a result with both set stores only metadata and
        // leaves the retry counters untouched.
        if (tmdbId != null) {
            return try {
                sourceRepository.updateMetadata(
                    path,
                    sourceId,
                    status.title,
                    status.mediaType,
                    status.year,
                    tmdbId,
                    posterPath = status.posterPath,
                    overview = status.overview,
                    showTitle = status.showTitle,
                    season = status.season,
                    episode = status.episode,
                    episodeTitle = status.episodeTitle,
                )
            } catch (e: Throwable) {
                AppLog.e(e, "🔄 [REASONING] Failed to persist reasoning success: path=$path")
                false
            }
        }
        if (status.aiDeferred) {
            // The counter is incremented before the write, so a deferral is counted even when
            // persisting it fails.
            retryCount.incrementAndGet()
            // Keeps the earliest retry time. For example, a current 5000 and an aiRetryAtMs of
            // 3000 give 3000, and a later 4000 leaves it at 3000. A null aiRetryAtMs leaves the
            // value unchanged.
            status.aiRetryAtMs?.let { retryDelay.accumulateAndGet(it) { a, b -> minOf(a, b) } }
            return try {
                sourceRepository.updateStatus(path, sourceId, ScrapeStatus.FAILED)
                true
            } catch (e: Throwable) {
                AppLog.e(e, "🔄 [REASONING] Failed to persist reasoning deferral: path=$path")
                false
            }
        }
        try {
            sourceRepository.updateStatus(path, sourceId, ScrapeStatus.REASONING_FAILED)
            return true
        } catch (e: Throwable) {
            AppLog.e(e, "🔄 [REASONING] Failed to persist reasoning failure: path=$path")
            return false
        }
    }
}
