/*
 * Three suspend extension functions recognise a media filename through three chat-completion
 * providers, and all three send the same system prompt. Each one resolves an API key, checks the
 * provider state and looks up a lock-guarded cache keyed by a cleaned name. It then makes up to
 * three attempts, asking provider.selectModel() for a model on every attempt. checkAiResponse
 * sorts each reply: an anomaly moves on to the next attempt, an unrecognised reply ends the call
 * with null, and a recognised result is cached and then recorded as a success. HTTP errors and
 * other failures are reported to the provider per model, while cancellation is handed to the
 * provider and rethrown.
 */
package com.garretec.tv.data.scraper.ai

import kotlinx.coroutines.delay
import response.checkAiResponse
import timber.log.Timber
import retrofit2.HttpException
import java.util.concurrent.CancellationException

/**
 * This prompt is sent verbatim as the system message by all three functions. The JSON field names
 * and examples it shows define what parseResponse, the Gson mapping to AIParseResult and
 * checkAiResponse receive.
 */
private const val SYSTEM_PROMPT = """你是一个顶级的媒体库刮削器 (Media Scraper)。你的任务是从极其混乱的视频文件名中，提取出纯净的，可用于数据库检索的元数据。

### 处理逻辑 (算法思维):
1. **识别站点前缀**: 检查文件名开头。如果是常见的发布组、网站名，直接丢弃。
2. **定位核心标题**: 标题通常位于文件名最前方，或者在第一组年份 (如 2024) 之前。
3. **语言分离**: 
   - title_zh: 必须只包含中文字符、中文标点。
   - title_en: 必须只包含英文字符，数字、英文标点。
   - 若某字段缺失，务必返回 null 而不是混合内容。
4. **年份校验**: 寻找 1900-2030 之间的 4 位数字。如果有两个，第一个通常是电影本身年份。
5. **类型判断**: 含有 S01, E01, P01, 第X季, 第X集 等关键词的为 isTvShow: true。

### 严格过滤规则 (噪音消除):
- 彻底剔除：分辨率 (4K, 1080p)、编码 (H265, x264)、音轨 (DTS, AC3)、字幕信息 (双语, 特效, 字幕组名)、制作标准 (Criterion, IMAX)。
- 彻底剔除：所有网址、域名 (www.*, .com, .net)。

### 输出格式:
必须返回纯 JSON，禁止包含任何 Markdown 代码块标签或解释文字。
{
  "title_zh": "中文名",
  "title_en": "English Name",
  "year": 2024,
  "isTvShow": false,
  "confidence": 0.9
}

### 针对性示例 (Few-Shot):
Input: "追电寻幕...降临.Arrival.2016"
Output: {"title_zh": "降临", "title_en": "Arrival", "year": 2016, "isTvShow": false, "confidence": 1.0}

Input: "追电寻幕...寂静之地2.A.Quiet.Place.Part.II.2020"
Output: {"title_zh": "寂静之地2", "title_en": "A Quiet Place Part II", "year": 2020, "isTvShow": false, "confidence": 0.95}

Input: "【高清剧集网】长安的荔枝.Longan.2025.S01E01.1080p"
Output: {"title_zh": "长安的荔枝", "title_en": "Longan", "year": 2025, "isTvShow": true, "confidence": 1.0}"""

/**
 * Returns null if no key is found, the provider is disabled, no model is selectable, the reply has
 * no title, HTTP 400/401/402/403 comes back, or all three attempts fail.
 */
internal suspend fun HunyuanRecognizer.runHunyuan(filenameInput: String): AIParseResult? {
        val buildKey = (keyProvider.invoke() as String)
        val buildKeyPresent = buildKey.isNotBlank()
        val prefKey = settings.getHunyuanApiKey()
        val prefKeyPresent = !prefKey.isNullOrBlank()
        // A non-blank keyProvider value wins, and the saved settings key is used only when it is
        // blank. The cast throws ClassCastException if keyProvider returns something other than a
        // String.
        val apiKeyValue = (keyProvider.invoke() as String).takeUnless { it.isBlank() } ?: settings.getHunyuanApiKey()
        if (apiKeyValue.isNullOrBlank()) {
            Timber.i("[HunyuanAI] API Key not configured buildKey=%s prefKey=%s", buildKeyPresent, prefKeyPresent)
            return null
        }
        // Unlike the Zhipu path, a disabled provider is not reset here, so the call just returns
        // null.
        if (!provider.isEnabled) {
            Timber.w("[HunyuanAI] Service disabled")
            return null
        }

        // Check cache
        val baseName = filenameInput.substringBeforeLast(".", filenameInput)
        // ifBlank falls back to baseName, so a name made entirely of episodePattern matches still
        // gets a non-empty cache key.
        val cleanName = episodePattern.matcher(baseName).replaceAll("").trim()
            .ifBlank { baseName }
        // The read here and the write on success share lock, but the API call runs outside it, so
        // two concurrent calls for one name can both reach the network.
        synchronized(lock) {
            limiter[cleanName]?.let { cached ->
                Timber.i("[HunyuanAI] Cache hit for '$filenameInput'")
                // synchronized is inline, so this return leaves runHunyuan directly and releases
                // the lock on the way out.
                return cached
            }
        }

        val tryLimit = 3 // 每个请求最多尝试 3 次
        // selectModel runs on each iteration, so a retry can land on a different model once the
        // provider has recorded an error.
        repeat(tryLimit) {
            val model = provider.selectModel()
                ?: run {
                    // With no usable model, the earliest cooldown end is passed to RequestBudgets
                    // and the remaining attempts are abandoned.
                    RequestBudgets.recordDeadline(provider.earliestCooldownEnd())
                    return null
                }

            val request = HunyuanChatRequest(
                model = model,
                messages = listOf(
                    HunyuanMessage("system", SYSTEM_PROMPT),
                    HunyuanMessage("user", "Filename: $filenameInput")
                )
            )

            try {
                val startMs = System.currentTimeMillis()
                val response = HunyuanRecognizer.resolveApi(this).chatCompletion(request)
                val durationMs = System.currentTimeMillis() - startMs
                Timber.i("[HunyuanAI] parseFilename model=%s durationMs=%d", model, durationMs)

                // Only the first choice is read, and hasChoices is passed separately so
                // checkAiResponse can tell an empty choice list from null content.
                val content = response.choices.firstOrNull()?.message?.content
                // 先解析响应，再 recordSuccess
                when (val outcome = checkAiResponse(
                    rotator = provider,
                    model = model,
                    tag = "[HunyuanAI]",
                    hasChoices = response.choices.isNotEmpty(),
                    content = content,
                    parser = { json -> parseResponse(json) }
                )) {
                    // 交给下一次尝试
                    is AnomalyResult -> Unit
                    is UnrecognizedResult -> {
                        Timber.i("[HunyuanAI] Unrecognized (no title) model=%s file='%s'", model, filenameInput)
                        return null
                    }
                    is RecognizedResult -> {
                        // The result is cached under cleanName before recordSuccess runs, so later
                        // files that differ only by extension or episode tag reuse it.
                        synchronized(lock) { limiter[cleanName] = outcome.result }
                        provider.recordSuccess(model)
                        return outcome.result
                    }
                }
            } catch (e: HttpException) {
                // The error is reported before the status is checked. 400, 401, 402 and 403 end
                // the call, and any other code, such as 429 or 500, falls through to the next
                // attempt without a delay.
                val code = e.code()
                provider.reportError(model, "HTTP", code)
                Timber.w("[HunyuanAI] HTTP error code=%d model=%s", code, model)
                if (code == 401 || code == 403 || code == 400 || code == 402) {
                    return null
                }
            } catch (e: CancellationException) {
                // This catch must stay ahead of the Exception catch-all, because
                // CancellationException is an Exception and would otherwise be swallowed and
                // retried.
                provider.handleCancellation(model, e)
                throw e
            } catch (e: Exception) {
                // Other failures are reported with the exception class name and a null code, and
                // the loop then continues.
                provider.reportError(model, e.javaClass.simpleName, null)
                Timber.e(e, "[HunyuanAI] Exception model=%s", model)
            }
        }
        // Reached only when all three attempts ended in an anomaly or a non-terminal error.
        return null
}

// ==================== 智谱 AI (ZhipuAI) ====================

internal suspend fun ZhipuService.runZhipu(filenameInput: String): AIParseResult? {
        // Key resolution is the same as on the Hunyuan path: keyProvider first, then settings.
        val buildKey = (keyProvider.invoke() as String)
        val buildKeyPresent = buildKey.isNotBlank()
        val prefKey = settings.getZhipuApiKey()
        val prefKeyPresent = !prefKey.isNullOrBlank()
        val apiKeyValue = (keyProvider.invoke() as String).takeUnless { it.isBlank() } ?: settings.getZhipuApiKey()
        if (apiKeyValue.isNullOrBlank()) {
            Timber.i("[ZhipuAI] API Key not configured buildKey=%s prefKey=%s", buildKeyPresent, prefKeyPresent)
            return null
        }

        // 服务已禁用时，用有效的 API Key 重置
        if (!provider.isEnabled) {
            // Here a disabled provider is reset and the call goes on, unlike the other two
            // functions, which return null.
            Timber.w("[ZhipuAI] Service was disabled, resetting with valid API Key")
            provider.reset()
        }

        // The cache key comes from ZhipuService.cleanTitle rather than the
        // extension/episodePattern stripping used for Hunyuan.
        val cleanName = ZhipuService.cleanTitle(this, filenameInput)

        synchronized(lock) {
            limiter[cleanName]?.let { cached ->
                Timber.i("[ZhipuAI] Cache hit for '$filenameInput'")
                return cached
            }
        }

        val tryLimit = 3 // 每个请求最多尝试 3 次
        repeat(tryLimit) {
            val model = provider.selectModel()
                ?: run {
                    RequestBudgets.recordDeadline(provider.earliestCooldownEnd())
                    return null
                }

            // Thinking is switched off only for model names containing "4.6" or "4.7" or ending in
            // "glm-5". For example, "glm-4.6" sends ZhipuThinking("disabled"), while "glm-4-flash"
            // sends null.
            val thinking = if (model.contains("4.7") || model.contains("4.6") || model.endsWith("glm-5")) {
                ZhipuThinking("disabled")
            } else null

            val request = ZhipuChatRequest(
                model = model,
                messages = listOf(
                    ZhipuMessage("system", SYSTEM_PROMPT),
                    ZhipuMessage("user", "Filename: $filenameInput")
                ),
                thinking = thinking
            )

            try {
                val startMs = System.currentTimeMillis()
                // The client comes from a lazily held value that is cast to ChatCompletionsApi on
                // every attempt.
                val response = (api.value as ChatCompletionsApi).createChatCompletion(request)
                val durationMs = System.currentTimeMillis() - startMs
                Timber.i("[ZhipuAI] parseFilename model=%s durationMs=%d", model, durationMs)

                // The parser passes the content through ZhipuService.extractJson before Gson maps
                // it to AIParseResult.
                val content = response.choices.firstOrNull()?.message?.content
                // 先解析响应，再 recordSuccess
                when (val outcome = checkAiResponse(
                    rotator = provider,
                    model = model,
                    tag = "[ZhipuAI]",
                    hasChoices = response.choices.isNotEmpty(),
                    content = content,
                    parser = { json -> gson.fromJson(ZhipuService.extractJson(this, json), AIParseResult::class.java) }
                )) {
                    // 交给下一次尝试
                    is AnomalyResult -> Unit
                    is UnrecognizedResult -> {
                        Timber.i("[ZhipuAI] Unrecognized (no title) model=%s file='%s'", model, filenameInput)
                        return null
                    }
                    is RecognizedResult -> {
                        // The cache write and recordSuccess happen in the same order as in the
                        // Hunyuan path.
                        synchronized(lock) { limiter[cleanName] = outcome.result }
                        provider.recordSuccess(model)
                        return outcome.result
                    }
                }
            } catch (e: HttpException) {
                val code = e.code()
                provider.reportError(model, "HTTP", code)
                Timber.w("[ZhipuAI] HTTP error code=%d model=%s", code, model)
                // This path uses the same four terminal codes as Hunyuan, including 402.
                if (code == 401 || code == 403 || code == 400 || code == 402) {
                    return null
                }
            } catch (e: CancellationException) {
                provider.handleCancellation(model, e)
                throw e
            } catch (e: Exception) {
                provider.reportError(model, e.javaClass.simpleName, null)
                Timber.e(e, "[ZhipuAI] Exception model=%s", model)
            }
        }
        return null
}

/**
 * This path adds a length cap, a daily call quota, redaction of the filename, and a short backoff
 * on HTTP 429.
 */
internal suspend fun SiliconFlowScraper.runSiliconFlow(filenameInput: String): AIParseResult? {
    val buildKey = (keyProvider.invoke() as String)
    val buildKeyPresent = buildKey.isNotBlank()
    val prefKey = settings.getSiliconFlowApiKey()
    val prefKeyPresent = !prefKey.isNullOrBlank()
    val apiKeyValue = (keyProvider.invoke() as String).takeUnless { it.isBlank() } ?: settings.getSiliconFlowApiKey()
    if (apiKeyValue.isNullOrBlank()) {
        Timber.i("[AI_SCRAPE] SiliconFlowAI skip parseFilename keyMissing buildKey=%s prefKey=%s", buildKeyPresent, prefKeyPresent)
        return null
    }
    if (!provider.isEnabled) {
        Timber.w("[AI_SCRAPE] SiliconFlowAI skip parseFilename serviceDisabled")
        return null
    }
    // A 500-character name is still accepted, and only names longer than that are skipped.
    if (filenameInput.length > 500) {
        Timber.w("[AI_SCRAPE] Filename too long: ${filenameInput.length}, skipping")
        return null
    }

    // 检查每日配额
    resetDailyCountIfNewDay()
    // resetDailyCountIfNewDay runs first, so the comparison uses today's count. Once 2000 calls
    // have been counted, every further call returns null.
    if (dailyCallCount.get() >= 2000) {
        Timber.w("[AI_SCRAPE] Daily limit reached: 2000")
        return null
    }

    // 检查敏感信息
    val redactedInput = redactSensitive(filenameInput)

    // 检查缓存
    val cleanName = cleanTitle(redactedInput)
    // The key is built from the redacted input. A hit returns without logging, before the counter
    // increment, so cached names do not use up quota.
    synchronized(lock) {
        responseCache[cleanName]?.let { return it }
    }

    // 增加每日计数
    dailyCallCount.incrementAndGet()

    // The daily count rose once above, so up to three HTTP requests here count as a single call.
    val tryLimit = 3 // 每个请求最多尝试 3 次
    repeat(tryLimit) { attempt ->
        val model = provider.selectModel()
            ?: run {
                RequestBudgets.recordDeadline(provider.earliestCooldownEnd())
                return null
            }

        // The user message carries the redacted input, not the raw filename.
        val request = SiliconFlowChatRequest(
            model = model,
            messages = listOf(
                SiliconFlowMessage(role = "system", content = SYSTEM_PROMPT),
                SiliconFlowMessage(role = "user", content = "Filename: $redactedInput")
            )
        )

        try {
            val startMs = System.currentTimeMillis()
            val response = getPrimaryApi().chatCompletion(request)
            val durationMs = System.currentTimeMillis() - startMs
            Timber.i("[AI_SCRAPE] SiliconFlowAI parseFilename model=%s durationMs=%d", model, durationMs)

            val content = response.choices.firstOrNull()?.message?.content
            // 先解析响应，再 recordSuccess
            when (val outcome = checkAiResponse(
                rotator = provider,
                model = model,
                tag = "[AI_SCRAPE] SiliconFlowAI",
                hasChoices = response.choices.isNotEmpty(),
                content = content,
                parser = { json -> parseResponse(json) }
            )) {
                // 交给下一次尝试
                is AnomalyResult -> Unit
                is UnrecognizedResult -> {
                    Timber.i("[AI_SCRAPE] SiliconFlowAI unrecognized (no title) model=%s", model)
                    return null
                }
                is RecognizedResult -> {
                    synchronized(lock) { responseCache[cleanName] = outcome.result }
                    provider.recordSuccess(model)
                    return outcome.result
                }
            }
        } catch (e: HttpException) {
            val code = e.code()
            provider.reportError(model, "HTTP", code)
            Timber.w("[AI_SCRAPE] SiliconFlowAI parseFilename http=%d model=%s", code, model)
            // 402 is not treated as terminal here, so it moves on to another attempt.
            if (code == 401 || code == 403 || code == 400) return null
            if (code == 429) {
                // The backoff grows by attempt: 0 gives 200 ms, 1 gives 600 ms, and 2 gives
                // min(1000, 1000) = 1000 ms. The delay still runs after the last attempt, just
                // before returning null.
                val backoffMs = minOf((attempt * 2 + 1) * 200L, 1_000L)
                delay(backoffMs)
            }
        } catch (e: CancellationException) {
            provider.handleCancellation(model, e)
            throw e
        } catch (e: Exception) {
            provider.reportError(model, e.javaClass.simpleName, null)
            Timber.e(
                e,
                "[AI_SCRAPE] SiliconFlowAI parseFilename exception=%s model=%s",
                e.javaClass.simpleName,
                model
            )
        }
    }

    // The quota slot already used is not given back when all attempts fail.
    return null
}
