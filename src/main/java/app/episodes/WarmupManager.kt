/*
 * Pre-contacts a media URL before it is needed. warm() drops blank or already-seen keys and
 * launches the work on the caller's lifecycle scope, on the IO dispatcher. warmUp() then asks the
 * resolver for a URL and headers, skips non-HTTP URLs, sends a HEAD request for the size, and
 * reads up to 64KB from the start of the file. When the size is known, it also reads up to 64KB
 * from the end. Each step catches its own failures, so a failed step does not stop the later ones.
 * Only a failed URL resolve ends the sequence early.
 */
package app.episodes

import androidx.lifecycle.LifecycleCoroutineScope
import timber.log.Timber
import app.media8.MediaFetcher
import app.media8.Success
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * Warms up HTTP server connections by sending HEAD request + tiny range requests:
 * - HEAD request to get content-length
 * - Range request to first 64KB
 * - Range request to last 64KB
 */
class WarmupManager(
    private val resolver: MediaFetcher,
    parentClient: OkHttpClient
) {

    @Volatile
    private lateinit var scope: Job

    /**
     * The derived client keeps the parent's settings but limits connecting to 5 s and each read to
     * 35 s.
     */
    private val client = parentClient.newBuilder()
        .connectTimeout(5, TimeUnit.SECONDS)
        .readTimeout(35, TimeUnit.SECONDS)
        .build()

    // Track which items have been warmed to avoid duplicate work
    private val warmed = ConcurrentHashMap.newKeySet<String>()

    private val mutex = Mutex()

    /**
     * Request warmup for an item.
     *
     * @param itemKey The item to warm up
     */
    fun warm(
        itemKey: String?,
        owner: LifecycleCoroutineScope,
    ) {
        if (itemKey.isNullOrBlank()) return
        // add returns false for a key already in the set. Keys are added before the launch and
        // never removed, so a warmup that failed is not retried for the same key.
        if (!warmed.add(itemKey)) {
            Timber.d("🔥 [Warmup] Already warmed: $itemKey")
            return
        }

        owner.launch {
            // The HTTP calls below block the thread, so they run on the IO dispatcher.
            withContext(Dispatchers.IO) {
                try {
                    warmUp(itemKey)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Timber.e(e, "🔥 [Warmup] Failed for: $itemKey")
                }
            }
        }
    }

    /**
     * Execute warmup sequence for a single item.
     */
    private suspend fun warmUp(itemKey: String) {
        // Step 1: Resolve URL
        val resolved = resolveUrl(itemKey) ?: run {
            Timber.w("🎞️ [Warmup] Failed to resolve URL for: $itemKey")
            return
        }
        val url = resolved.url
        @Suppress("UNCHECKED_CAST") val headers = resolved.headers as Map<String, String>

        // The case-insensitive prefix check also lets https URLs through.
        if (!url.startsWith("http", ignoreCase = true)) {
            Timber.d("🎞️ [Warmup] Skipping non-HTTP URL: $url")
            return
        }

        // Step 2: HEAD request to get content-length
        val totalSize = runCatching {
            val request = Request.Builder().apply {
                url(url)
                addHeaders(this, headers)
                method("HEAD", null)
                // The identity encoding keeps Content-Length and the byte ranges in raw,
                // uncompressed bytes.
                addHeader("Accept-Encoding", "identity")
            }.build()

            client.newCall(request).execute().use { response ->
                response.header("Content-Length")?.toLongOrNull()
            }
        }.getOrNull()

        // Step 3: Range request to first 64KB
        runCatching {
            val request = Request.Builder().apply {
                url(url)
                addHeaders(this, headers)
                // The range 0-65535 is inclusive at both ends, which is 65,536 bytes.
                addHeader("Range", "bytes=0-${65535}")
                addHeader("Accept-Encoding", "identity")
            }.build()

            execute(request)
            Timber.d("🎞️ [Warmup] Head completed")
        }.onFailure {
            Timber.e(it, "🎞️ [Warmup] Head failed")
        }

        // Step 4: Range request to last 64KB (if we have content-length)
        if (totalSize != null && totalSize > 0) {
            // For totalSize 1,000,000, tailOffset is 934,464 and the range is bytes=934464-999999.
            // For totalSize 10,000, the start clamps to 0, giving bytes=0-9999, the same bytes the
            // head request covered.
            val tailOffset = totalSize - 65536
            runCatching {
                val start = max(0L, tailOffset)
                val end = totalSize - 1
                val request = Request.Builder().apply {
                    url(url)
                    addHeaders(this, headers)
                    addHeader("Range", "bytes=$start-$end")
                    addHeader("Accept-Encoding", "identity")
                }.build()

                execute(request)
                Timber.d("🎞️ [Warmup] Tail completed")
            }.onFailure {
                Timber.e(it, "🎞️ [Warmup] Tail failed")
            }
        }

        Timber.i("🎞️ [Warmup] Completed for: $itemKey")
    }

    private fun addHeaders(builder: Request.Builder, headers: Map<String, String>) {
        headers.forEach { (key, value) -> builder.addHeader(key, value) }
    }

    /**
     * Execute request and consume up to 64KB then close.
     */
    private fun execute(request: Request) {
        // The method reads at most 65,536 bytes in chunks of up to 16KB, then use closes the
        // response and drops the rest. This also happens when a server ignores Range and sends the
        // whole file. Exceptions go to the caller's runCatching.
        client.newCall(request).execute().use { response ->
            val body = response.body ?: return@use
            val buffer = ByteArray(16 * 1024)
            val input = body.byteStream()
            var remaining = 65536 // 64KB
            while (remaining > 0) {
                val read = input.read(buffer, 0, minOf(buffer.size, remaining))
                // A read of -1 marks the end of the stream, which ends the loop early for short
                // bodies.
                if (read <= 0) break
                remaining -= read
            }
        }
    }

    private suspend fun resolveUrl(itemKey: String): Success? {
        return try {
            val result = resolver.fetch(itemKey)
            // A result that is not a Success becomes null, and warmUp treats that like a failed
            // resolve.
            result as? Success
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "\u9983\u5e2a\u9514?[Warmup] Failed to resolve URL for: $itemKey")
            null
        }
    }
}
