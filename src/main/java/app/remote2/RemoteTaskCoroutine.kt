/*
 * Holds three unrelated suspend helpers. pumpWrites drains the source into a writable channel and
 * suspends on the selector whenever a write moves no bytes. When it finishes, it half-closes a
 * socket channel. searchByImdbId queries the OpenSubtitles client under several spellings of an
 * IMDb id, behind the client's circuit breaker and rate limiter. loadNextUp fetches next-up items
 * on the IO dispatcher and hands them, or the failure, to a NextUpController.
 */
package app.remote2

import androidx.work.impl.a0_2
import b8.ListBindings
import ch.SelectInterest
import ch.Selectable
import ch.SelectorManager
import websocket.MediaRepository
import app.subtitle.OpenSubtitlesClient
import app.smb.SearchCandidates
import app.smb.SearchEvent
import app.smb.SearchFailure
import app.smb.SearchLayer
import app.smb.SearchTelemetry
import io.ktor.utils.io.h0_2
import io.ktor.utils.io.k
import io.ktor.utils.io.t0_2
import java.io.EOFException
import java.nio.ByteBuffer
import java.nio.channels.ClosedChannelException
import java.nio.channels.SocketChannel
import java.nio.channels.WritableByteChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jellyfin.sdk.model.api.request.GetNextUpRequest
import org.json.JSONArray
import org.json.JSONObject
import app.providers.ItemCardMapper
import app.providers.NextUpController

private suspend fun t0_2.pumpWrites(
    selectable: Selectable,
    source: k,
    selector: SelectorManager,
    channel: WritableByteChannel,
) {
    // Write interest starts cleared and is raised only just before a select, so the selector wakes
    // this coroutine only after a write has stalled.
    selectable.interestOp(SelectInterest.WRITE, false)
    try {
        while (!source.h()) {
            // With nothing reported buffered, source.e(1) is called and the loop condition is
            // re-checked before any write is tried.
            if (h0_2.i(source) == 0) {
                source.e(1)
                continue
            }
            var written = 0
            // The lambda keeps the byte count of the latest channel.write; a zero count is what
            // sends the loop to wait on the selector below.
            val writeToChannel = { buffer: ByteBuffer -> written = channel.write(buffer) }
            if (h0_2.i(source) <= 0 || h0_2.i(source) < 1) {
                // at least one byte is needed before anything can be written out
                source.e(1)
                if (source.h()) {
                    throw EOFException("Not enough bytes available: required 1 but ${h0_2.i(source)} available")
                }
                if (h0_2.i(source) > 0) {
                    a0_2.R(source.g(), writeToChannel)
                }
            } else {
                a0_2.R(source.g(), writeToChannel)
            }
            if (written != 0) {
                continue
            }
            // nothing could be written: wait until the channel is writable again
            selectable.interestOp(SelectInterest.WRITE, true)
            selector.select(selectable, SelectInterest.WRITE)
        }
    } finally {
        // Runs on normal end, EOF and cancellation alike. It clears write interest and shuts down
        // only a socket's output side, so the peer sees end of stream while input stays open; an
        // already closed channel is ignored.
        selectable.interestOp(SelectInterest.WRITE, false)
        if (channel is SocketChannel) {
            try {
                if (NetworkApiSupport.channelShutdownAvailable) {
                    channel.shutdownOutput()
                } else {
                    channel.socket().shutdownOutput()
                }
            } catch (ignored: ClosedChannelException) {
            }
        }
    }
}

/**
 * Returns a SearchFailure when blocked up front, a SearchCandidates on completion, or whatever
 * handleException gives for a thrown exception.
 */
private suspend fun CoroutineScope.searchByImdbId(
    service: OpenSubtitlesClient,
    requestId: String,
    imdbId: String,
    languages: List<String>?,
): Any {
    if (service.circuitBreaker.isOpen()) {
        SearchTelemetry.circuitOpen(requestId, "search_imdb")
        return SearchFailure("Service temporarily unavailable due to circuit breaker")
    }
    if (!service.limiter.tryAcquire()) {
        SearchTelemetry.logEvent(
            requestId,
            SearchEvent.SEARCH_STARTED,
            SearchLayer.LAYER2,
            reason = "download_rate_limited",
            details = mapOf("action" to "search_imdb"),
        )
        return SearchFailure("Rate limit exceeded")
    }
    return try {
        val candidates = ArrayList<Any>()
        var page = 1
        val trimmed = imdbId.trim()
        val normalized = service.normalizeImdbId(imdbId)
        // the id as given, its normalized form and the normalized form without leading zeros
        val ids = buildList {
            if (trimmed.startsWith("tt", ignoreCase = true)) {
                add(trimmed)
            }
            add(normalized)
            // Example: if normalizeImdbId gave "0012345", "12345" is added after it; distinct then
            // drops repeats, such as a normalized form equal to the trimmed input.
            val withoutZeros = normalized.trimStart('0')
            if (!withoutZeros.isBlank() && withoutZeros != normalized) {
                add(withoutZeros)
            }
        }.distinct()
        val maxPages = 10

        // Ids are tried in order and the loop stops at the first one that yields any candidate.
        for (candidateId in ids) {
            page = 1
            // Each page needs a fresh permit; a refusal ends paging for this id quietly and moves
            // on to the next id.
            while (service.limiter.tryAcquire()) {
                val request = service.buildSearchRequest(null, null, candidateId, null, languages, page)
                val response = service.execute(request)
                service.limiter.recordRequest()
                val fetchNextPage = response.use {
                    if (response.isSuccessful) {
                        // A missing body becomes an empty string, which JSONObject rejects with a
                        // JSONException that lands in the catch below.
                        val json = JSONObject(response.body?.string() ?: "")
                        val data = json.optJSONArray("data") ?: JSONArray()
                        val found = service.parseCandidates(data)
                        candidates.addAll(found)
                        val total = json.optInt("total_count", 0)
                        val pageSize = json.optInt("per_page", 20)
                        // Example: total_count 45 and per_page 20 fetch pages 1 (20<45), 2 (40<45)
                        // and 3, then stop because 60 is not below 45; an empty page or page 10
                        // also stops.
                        if (page * pageSize < total && found.isNotEmpty() && page < maxPages) {
                            page++
                            true
                        } else {
                            false
                        }
                    } else {
                        service.handleErrorResponse(requestId, response, "search_imdb")
                        false
                    }
                }
                if (!fetchNextPage || page > maxPages) {
                    break
                }
            }
            if (candidates.isNotEmpty()) {
                break
            }
        }

        // pages_scanned is the last page number of the last id tried, not a sum across ids.
        SearchTelemetry.logMetric(
            requestId,
            SearchEvent.SEARCH_COMPLETED,
            SearchLayer.LAYER2,
            details = mapOf(
                "search_type" to "imdb_id",
                "candidates_count" to candidates.size.toString(),
                "pages_scanned" to page.toString(),
                "imdb_id" to service.normalizeImdbId(imdbId),
            ),
        )
        SearchCandidates(candidates, "imdb_id")
    } catch (e: Exception) {
        service.handleException(requestId, e, "search_imdb")
    }
}

/**
 * Failures never escape: runCatching also catches CancellationException, and the outcome is
 * reported once through onLoaded.
 */
internal suspend fun CoroutineScope.loadNextUp(
    request: GetNextUpRequest,
    controller: NextUpController,
    repository: MediaRepository,
) {
    val outcome = runCatching {
        val result = withContext(Dispatchers.IO) { repository.getNextUp(request) }
        val first = result.items.firstOrNull()
        // Only a series request whose result is exactly one item with both season id and index
        // number is expanded with its following episodes; anything else is shown as returned.
        if (request.seriesId == null || result.items.size != 1 || first?.seasonId == null || first.indexNumber == null) {
            ListBindings.submitItems(controller, result.items, ItemCardMapper(controller, 8))
            if (result.items.isEmpty()) {
                controller.showEmpty()
            }
        } else {
            val following = withContext(Dispatchers.IO) { repository.getFollowingEpisodes(first) }
            val items = buildList {
                add(first)
                addAll(following.items)
            }
            ListBindings.submitItems(controller, items, ItemCardMapper(controller, 7))
            if (items.isEmpty()) {
                controller.showEmpty()
            }
        }
    }
    val error = outcome.exceptionOrNull()
    if (error == null) {
        controller.onLoaded(null)
    } else {
        // A Throwable that is not an Exception reaches onLoaded as null, the same as success.
        controller.onLoaded(error as? Exception)
    }
}
