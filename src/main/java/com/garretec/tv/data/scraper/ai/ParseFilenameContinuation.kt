package com.garretec.tv.data.scraper.ai

import android.support.v4.media.session.h_2
import app.log.Loggers

internal suspend fun CustomAIMediaIdentifier.parseFilename(
    filename: String,
    config: CustomAiProviderConfig,
    reasoningEnabled: Boolean,
): AIParseResult? {
    // Rejected before any cache lookup or request.
    if (filename.isBlank() || filename.length > 500) {
        Loggers.root.debug("[CustomAI] Single skipped invalid input length=%d", filename.length)
        return null
    }
    synchronized(cacheLock) {
        // A changed provider config empties the cache, so results from another host or model are
        // not served.
        if (cachedConfig != config) {
            cacheLock.clear()
            cachedConfig = config
            Loggers.root.info("[CustomAI] Cache reset host=%s model=%s", h_2.n(config.baseUrl)?.host.orEmpty(), config.model)
        }
    }
    val cacheKey = "v1|${config.baseUrl}|${config.model}|$reasoningEnabled|$filename"
    synchronized(cacheLock) { cacheLock[cacheKey] }?.let { cached ->
        Loggers.root.debug("[CustomAI] Cache hit reasoning=%s title=%s", reasoningEnabled, cached.displayTitle)
        return cached
    }

    val content = requestCompletion(config, "Filename: $filename", reasoningEnabled)
    val parsed = try {
        // Only the text from the first '{' to the last '}' is parsed, so prose around the JSON is
        // ignored; any parse error becomes INVALID_JSON.
        val start = content.indexOf('{')
        val end = content.lastIndexOf('}')
        if (start < 0 || end < start) throw AiRequestException("INVALID_JSON")
        gson.fromJson(content.substring(start, end + 1), AIParseResult::class.java)
    } catch (_: Exception) {
        throw AiRequestException("INVALID_JSON")
    } ?: throw AiRequestException("INVALID_RESULT")
    if (listOf(parsed.title, parsed.titleZh, parsed.titleEn).none { !it.isNullOrBlank() }) {
        throw AiRequestException("INVALID_RESULT")
    }
    // NaN, infinite values and confidence outside 0.7 to 1.0 are rejected.
    if (!parsed.confidence.isFinite() || parsed.confidence !in 0.7f..1.0f) throw AiRequestException("INVALID_RESULT")
    RequestBudgets.markCancelled()
    Loggers.root.info("[CustomAI] Parse success confidence=%.2f reasoning=%s title=%s", parsed.confidence, reasoningEnabled, parsed.displayTitle)
    synchronized(cacheLock) {
        // Skipped if another call replaced the config during the request, so a result from the old
        // provider never enters the new cache.
        if (cachedConfig == config) cacheLock[cacheKey] = parsed
    }
    return parsed
}
