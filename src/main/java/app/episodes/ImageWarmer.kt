/*
 * Warms remote media by resolving an app URL through ItemQueryService and then reading bytes over
 * HTTP, discarding them. The order is a HEAD request for the length, then a range read of the
 * first 64 KiB, then, if the length is known, a range read of the last 64 KiB. Each step catches
 * and logs its own failure, so a failed step does not stop the later ones. warmIfNew runs before
 * all of this: it drops blank or repeated URLs and hands the rest to vm.i0_2.p with the caller's
 * scope.
 */
package app.episodes

import androidx.compose.ui.platform.j4_2
import app.log.AppLog
import app.progress2.ItemQueryService
import app.progress2.SuccessResult
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

class ImageWarmer(
    private val urlResolver: ItemQueryService,
    client: vn.e0_2
) {

    @Volatile
    private var warmupScope: vm.j2_2? = null
    private val httpClient: vn.e0_2
    /**
     * URLs are added and never removed, so each URL passes warmIfNew at most once per instance,
     * even if its warmup later fails.
     */
    private val warmedUrls: ConcurrentHashMap.KeySetView<String, Boolean> = ConcurrentHashMap.newKeySet()
    private val lock: fn.c_2 = fn.c_2()

    init {
        // All requests use this derived client, with settings b and c set to 5 and 35 seconds.
        this.httpClient = vn.e0_2(
            client.b().apply {
                b(5, TimeUnit.SECONDS)
                c(35, TimeUnit.SECONDS)
            }
        )
    }

    suspend fun warmUpUrl(url: String) {
        val pluginUrl = this.resolveUrl(url)
        if (pluginUrl == null) {
            AppLog.logger.warn("🎞️ [Warmup] Failed to resolve URL for: $url")
            return
        }

        val originalUrl = pluginUrl.url
        val headers = pluginUrl.headers
        if (!originalUrl.startsWith("http", true)) {
            AppLog.logger.debug("🎞️ [Warmup] Skipping non-HTTP URL: $originalUrl")
            return
        }

        // HEAD request only to learn the content length for the tail range.
        val total = runCatching {
            // A failed request, or a missing or non-numeric Content-Length header, gives null, and
            // the tail step is then skipped.
            httpClient.a(
                vn.h0_2(
                    vn.g0_2().apply {
                        f(originalUrl)
                        this@ImageWarmer.copyHeaders(this, headers)
                        d("HEAD", null)
                        // Asking for an uncompressed body keeps Content-Length and the byte ranges
                        // in the same raw-byte units.
                        c("Accept-Encoding", "identity")
                    }
                )
            ).execute().use { response ->
                vn.q0_2.a("Content-Length", response)?.toLongOrNull()
            }
        }.getOrNull()

        runCatching {
            this.readPrefix(
                vn.h0_2(
                    vn.g0_2().apply {
                        f(originalUrl)
                        this@ImageWarmer.copyHeaders(this, headers)
                        // Offsets 0 to 65535 inclusive cover 65536 bytes, the same limit
                        // readPrefix enforces.
                        c("Range", "bytes=0-65535")
                        c("Accept-Encoding", "identity")
                    }
                )
            )
            AppLog.logger.debug("🎞️ [Warmup] Head completed")
        }.onFailure {
            AppLog.logger.error(it, "🎞️ [Warmup] Head failed")
        }

        // Also warm the last 64 KiB when the total size is known.
        if (total != null && total > 0L) {
            runCatching {
                // Example: a total of 200000 gives the range 134464-199999. A total of 1000 gives
                // 0-999, which repeats the head read.
                val start = maxOf(0L, total - 65536)
                this.readPrefix(
                    vn.h0_2(
                        vn.g0_2().apply {
                            f(originalUrl)
                            this@ImageWarmer.copyHeaders(this, headers)
                            c("Range", "bytes=$start-${total - 1}")
                            c("Accept-Encoding", "identity")
                        }
                    )
                )
                AppLog.logger.debug("🎞️ [Warmup] Tail completed")
            }.onFailure {
                AppLog.logger.error(it, "🎞️ [Warmup] Tail failed")
            }
        }

        AppLog.logger.info("🎞️ [Warmup] Completed for: $url")
    }

    private fun copyHeaders(builder: vn.g0_2, headers: Map<String, String>) {
        headers.forEach { (name, value) ->
            builder.c(name, value)
        }
    }

    // Reads and discards at most the first 64 KiB of the response body.
    @Throws(IOException::class)
    private fun readPrefix(request: vn.h0_2) {
        // If the server ignores Range and sends the whole file, the loop still stops after 65536
        // bytes, and `use` closes the response.
        httpClient.a(request).execute().use { response ->
            val body = response.F ?: return
            val buffer = ByteArray(16384)
            val source = body.byteStream()
            var remaining = 65536
            while (remaining > 0) {
                // Capping the count at the remaining bytes means the loop never reads past the
                // limit. A result of 0 or -1 ends the loop early.
                val read = source.read(buffer, 0, minOf(buffer.size, remaining))
                if (read <= 0) {
                    break
                }
                remaining -= read
            }
        }
    }

    private suspend fun resolveUrl(url: String): SuccessResult? {
        return try {
            val response = this.urlResolver.queryItemsWithDefaults(url)
            // Any response that is not a SuccessResult becomes null, which warmUpUrl logs as a
            // warning.
            response as? SuccessResult
        } catch (cancel: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still stops and is not turned into
            // a null result.
            throw cancel
        } catch (err: Exception) {
            AppLog.logger.error(err, "\u9983\u5e2a\u9514?[Warmup] Failed to resolve URL for: $url")
            null
        }
    }

    fun warmIfNew(url: String?, scope: androidx.lifecycle.t_2) {
        // A null or blank URL returns without being recorded.
        val cleanUrl = url?.takeIf { it.isNotBlank() } ?: return
        // add is atomic on the concurrent set, so when two calls race with the same URL, only one
        // goes on to launch.
        if (!warmedUrls.add(cleanUrl)) {
            AppLog.logger.debug("🔥 [Warmup] Already warmed: $cleanUrl")
            return
        }
        vm.i0_2.p(
            scope,
            null,
            null,
            j4_2(this, scope, cleanUrl, null),
            3,
        )
    }
}
