/*
 * Turns one filename into an AiParseResult by trying reasoning models one after another, with
 * checks before any model is called. The flow is a length check, a daily quota check, redaction,
 * and a cache lookup keyed on the cleaned, redacted name. On a miss, the parser's provider picks
 * each untried model in turn. The first result with a non-blank title is cached and returned. The
 * cache, its lock and the daily counter all belong to the parser, so every cache read and write
 * goes through parser.lock.
 */
package com.garretec.tv.data.scraper.ai

import retrofit2.HttpException
import java.util.concurrent.CancellationException

class ReasoningParseContinuation(
        private val fileName: String,
        private val parser: AiTitleParser,
) {
    // ========== 內部：推理模型解析 ==========
    suspend fun parseWithReasoning(): AiParseResult? {
        // Names over 500 characters return null before the quota or cache is touched, so they
        // never use up a daily call.
        if (fileName.length > 500) {
            qw.c_2.a.n("[REASONING] Filename too long: ${fileName.length}")
            return null
        }

        // The reset runs before the check so a count left over from an earlier day cannot block
        // calls; at 2000 the caller gets null and notifyModelsUnavailable(null), with no retry
        // time.
        parser.resetDailyCountIfNewDay()
        if (parser.dailyCallCount.get() >= 2000) {
            qw.c_2.a.n("[REASONING] Daily limit reached: 2000")
            notifyModelsUnavailable(null)
            return null
        }

        // Both the cache key and every model input use the redacted form.
        val safeFileName = parser.redactSensitive(fileName)

        // The "reasoning:" prefix keeps these entries apart in the shared cache; two names that
        // clean to the same title share one entry.
        val cacheKey = "reasoning:" + parser.cleanTitle(safeFileName)
        // The lock covers only the lookup, not the model calls, so two callers with the same key
        // can both miss and both call models.
        synchronized(parser.lock) {
            parser.responseCache[cacheKey]?.let {
                qw.c_2.a.b("[REASONING] Cache HIT for: ${safeFileName.take(30)}")
                return it
            }
        }

        qw.c_2.a.b("[REASONING] Cache MISS for: ${safeFileName.take(30)}")
        qw.c_2.a.f("[REASONING] Daily count: ${parser.dailyCallCount.get()}/2000")

        val models = SmartModelRotator.DEFAULT_MODELS
        val pipelineStartTime = System.currentTimeMillis()
        qw.c_2.a.f("[REASONING][Trace] parseWithReasoning start file=%s models=%s", safeFileName.take(50), models.joinToString(","))
        val triedModels = mutableSetOf<String>()

        // 每個候選模型最多一輪，實際使用的模型由輪替器挑選
        for (attempt in models) {
            // maxRounds = 1 together with triedModels keeps any model from being tried twice for
            // this filename.
            val currentModel = parser.parseProvider.selectModel(triedModels, maxRounds = 1)
            if (currentModel == null) {
                val remaining = models.filter { it !in triedModels }
                // retryAt is the earliest availableAt among untried models; if all were tried, the
                // list is empty, retryAt is null and nothing is notified.
                val retryAt = remaining.minOfOrNull { parser.parseProvider.availableAt(it) }
                qw.c_2.a.n("[REASONING] No untried model available attempted=%s remaining=%s retryAt=%s", triedModels, remaining, retryAt)
                if (retryAt != null) {
                    notifyModelsUnavailable(retryAt)
                }
                break
            }
            triedModels.add(currentModel)
            try {
                // The count rises before the call, so failed and empty attempts also use quota.
                parser.dailyCallCount.incrementAndGet()
                val attemptStart = System.currentTimeMillis()
                qw.c_2.a.f("[REASONING][Trace] model start file=%s model=%s thinking=%s", safeFileName.take(50), currentModel, false)
                qw.c_2.a.f("[REASONING] Trying model: $currentModel for filename: ${safeFileName.take(50)}")
                val parsed = parser.extractWithModel(safeFileName, currentModel)
                val duration = System.currentTimeMillis() - attemptStart
                if (parsed != null && !parsed.displayTitle.isBlank()) {
                    synchronized(parser.lock) { parser.responseCache[cacheKey] = parsed }
                    parser.parseProvider.recordSuccess(currentModel)
                    qw.c_2.a.f("[REASONING][Trace] model finish file=%s model=%s duration=%dms status=success totalElapsed=%dms", safeFileName.take(50), currentModel, duration, System.currentTimeMillis() - pipelineStartTime)
                    qw.c_2.a.f("[REASONING] SUCCESS model=$currentModel duration=${duration}ms result={title_zh=${parsed.titleZh}, title_en=${parsed.titleEn}, year=${parsed.year}, confidence=${parsed.confidence}}")
                    return parsed
                }
                qw.c_2.a.n("[REASONING][Diagnosis] file=%s model=%s duration=%dms stage=model status=empty localBlock=none", safeFileName.take(50), currentModel, duration)
                qw.c_2.a.n("[REASONING] Model $currentModel returned empty result after ${duration}ms")
            } catch (e: HttpException) {
                parser.parseProvider.reportError(currentModel, "HTTP", e.code())
                qw.c_2.a.n("[REASONING][Diagnosis] file=%s model=%s stage=model status=http_%d localBlock=none", safeFileName.take(50), currentModel, e.code())
                qw.c_2.a.o(e, "[REASONING] HTTP error ${e.code()} for model: $currentModel")
                // Codes 400, 401 and 403 end the whole search with null after the error is
                // reported; other codes such as 500 move on to the next model.
                if (e.code() == 401 || e.code() == 403 || e.code() == 400) {
                    return null
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown rather than moving to the next model, and this catch
                // must come before the general Exception catch.
                parser.parseProvider.handleCancellation(currentModel, e)
                throw e
            } catch (e: Exception) {
                parser.parseProvider.reportError(currentModel, e::class.java.simpleName, null)
                qw.c_2.a.n("[REASONING][Diagnosis] file=%s model=%s stage=model status=%s localBlock=none", safeFileName.take(50), currentModel, e::class.java.simpleName)
                qw.c_2.a.o(e, "[REASONING] Model $currentModel failed")
            }
        }

        // Reached after every model failed or none was selectable; nothing is cached, so a later
        // call tries again.
        qw.c_2.a.n("[REASONING][Trace] parseWithReasoning failed file=%s totalElapsed=%dms", safeFileName.take(50), System.currentTimeMillis() - pipelineStartTime)
        qw.c_2.a.n("[REASONING] All reasoning models failed for: ${safeFileName.take(50)}")
        return null
    }
}
