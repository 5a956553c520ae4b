package com.garretec.tv.data.scraper.ai

import retrofit2.HttpException
import timber.log.Timber
import java.util.concurrent.CancellationException

/**
 * SiliconFlow Reasoning Scraper
 * Tries the reasoning models one after another to extract metadata from a filename.
 *
 * Features:
 * 1. Result cache (keys carry a "reasoning:" prefix)
 * 2. Rate limiting (max 2000 calls/day)
 * 3. Per-model success/failure bookkeeping with cooldowns
 */
class SiliconFlowScraper {

    /**
     * Parse filename using the reasoning models in turn.
     * Returns the first result with a non-blank title, or null.
     */
    suspend fun parseWithReasoning(fileName: String): AiCandidate? {
        // Input sanitization
        if (fileName.length > 500) {
            // Rejected before the daily reset, the call count or the cache, so oversized names
            // never use quota.
            Timber.w("[REASONING] Filename too long: ${fileName.length}")
            return null
        }

        // Runs before the limit check so a new day's calls are not refused on the previous day's
        // count.
        resetDailyCallCount()

        // Rate limit check
        if (callCount.get() >= 2000) {
            Timber.w("[REASONING] Daily limit reached: 2000")
            ScrapeDeadlines.applyDeadline(null)
            return null
        }

        val sanitized = sanitizeInput(fileName)

        // Cache check (keys carry a reasoning: prefix)
        val cacheKey = "reasoning:${cleanTitle(sanitized)}"
        // Returning from inside synchronized still releases the lock, and a hit uses no quota.
        // Names that clean to the same title share one entry.
        synchronized(lock) {
            lruCache[cacheKey]?.let {
                Timber.d("[REASONING] Cache HIT for: ${sanitized.take(30)}")
                return it
            }
        }

        Timber.d("[REASONING] Cache MISS for: ${sanitized.take(30)}")
        Timber.i("[REASONING] Daily count: ${callCount.get()}/2000")

        val orderedModels = ModelRotator.REASONING_MODELS
        val traceStartTime = System.currentTimeMillis()
        Timber.i("[REASONING][Trace] parseWithReasoning start file=${sanitized.take(50)} models=${orderedModels.joinToString(",")}")

        // One attempt per listed model; the model to try is picked by the rotator
        for (model in orderedModels) {
            // The loop only caps attempts at the list size. pickModel chooses each model, and null
            // means every model is cooling down.
            val pickedModel = modelConfig.pickModel()
            if (pickedModel == null) {
                Timber.w("[REASONING] All reasoning models in cooldown")
                ScrapeDeadlines.applyDeadline(modelConfig.earliestAvailableNow())
                break
            }

            try {
                // Counted before the request, so failed and thrown calls also use the 2000-per-day
                // allowance.
                callCount.incrementAndGet()
                val startTime = System.currentTimeMillis()
                Timber.i("[REASONING][Trace] model start file=${sanitized.take(50)} model=$pickedModel thinking=false")
                Timber.i("[REASONING] Trying model: $pickedModel for filename: ${sanitized.take(50)}")

                val result = requestMetadata(sanitized, pickedModel)

                val duration = System.currentTimeMillis() - startTime
                // A blank title counts as a miss: it is not cached, and neither success nor
                // failure is recorded.
                if (result != null && result.title.isNotBlank()) {
                    // Cache result
                    synchronized(lock) {
                        lruCache[cacheKey] = result
                    }
                    modelConfig.recordSuccess(pickedModel)
                    val traceTotal = System.currentTimeMillis() - traceStartTime
                    Timber.i("[REASONING][Trace] model finish file=${sanitized.take(50)} model=$pickedModel duration=${duration}ms status=success totalElapsed=${traceTotal}ms")
                    Timber.i("[REASONING] SUCCESS model=$pickedModel duration=${duration}ms result={title_zh=${result.titleZh}, title_en=${result.titleEn}, year=${result.year}, confidence=${result.confidence}}")
                    return result
                } else {
                    // 空结果 → 追踪链路告警（duration 单位统一 ms）
                    Timber.w("[REASONING][Diagnosis] file=${sanitized.take(50)} model=$pickedModel duration=${duration}ms stage=model status=empty localBlock=none")
                }

                Timber.w("[REASONING] Model $pickedModel returned empty result after ${duration}ms")

            } catch (e: HttpException) {
                modelConfig.recordFailure(pickedModel, "HTTP", e.code())
                // HTTP错误 → 追踪链路告警
                Timber.w("[REASONING][Diagnosis] file=${sanitized.take(50)} model=$pickedModel stage=model status=http_${e.code()} localBlock=none")
                Timber.e(e, "[REASONING] HTTP error ${e.code()} for model: $pickedModel")
                // These codes end the whole parse without trying other models. Any other status
                // moves on to the next pick.
                if (e.code() == 401 || e.code() == 403 || e.code() == 400) {
                    return null
                }
                continue
            } catch (e: CancellationException) {
                // Record cancellation and re-throw to maintain structured concurrency
                modelConfig.recordCancellation(pickedModel, e)
                throw e
            } catch (e: Exception) {
                // Must stay after the cancellation catch, since CancellationException is also an
                // Exception and would otherwise be swallowed here.
                modelConfig.recordFailure(pickedModel, e.javaClass.simpleName, null)
                // 其他异常 → 追踪链路告警
                Timber.w("[REASONING][Diagnosis] file=${sanitized.take(50)} model=$pickedModel stage=model status=${e.javaClass.simpleName} localBlock=none")
                Timber.e(e, "[REASONING] Model $pickedModel failed")
                continue
            }
        }

        val totalElapsed = System.currentTimeMillis() - traceStartTime
        Timber.w("[REASONING][Trace] parseWithReasoning failed file=${sanitized.take(50)} totalElapsed=${totalElapsed}ms")
        Timber.w("[REASONING] All reasoning models failed for: ${sanitized.take(50)}")
        return null
    }
}
