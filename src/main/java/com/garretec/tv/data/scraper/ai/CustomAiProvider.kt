/*
 * Parses a filename through requestClient and, when that gives nothing, through a fallback
 * AiParser. Both interface methods call query, and reasoning selects parseFilenameFallback on each
 * parser and prefers reasoningProvider. throttle runs before each attempt.
 */
package com.garretec.tv.data.scraper.ai

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import kotlin.coroutines.coroutineContext

class CustomAiProvider(
    val throttle: () -> Any?,
    val requestClient: CustomAIMediaIdentifier,
    val fallbackProvider: () -> AiParser?,
    val reasoningProvider: () -> AiParser?,
) : AiParser {
    override suspend fun parseFilename(filename: String): AIParseResult? {
        return query(filename, reasoning = false)
    }

    override suspend fun parseFilenameFallback(filename: String): AIParseResult? {
        return query(filename, reasoning = true)
    }

    suspend fun query(filename: String, reasoning: Boolean): AIParseResult? {
        throttle()
        // Custom AI routing is always enabled in this build.
        if (!true) {
            Timber.d("[CustomAI] Route disabled reasoning=%s input=%s", reasoning, filename.take(120))
            return null
        }
        val startedAt = System.nanoTime()
        // A null here means either the 31 s limit ran out or the client returned null, and either
        // case moves on to the fallback.
        val result = withTimeoutOrNull(31_000L) {
            if (reasoning) requestClient.parseFilenameFallback(filename) else requestClient.parseFilename(filename)
        }
        // Throws CancellationException if the caller was cancelled meanwhile, so no fallback
        // starts.
        coroutineContext.ensureActive()
        if (result != null) {
            Timber.i(
                "[CustomAI] Route success provider=custom reasoning=%s title=%s",
                reasoning,
                result.displayTitle,
            )
            return result
        }
        throttle()
        if (!true) return null
        // If reasoningProvider returns null, fallbackProvider is used, and a null fallback makes
        // the last block return null.
        val fallback = if (reasoning) reasoningProvider() ?: fallbackProvider() else fallbackProvider()
        Timber.i(
            "[CustomAI] Fallback provider=%s reasoning=%s elapsedMs=%d",
            fallback?.javaClass?.simpleName ?: "none",
            reasoning,
            (System.nanoTime() - startedAt) / 1_000_000L,
        )
        // Without reasoning the fallback only gets what is left of a 59 s budget, at most 30 s.
        val timeout = if (reasoning) 90_000L else {
            val elapsedMs = (System.nanoTime() - startedAt) / 1_000_000L
            // For example, 35 s elapsed gives minOf(30_000, 24_000) = 24 s. At 59 s or later the
            // timeout is not positive and the result is null at once.
            minOf(30_000L, 59_000L - elapsedMs)
        }
        return withTimeoutOrNull(timeout) {
            if (reasoning) fallback?.parseFilenameFallback(filename) else fallback?.parseFilename(filename)
        }
    }
}
