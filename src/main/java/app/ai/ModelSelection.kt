/*
 * Each attempt traces its start, waits on queryModel under a timeout, and either returns the reply
 * tagged with its model or reports the failure reason to the rotator and traces an error before
 * the next attempt. The result is ModelReply, NoModelAvailable, or AllModelsFailed with the count
 * of models actually tried.
 */
package app.ai

import app.pipeline.AllModelsFailed
import app.pipeline.ModelReply
import app.pipeline.NoModelAvailable
import app.pipeline.PipelineEvent
import app.pipeline.PipelineLayer
import app.pipeline.PipelineTracer
import com.google.android.material.internal.c_2
import com.garretec.tv.data.scraper.ai.SmartModelRotator
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Asks up to three models from the rotator for a reply to [input], giving each 15 seconds.
 * Auth errors (401/403) stop the search early.
 */
suspend fun selectModelReply(
    host: c_2,
    label: String,
    selectionId: String,
    input: String
): Any {
    val rotator = host.z as SmartModelRotator
    var triedModels = 0
    val maxAttempts = 3
    for (attempt in 0 until maxAttempts) {
        // A null model still uses up an attempt, so two nulls out of three leave only one model
        // tried.
        val model = rotator.nextModel() ?: continue
        triedModels++
        try {
            PipelineTracer.trace(
                event = PipelineEvent.AI_SELECTION_STARTED,
                source = label,
                attributes = mapOf(
                    "selection_id" to selectionId,
                    "model_name" to model,
                    "attempt_index" to (attempt + 1).toString(),
                    "input_tokens" to input.length.toString()
                )
            )
            // On expiry withTimeoutOrNull returns null instead of throwing, so a timeout takes the
            // path below rather than the catch.
            val reply = withTimeoutOrNull(15000L) { queryModel(host, input, model) }
            if (reply != null) {
                return ModelReply(reply, model)
            }
            rotator.reportFailure(model, "timeout")
            PipelineTracer.traceError(
                event = PipelineEvent.AI_SELECTION_STARTED,
                layer = PipelineLayer.LAYER3,
                source = label,
                code = "ai_timeout",
                attributes = mapOf(
                    "model_name" to model,
                    "attempt" to (attempt + 1).toString()
                )
            )
        } catch (e: CancellationException) {
            // CancellationException is an Exception, so without this branch a cancelled caller
            // would be counted as a model failure.
            throw e
        } catch (e: Exception) {
            // For example, an UnknownHostException is reported to the rotator as "network_error".
            val reason = when (e) {
                is UnknownHostException -> "network_error"
                is SocketTimeoutException -> "timeout"
                else -> "model_error"
            }
            rotator.reportFailure(model, reason)
            PipelineTracer.traceError(
                event = PipelineEvent.AI_SELECTION_STARTED,
                layer = PipelineLayer.LAYER3,
                source = label,
                code = "ai_model_error",
                attributes = mapOf(
                    "model_name" to model,
                    "attempt" to (attempt + 1).toString(),
                    "error" to (e.message ?: "unknown")
                )
            )
            // This is a plain substring check on the message, so "HTTP 401 Unauthorized" ends the
            // search at once with no further attempts.
            if (e.message?.contains("401", false) == true) {
                return NoModelAvailable
            }
            if (e.message?.contains("403", false) == true) {
                return NoModelAvailable
            }
        }
    }
    // Zero here means every nextModel call returned null.
    if (triedModels == 0) {
        return NoModelAvailable
    }
    // For example, two models tried gives "All 2 models failed" with a count of 2.
    return AllModelsFailed("All $triedModels models failed", triedModels)
}
