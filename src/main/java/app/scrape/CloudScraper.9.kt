package app.scrape

import app.base.Lazy
import app.compose.pipeline.Strings
import app.coroutines.CoroutineLauncher
import app.errors.ErrorReporter
import app.log.Loggers
import app.media5.AppConfig
import app.media5.FileNameParser
import app.media5.ParsedInfo
import com.garretec.tv.data.scraper.ai.AiParser
import com.garretec.tv.data.scraper.ai.RequestBudget
import java.util.concurrent.CancellationException

// Part of the CloudScraper class. This part resolves a local cloud file path
// to a title through the AI parser and TMDB, and falls back to local parsing
// when they give nothing.
// Members used here, declared in other parts of the class:
//   fun fallbackResult(localPath: String, reason: String): ScrapeResult
//   fun extractFileName(localPath: String): String
//   fun isCloudUrl(localPath: String): Boolean
//   suspend fun queryRemote(info: ParsedInfo, context: ScrapeContext, <parameters with defaults>): ScrapeResult?
//   fun parseLocalFallback(localPath: String, info: ParsedInfo?): ScrapeResult?
//   fun deferredResult(localPath: String, retryAt: Long?): ScrapeResult
//   suspend fun resolveDbTitle(localPath: String, sourceId: String): String?
class CloudScraper(
    private val artwork: ArtworkStore,
    private val jobQueue: ArtworkGate,
    private val aiClient: AiParser,
    private val embeddingClient: AiParser? = null,
    private val lifecycle: androidx.lifecycle.s_2,
    private val aiService: Lazy<AiAnalysisService>
) {
    /**
     * Resolve title from a cloud file path or URL.
     */
    suspend fun resolveFileTitle(
        localPath: String,
        sourceId: String
    ): ScrapeResult {
        val log = Loggers.CloudScrape
        val context = ScrapeContext(page = AppConfig.getInstance().page, fileName = localPath)
        val fileNameFromPath = extractFileName(localPath)
        val effectiveTitle = resolveDbTitle(localPath, sourceId)

        // A null or blank title skips the AI and TMDB steps entirely.
        if (effectiveTitle.isNullOrBlank()) {
            log.w("[CloudScrape][Reasoning] no readable title; skipping AI sourceId=%s path=%s", sourceId, localPath)
            return fallbackResult(localPath, "No readable cloud title")
        }

        // For cloud URLs the path is not a readable name, so the title resolved from the database
        // is carried as the original file name.
        val context2 = if (isCloudUrl(localPath)) {
            context.withOriginalFileName(effectiveTitle)
        } else {
            context
        }

        log.i("[Reasoning] Processing: %s (pathName=%s)", effectiveTitle, fileNameFromPath)

        // Titles over 500 characters are never sent to the AI.
        if (effectiveTitle.length > 500) {
            log.w(Strings.surround(effectiveTitle.length, "[Reasoning] Filename too long (", " chars), skipping"))
            return fallbackResult(localPath, "Filename too long")
        }

        try {
            val aiStartedAt = System.currentTimeMillis()
            // The embedding client is used when one was supplied, and the main AI client
            // otherwise.
            val aiExecutionClient = embeddingClient ?: aiClient
            // The timeout is 115 s plus 10 s, so 125,000 ms in total.
            val aiTimeoutMs = 115_000L + 10_000L
            val aiProviderName = aiExecutionClient.javaClass.simpleName

            // === AI Parsing with timeout protection ===
            log.i(
                "[Reasoning][Trace] AI start file=%s timeout=%dms scraper=%s",
                effectiveTitle,
                aiTimeoutMs,
                aiProviderName
            )

            // The budget is passed into the parse so that its throttled, cancelled and deadline
            // state can be read once the call has returned.
            val budget = RequestBudget(RequestBudget.DEFAULT)

            // AI call with timeout protection
            val aiResult = CoroutineLauncher.withTimeoutOrNull(aiTimeoutMs) {
                aiParseFilename(aiExecutionClient, effectiveTitle, budget = budget)
            }

            val aiDurationMs = System.currentTimeMillis() - aiStartedAt
            // A null result counts as a timeout only when the full 125 s has passed. An earlier
            // null means the parser itself gave nothing back.
            val isTimeout = aiResult == null && aiDurationMs >= aiTimeoutMs

            if (aiResult == null || aiResult.displayTitle.isBlank()) {
                // The item is deferred only when the parser returned null before the timeout, the
                // budget was throttled and the budget was not cancelled. The retry time may be
                // null, and is then logged as "unknown".
                if (aiResult == null && !isTimeout && budget.throttled && !budget.cancelled) {
                    log.w(
                        "[Reasoning][Diagnosis] file=%s aiStage=deferred retryAt=%s duration=%dms reason=ai_unavailable",
                        effectiveTitle,
                        budget.deadlineMs?.toString() ?: "unknown",
                        aiDurationMs
                    )
                    return deferredResult(localPath, budget.deadlineMs)
                }
                if (isTimeout) {
                    log.w(
                        "[Reasoning][Diagnosis] file=%s aiStage=timeout duration=%dms reason=model_or_network_slow localBlock=none",
                        effectiveTitle,
                        aiDurationMs
                    )
                    log.w("[Reasoning] AI TIMEOUT after ${aiTimeoutMs}ms for: $effectiveTitle")
                } else if (aiResult == null) {
                    log.w(
                        "[Reasoning][Diagnosis] file=%s aiStage=empty duration=%dms reason=model_returned_empty_or_parse_failed localBlock=none",
                        effectiveTitle,
                        aiDurationMs
                    )
                } else {
                    log.w(
                        "[Reasoning][Diagnosis] file=%s aiStage=invalid duration=%dms reason=model_returned_invalid_payload localBlock=none",
                        effectiveTitle,
                        aiDurationMs
                    )
                    log.w("[Reasoning] AI parse failed or empty result for $effectiveTitle duration=${aiDurationMs}ms")
                }

                // With null info the fallback relies on local parsing of the path alone. Only when
                // that also gives nothing does a bare fallback result follow.
                val probeOnlyResult = parseLocalFallback(localPath, null)
                if (probeOnlyResult != null) {
                    log.i("[Reasoning] Filename retained only (AI unavailable or failed, no TMDB match): $effectiveTitle")
                    return probeOnlyResult
                }
                val reason = if (aiResult == null) "Timeout" else "AI parse failed"
                return fallbackResult(localPath, reason)
            }

            log.i(
                "[Reasoning][Trace] AI finished file=%s duration=%dms status=success",
                effectiveTitle,
                aiDurationMs
            )
            log.i(
                "[Reasoning] AI result for $effectiveTitle: " +
                    "{title_zh=${aiResult.titleZh}, title_en=${aiResult.titleEn}, year=${aiResult.year}, " +
                    "confidence=${aiResult.confidence}, isTvShow=${aiResult.isTvShow}} " +
                    "duration=${aiDurationMs}ms"
            )

            // Video identity tags and season/episode: local parse is authoritative.
            val probed = FileNameParser.parseFileName(effectiveTitle)
            // The AI supplies the title and TV flag, and its year wins over the parsed one. Season
            // and episode are kept only when the AI says it is a TV show. Video, audio and HDR
            // tags always come from the local parse.
            val finalParsed = ParsedInfo(
                title = aiResult.displayTitle,
                year = aiResult.year ?: probed.year,
                season = if (aiResult.isTvShow) probed.season else null,
                episode = if (aiResult.isTvShow) probed.episode else null,
                isTvShow = aiResult.isTvShow,
                videoIdentity = probed.videoIdentity,
                audioIdentity = probed.audioIdentity,
                hdrIdentity = probed.hdrIdentity
            )

            // === TMDB Query ===
            val tmdbStartedAt = System.currentTimeMillis()
            log.i(
                "[Reasoning][Trace] TMDB start file=%s title=%s isTv=%s",
                effectiveTitle,
                finalParsed.title,
                finalParsed.isTvShow
            )
            val result = queryRemote(
                finalParsed,
                context2
            )
            val tmdbDurationMs = System.currentTimeMillis() - tmdbStartedAt
            if (result != null) {
                log.i(
                    "[Reasoning][Trace] TMDB finished file=%s duration=%dms status=success",
                    effectiveTitle,
                    tmdbDurationMs
                )
                log.i(
                    "[Reasoning] SUCCESS: $effectiveTitle -> " +
                        "TMDB{id=${result.tmdbId}, title=${result.title}}"
                )
                return result
            }

            log.w(
                "[Reasoning][Trace] TMDB finished file=%s duration=%dms status=empty",
                effectiveTitle,
                tmdbDurationMs
            )
            // Here the fallback gets the AI-derived info. If it returns null, the TMDB failure
            // result is returned instead.
            val fallbackResult = parseLocalFallback(localPath, finalParsed)
                ?: return fallbackResult(localPath, "TMDB search failed")
            log.i("[Reasoning] Filename retained only (no TMDB match): $effectiveTitle -> {title=${fallbackResult.title}}")
            return fallbackResult
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops. This catch must stay ahead of the
            // Exception catch, because CancellationException is itself an Exception and would
            // otherwise be swallowed as a scrape failure.
            throw e
        } catch (e: Exception) {
            // Any failure in the AI or TMDB steps is reported, then handled with the same
            // local-only fallback used when the AI fails.
            ErrorReporter.record(e)
            log.error(
                e,
                "[Reasoning] EXCEPTION for: " +
                    "$effectiveTitle - ${e::class.java.simpleName}: ${e.message}"
            )
            val probeOnlyResult = parseLocalFallback(localPath, null)
            if (probeOnlyResult != null) {
                log.i(Strings.concat("[Reasoning] Filename retained only (after exception, no TMDB match): ", effectiveTitle))
                return probeOnlyResult
            }

            val fallbackResult = fallbackResult(localPath, e.message ?: "Unknown error")
            return fallbackResult
        }
    }
}
