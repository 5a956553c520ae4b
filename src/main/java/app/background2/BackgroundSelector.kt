/*
 * Loads background bitmaps into a BackgroundService and picks an AI model's answer with bounded
 * retries. loadBackgrounds fetches each URL through the service's loader, keeps the images that
 * decode, then swaps the collected list into the service and restarts rotation from index zero.
 * selectModel asks a SmartModelRotator for up to three models, runs a CoroutineTask for each under
 * a timeout, and reports every start and failure to HashTelemetry while recording failures on the
 * rotator.
 */
package app.background2

import com.garretec.tv.data.scraper.ai.SmartModelRotator
import app.danmaku.CoroutineTask
import app.decode.Holder
import graphics.FallbackReason
import app.subtitle.ExtractionEvent as HashEventKind
import app.subtitle.HashLayer
import app.subtitle.HashTelemetry
import app.smb.ModelErrorResult
import app.smb.ModelOutputResult
import app.smb.UnknownResult
import imaging.toBitmap
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import request.RequestBuilder
import sizing.FixedSizeResolver
import sizing.Size

internal object BackgroundSelector {
    /**
     * Each URL is tried on its own, so a failed load drops only that URL, and results keep the
     * set's iteration order.
     */
    suspend fun loadBackgrounds(
        dataSource: BackgroundService,
        urls: Set<String>,
        size: Size,
        scope: CoroutineScope,
    ) {
        val result = ArrayList<FallbackReason>()

        for (url in urls) {
            runCatching {
                val loaderImpl = dataSource.dataSource
                val request = RequestBuilder(dataSource.context)
                    .apply {
                        this.data = url
                        this.sizeResolver = FixedSizeResolver(size)
                    }
                    .build()
                val svgResponse = loaderImpl.load(request)
                // A response without an image yields null, which onSuccess skips, so that URL is
                // neither kept nor logged as a failure.
                svgResponse.image?.let { stream -> stream.toBitmap() }?.let { bitmap -> FallbackReason(bitmap) }
            }.onSuccess { reason ->
                reason?.let {
                    result.add(it)
                }
            }.onFailure { exception ->
                val logger = Timber.Forest
                logger.tag("BackgroundService")
                logger.logThrowable(exception, "loadBackgrounds failed url=%s", url)
            }
        }

        // The old list is replaced wholesale rather than appended to; with three URLs where one
        // throws and one has no image, loaded=1 is logged.
        dataSource.backgroundUrls = result

        val logger = Timber.Forest
        logger.tag("BackgroundService")
        logger.i("loadBackgrounds loaded=%d", dataSource.backgroundUrls.size)

        // The index is reset before rotating so it points into the new list, which may be shorter
        // than the old one.
        dataSource.currentIndex = 0
        dataSource.rotateBackground()
    }

    suspend fun selectModel(
        rotatorHolder: Holder<SmartModelRotator>,
        appCid: String,
        sessionId: String,
        title: String,
    ): Any {
        val maxAttempts = 3
        var attemptCount = 0

        for (i in 0 until maxAttempts) {
            // A null pick skips the iteration without counting an attempt but still uses one of
            // the three loops, so attempt_index can start at 2 or 3.
            val model = rotatorHolder.value.pickModel() ?: continue

            attemptCount++

            val prompt = CoroutineTask(rotatorHolder, model, title)

            try {
                // The input_tokens value is the title's character count, not a tokenized length.
                HashTelemetry.logStart(
                    step = HashEventKind.AI_SELECTION_STARTED,
                    mediaId = appCid,
                    additionalData = mapOf(
                        "selection_id" to sessionId,
                        "model_name" to model,
                        "attempt_index" to (i + 1).toString(),
                        "input_tokens" to title.length.toString(),
                    ),
                )

                // Null means the model did not answer within the time limit
                val response = withTimeoutOrNull(15_000L, prompt)

                if (response != null) {
                    return ModelOutputResult(
                        text = response,
                        chosenModel = model.toString(),
                    )
                } else {
                    // A timeout only falls through to the next loop iteration; it does not end the
                    // selection.
                    rotatorHolder.value.recordFailure(model, "timeout")
                    HashTelemetry.logFailure(
                        step = HashEventKind.AI_SELECTION_STARTED,
                        layer = HashLayer.LAYER3,
                        mediaId = appCid,
                        reasonCode = "ai_timeout",
                        additionalData = mapOf(
                            "model_name" to model.toString(),
                            "attempt" to (i + 1).toString(),
                        ),
                    )
                }
            } catch (exception: Exception) {
                // Cancellation is rethrown so that cancelling the caller's coroutine is not
                // reported as a model failure.
                if (exception is CancellationException) throw exception
                val errorType = when (exception) {
                    is UnknownHostException -> "network_error"
                    is SocketTimeoutException -> "timeout"
                    else -> "model_error"
                }

                rotatorHolder.value.recordFailure(model, errorType)

                HashTelemetry.logFailure(
                    step = HashEventKind.AI_SELECTION_STARTED,
                    layer = HashLayer.LAYER3,
                    mediaId = appCid,
                    reasonCode = "ai_model_error",
                    additionalData = mapOf(
                        "model_name" to model.toString(),
                        "attempt" to (i + 1).toString(),
                        "error" to (exception.message ?: "unknown"),
                    ),
                )

                // A message mentioning 401 or 403 stops retrying at once and returns UnknownResult
                // instead of trying another model.
                if (exception.message?.contains("401") == true || exception.message?.contains("403") == true) {
                    return UnknownResult
                }
            }
        }

        // Zero attempts means the rotator never offered a model; otherwise, for example, one
        // skipped pick followed by a timeout and an exception gives "All 2 models failed".
        return if (attemptCount == 0) {
            UnknownResult
        } else {
            ModelErrorResult(
                message = "All $attemptCount models failed",
                attemptCount = attemptCount,
            )
        }
    }
}
