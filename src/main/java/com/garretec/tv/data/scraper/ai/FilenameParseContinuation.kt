/*
 * Turns a messy video filename into an AiParsedTitle by asking one of three chat-completion
 * backends, chosen by variant, and is itself a suspend function so callers can run it as a
 * coroutine body. Each backend path runs in the same order: require an API key from the build
 * value or settings, check the owner's rotator, look up the owner's LRU cache under its lock, then
 * try up to three models picked by SmartModelRotator. Every reply is judged by
 * resolveModelResponse using the owner's parseAiJson. Successes are cached and credited on the
 * rotator, while HTTP and other errors are recorded as failures. The owner must be the client type
 * matching the variant, because each path casts it.
 */
package com.garretec.tv.data.scraper.ai

import aiparse.resolveModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import retrofit2.HttpException
import timber.log.Timber
import java.util.concurrent.CancellationException

/**
 * System prompt sent as the first message of every request on all three paths. It asks for pure
 * JSON with title_zh, title_en, year, isTvShow and confidence, and the reply content is later
 * handed to the owner's parseAiJson.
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
 * 三个 AI 服务共用的文件名解析协程体，每次最多尝试 3 个模型。
 */
class FilenameParseContinuation(
    val owner: AiFilenameParser,
    val filename: String,
    private val variant: Int, // 0 = Hunyuan, 1 = Zhipu, 2 = SiliconFlow
) : suspend (CoroutineScope) -> AiParsedTitle? {

    /**
     * Any variant other than 0 or 1 falls through to the SiliconFlow path, and the scope argument
     * is not used.
     */
    override suspend fun invoke(scope: CoroutineScope): AiParsedTitle? =
        when (variant) {
            0 -> parseWithHunyuan()
            1 -> parseWithZhipu()
            else -> parseWithSiliconFlow()
        }

    private suspend fun parseWithHunyuan(): AiParsedTitle? {
        // Throws ClassCastException if the owner is not a HunyuanAIClient, so variant 0 must be
        // paired with that owner.
        val client = owner as HunyuanAIClient
        val buildKeyPresent = !client.buildApiKey.get().isBlank()
        val prefKey = client.settings.hunyuanApiKey()
        val prefKeyPresent = !prefKey.isNullOrBlank()
        // The build key wins when non-blank, and the settings key is read again only as a
        // fallback. The two presence flags above feed only the log line, and the key itself only
        // gates the call here.
        val apiKey = client.buildApiKey.get().takeUnless { it.isBlank() } ?: client.settings.hunyuanApiKey()
        if (apiKey.isNullOrBlank()) {
            Timber.d("[HunyuanAI] API Key not configured buildKey=%s prefKey=%s", buildKeyPresent, prefKeyPresent)
            return null
        }
        val rotator = client.rotator
        // A disabled rotator ends this path with null, whereas the Zhipu path resets it and
        // continues.
        if (!rotator.enabled) {
            Timber.w("[HunyuanAI] Service disabled")
            return null
        }
        // 去掉扩展名和噪音后作为缓存键，清理结果为空时保留原名
        var key = filename.substringBeforeLast(".", filename)
        val stripped = client.noisePattern.matcher(key).replaceAll("").trim()
        if (!stripped.isBlank()) {
            key = stripped
        }
        // The lock covers only this lookup and the later store, and the network call runs outside
        // it. Two concurrent calls for the same key may therefore both query a model, and the
        // later store wins.
        synchronized(client.lock) {
            // 查缓存
            val hit = client.lruCache[key]
            if (hit != null) {
                Timber.d("[HunyuanAI] Cache hit for '$filename'")
                return hit
            }
        }
        // Each pass asks the rotator for a model again, after the previous pass's failure or retry
        // has been recorded on it. Three passes that end only in retries or non-fatal errors
        // return null.
        for (attempt in 0 until 3) {
            val model = SmartModelRotator.pickModel(client.rotator)
            if (model == null) {
                // 无可用模型
                awaitModelCooldown(SmartModelRotator.nextAvailableAt(client.rotator))
                return null
            }
            // The user message carries the raw filename, not the cleaned cache key.
            val request = HunyuanChatRequest(
                model,
                listOf(
                    HunyuanMessage("system", SYSTEM_PROMPT),
                    HunyuanMessage("user", "Filename: " + filename),
                ),
            )
            try {
                val startTimeMillis = System.currentTimeMillis()
                val response = client.api.chat(request)
                Timber.d(
                    "[HunyuanAI] parseFilename model=%s durationMs=%d",
                    model,
                    System.currentTimeMillis() - startTimeMillis,
                )
                // An empty choices list gives hasChoices false and null content. Both go to
                // resolveModelResponse together with the rotator and model, and it picks retry,
                // unrecognized or success.
                val hasChoices = !response.choices.isEmpty()
                val choice = response.choices.firstOrNull()
                val outcome = resolveModelResponse(
                    client.rotator,
                    model,
                    "[HunyuanAI]",
                    hasChoices,
                    choice?.message?.content,
                    { content -> client.parseAiJson(content) },
                )
                // Retry falls through to the next attempt. Unrecognized returns null without
                // caching, so the same file is asked again on a later call. Success is cached
                // under key and credited to the model.
                when (outcome) {
                    is AiParseRetry -> Unit
                    is AiParseUnrecognized -> {
                        Timber.d("[HunyuanAI] Unrecognized (no title) model=%s file='%s'", model, filename)
                        return null
                    }
                    is AiParseSuccess -> {
                        synchronized(client.lock) {
                            client.lruCache[key] = outcome.result
                        }
                        client.rotator.recordSuccess(model)
                        return outcome.result
                    }
                }
            } catch (e: HttpException) {
                // The failure is recorded before deciding. Codes 400, 401, 402 and 403 end the
                // whole call without trying another model, while other codes, such as 429 or 5xx,
                // move on to the next attempt.
                client.rotator.recordFailure(model, "HTTP", e.code())
                Timber.w("[HunyuanAI] HTTP error code=%d model=%s", e.code(), model)
                if (e.code() == 401 || e.code() == 403 || e.code() == 400 || e.code() == 402) {
                    return null
                }
            } catch (e: CancellationException) {
                // This catch must stay ahead of the generic Exception catch. Coroutine
                // cancellation is a java.util.concurrent.CancellationException, and rethrowing it
                // lets the cancel propagate after the rotator has been told.
                SmartModelRotator.recordCancellation(client.rotator, model, e)
                throw e
            } catch (e: Exception) {
                // Any other exception is recorded under its simple class name with no HTTP code,
                // and the loop moves on.
                client.rotator.recordFailure(model, e.javaClass.simpleName, null)
                Timber.w(e, "[HunyuanAI] Exception model=%s", model)
            }
        }
        return null
    }

    private suspend fun parseWithZhipu(): AiParsedTitle? {
        // Throws ClassCastException unless the owner is an AiTitleExtractor.
        val client = owner as AiTitleExtractor
        val buildKeyPresent = !client.buildApiKey.get().isBlank()
        val prefKey = client.settings.zhipuApiKey()
        val prefKeyPresent = !prefKey.isNullOrBlank()
        val apiKey = client.buildApiKey.get().takeUnless { it.isBlank() } ?: client.settings.zhipuApiKey()
        if (apiKey.isNullOrBlank()) {
            Timber.d("[ZhipuAI] API Key not configured buildKey=%s prefKey=%s", buildKeyPresent, prefKeyPresent)
            return null
        }
        // Here a disabled rotator is reset and the call proceeds, since a non-blank key is known
        // to exist at this point.
        if (!client.rotator.enabled) {
            Timber.w("[ZhipuAI] Service was disabled, resetting with valid API Key")
            client.rotator.reset()
        }
        // 查缓存
        val key = client.cacheKey(filename)
        synchronized(client.lock) {
            val hit = client.lruCache[key]
            if (hit != null) {
                Timber.d("[ZhipuAI] Cache hit for '$filename'")
                return hit
            }
        }
        for (attempt in 0 until 3) {
            val model = SmartModelRotator.pickModel(client.rotator)
            if (model == null) {
                // 无可用模型
                awaitModelCooldown(SmartModelRotator.nextAvailableAt(client.rotator))
                return null
            }
            // 这些模型需要显式关闭 thinking
            val thinking = if (!model.contains("4.7") && !model.contains("4.6") && !model.startsWith("glm-5")) {
                null
            } else {
                ZhipuThinking("disabled")
            }
            val request = ZhipuChatRequest(
                model,
                listOf(
                    ZhipuMessage("system", SYSTEM_PROMPT),
                    ZhipuMessage("user", "Filename: " + filename),
                ),
                thinking,
            )
            try {
                val startTimeMillis = System.currentTimeMillis()
                val response = client.api.chat(request)
                Timber.d(
                    "[ZhipuAI] parseFilename model=%s durationMs=%d",
                    model,
                    System.currentTimeMillis() - startTimeMillis,
                )
                val hasChoices = !response.choices.isEmpty()
                val choice = response.choices.firstOrNull()
                val outcome = resolveModelResponse(
                    client.rotator,
                    model,
                    "[ZhipuAI]",
                    hasChoices,
                    choice?.message?.content,
                    { content -> client.parseAiJson(content) },
                )
                when (outcome) {
                    is AiParseRetry -> Unit
                    is AiParseUnrecognized -> {
                        Timber.d("[ZhipuAI] Unrecognized (no title) model=%s file='%s'", model, filename)
                        return null
                    }
                    is AiParseSuccess -> {
                        synchronized(client.lock) {
                            client.lruCache[key] = outcome.result
                        }
                        client.rotator.recordSuccess(model)
                        return outcome.result
                    }
                }
            } catch (e: HttpException) {
                client.rotator.recordFailure(model, "HTTP", e.code())
                Timber.w("[ZhipuAI] HTTP error code=%d model=%s", e.code(), model)
                // The fatal set is the same as on the Hunyuan path; every other code tries again
                // with a newly picked model.
                if (e.code() == 401 || e.code() == 403 || e.code() == 400 || e.code() == 402) {
                    return null
                }
            } catch (e: CancellationException) {
                SmartModelRotator.recordCancellation(client.rotator, model, e)
                throw e
            } catch (e: Exception) {
                client.rotator.recordFailure(model, e.javaClass.simpleName, null)
                Timber.w(e, "[ZhipuAI] Exception model=%s", model)
            }
        }
        return null
    }

    private suspend fun parseWithSiliconFlow(): AiParsedTitle? {
        // Throws ClassCastException unless the owner is a SiliconFlowScraper.
        val client = owner as SiliconFlowScraper
        val buildKeyPresent = !client.buildApiKey.get().isBlank()
        val prefKey = client.settings.siliconFlowApiKey()
        val prefKeyPresent = !prefKey.isNullOrBlank()
        val apiKey = client.buildApiKey.get().takeUnless { it.isBlank() } ?: client.settings.siliconFlowApiKey()
        if (apiKey.isNullOrBlank()) {
            Timber.d(
                "[AI_SCRAPE] SiliconFlowAI skip parseFilename keyMissing buildKey=%s prefKey=%s",
                buildKeyPresent,
                prefKeyPresent,
            )
            return null
        }
        if (!client.rotator.enabled) {
            Timber.w("[AI_SCRAPE] SiliconFlowAI skip parseFilename serviceDisabled")
            return null
        }
        // Names longer than 500 characters are rejected before any quota, cache or network work.
        if (filename.length > 500) {
            Timber.w("[AI_SCRAPE] Filename too long: " + filename.length + ", skipping")
            return null
        }
        // The reset check runs before the limit test, and a count of 2000 or more returns null
        // without a request.
        client.resetDailyCountIfNeeded()
        if (client.dailyRequestCount.get() >= 2000) {
            Timber.w("[AI_SCRAPE] Daily limit reached: 2000")
            return null
        }
        // The name is cleaned once here, and the cleaned form is both the source of the cache key
        // and the text sent to the model.
        val cleanedName = client.cleanFilename(filename)
        val cacheKey = client.cacheKey(cleanedName)
        synchronized(client.lock) {
            val cached = client.lruCache[cacheKey]
            if (cached != null) {
                return cached
            }
        }
        // The counter goes up once per call after a cache miss, not once per attempt. Three model
        // tries therefore use one unit of the daily budget, and cache hits use none.
        client.dailyRequestCount.incrementAndGet()
        for (attempt in 0 until 3) {
            val model = SmartModelRotator.pickModel(client.rotator)
            if (model == null) {
                // 无可用模型
                awaitModelCooldown(SmartModelRotator.nextAvailableAt(client.rotator))
                return null
            }
            val request = SiliconFlowChatRequest(
                model,
                listOf(
                    SiliconFlowMessage("system", SYSTEM_PROMPT),
                    SiliconFlowMessage("user", "Filename: " + cleanedName),
                ),
            )
            try {
                val startTimeMillis = System.currentTimeMillis()
                val response = client.api.chat(request)
                Timber.d(
                    "[AI_SCRAPE] SiliconFlowAI parseFilename model=%s durationMs=%d",
                    model,
                    System.currentTimeMillis() - startTimeMillis,
                )
                val hasChoices = !response.choices.isEmpty()
                val choice = response.choices.firstOrNull()
                val outcome = resolveModelResponse(
                    client.rotator,
                    model,
                    "[AI_SCRAPE] SiliconFlowAI",
                    hasChoices,
                    choice?.message?.content,
                    { content -> client.parseAiJson(content) },
                )
                when (outcome) {
                    is AiParseRetry -> Unit
                    is AiParseUnrecognized -> {
                        Timber.d("[AI_SCRAPE] SiliconFlowAI unrecognized (no title) model=%s", model)
                        return null
                    }
                    is AiParseSuccess -> {
                        synchronized(client.lock) {
                            client.lruCache[cacheKey] = outcome.result
                        }
                        client.rotator.recordSuccess(model)
                        return outcome.result
                    }
                }
            } catch (e: HttpException) {
                client.rotator.recordFailure(model, "HTTP", e.code())
                Timber.w("[AI_SCRAPE] SiliconFlowAI parseFilename http=%d model=%s", e.code(), model)
                // 402 is not in this path's fatal set, so it leads to another attempt.
                if (e.code() == 401 || e.code() == 403 || e.code() == 400) {
                    return null
                }
                if (e.code() == 429) {
                    // 429：退避后再试下一次
                    var backoffMs = (attempt * 2 + 1) * 200L
                    if (backoffMs > 1000L) {
                        backoffMs = 1000L
                    }
                    // The delay runs inside the catch, so after a 429 on the third attempt it
                    // still waits before the loop ends and null is returned.
                    delay(backoffMs)
                }
            } catch (e: CancellationException) {
                SmartModelRotator.recordCancellation(client.rotator, model, e)
                throw e
            } catch (e: Exception) {
                client.rotator.recordFailure(model, e.javaClass.simpleName, null)
                Timber.w(
                    e,
                    "[AI_SCRAPE] SiliconFlowAI parseFilename exception=%s model=%s",
                    e.javaClass.simpleName,
                    model,
                )
            }
        }
        return null
    }
}
