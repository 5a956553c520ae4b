/*
 * Extracts media metadata (Chinese and English title, year, TV flag, confidence) from video
 * filenames by asking SiliconFlow's chat completion API. parseFilename hands off to
 * runSiliconFlow, while parseFilenameFallback runs parseWithReasoning. parseWithReasoning masks
 * and caps the name, enforces a per-day call cap and checks a cache keyed by the cleaned title. It
 * then tries models picked by the modelConfig rotator one at a time through requestMetadata, whose
 * reply passes through checkAiResponse and extractJsonObject before Gson maps it to AIParseResult.
 * The call counter, its date and the cache are instance state shared by every call, and cache
 * reads and writes happen under lock.
 */
package com.garretec.tv.data.scraper.ai

import com.google.gson.Gson
import java.time.LocalDate
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import response.checkAiResponse
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.settings.AiCredentialStore
import okhttp3.OkHttpClient

class SiliconFlowScraper(
    private val context: OkHttpClient,
    internal val settings: AiCredentialStore,
) : AiParser {
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    internal val provider = SmartModelRotator(SmartModelRotator.GLM_AND_QWEN, "siliconflow")
    private val baseUrl = "https://api.siliconflow.cn/v1/"

    private val clock: () -> Long = { System.currentTimeMillis() }
    private val gson = Gson()

    /**
     * The third argument true puts the map in access order, so even a get moves the entry to the
     * end and changes the map's structure; that is why reads, not just writes, happen inside
     * synchronized(lock).
     */
    private val lruCache = LinkedHashMap<String, AIParseResult?>(16, 0.75f, true)
    /**
     * Monitor held around every read and write of lruCache in parseWithReasoning.
     */
    internal val lock = Any()

    /**
     * Case-insensitive, and removes from an optional separator through the end of the name. The
     * marker is one of: S plus 1–2 digits, E, 1–3 digits; E or EP plus 1–3 digits not preceded by
     * a letter; or 1–3 digits, optionally preceded by one listed character and followed by
     * another. For example "Show.S01E02.1080p" becomes "Show".
     */
    private val episodePattern =
        Pattern.compile(
            "(?i)[\\s.-]?([S]\\d{1,2}[E]\\d{1,3}|(?<![a-z])[E][P]?\\d{1,3}|\\u7b2c?\\d{1,3}[\\u96c6\\u671f\\u8bdd\\u56de])[\\s.-]?.*$",
        )

    private val callCount = AtomicInteger(0)
    /**
     * Day that callCount belongs to; resetDailyCallCount replaces it and zeroes the counter once
     * the date changes.
     */
    private var callDate = LocalDate.now()
    /**
     * Rotator that parseWithReasoning asks for each model to try and that records per-model
     * success, errors and cancellation; requestMetadata also passes it to checkAiResponse.
     */
    private val modelConfig =
        SmartModelRotator(
            SmartModelRotator.QWEN_AND_DEEPSEEK,
            "siliconflow",
        )
    private val service: SiliconFlowApi by lazy {
        // The build-time key wins unless blank, then the stored key trimmed, else an empty string.
        // Because the property is lazy, the key is read once on first access and later key changes
        // are not seen by this instance.
        val key = (keyProvider.invoke() as String).ifBlank { settings.getSiliconFlowApiKey()?.trim().orEmpty() }
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(context.newBuilder().addInterceptor(SiliconFlowAuthInterceptor(key)).build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(SiliconFlowApi::class.java)
    }

    // Drops the extension and everything from the episode marker on
    internal fun cleanTitle(raw: String): String {
        // substringBeforeLast falls back to raw when there is no dot, and it drops only the last
        // dot segment. "Show.S01E01.mkv" gives "Show.S01E01", but "A.Quiet.Place" gives "A.Quiet".
        val baseName = raw.substringBeforeLast(".", raw)
        val title = episodePattern.matcher(baseName).replaceAll("")
        // If the marker covers the whole base name, for example "S01E01.mkv" giving "", the base
        // name "S01E01" is returned rather than an empty title.
        return title.trim().ifBlank { baseName }
    }

    private suspend fun requestMetadata(
        filename: String,
        modelName: String,
    ): AIParseResult? {
        return try {
            val request =
                SiliconFlowChatRequest(
                    model = modelName,
                    messages =
                        listOf(
                            SiliconFlowMessage(
                                role = "system",
                                content =
                                    """你是一个顶级的媒体库刮削器 (Media Scraper)。你的任务是从极其混乱的视频文件名中，提取出纯净的，可用于数据库检索的元数据。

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
Output: {"title_zh": "长安的荔枝", "title_en": "Longan", "year": 2025, "isTvShow": true, "confidence": 1.0}""",
                            ),
                            SiliconFlowMessage(
                                role = "user",
                                content = "Filename: $filename",
                            ),
                        ),
                    enable_thinking = false,
                )
            val startTime = System.currentTimeMillis()

            // HttpException for non-2xx replies escapes this call and is logged and rethrown by
            // the first catch below, so the caller can act on the status code.
            val response = service.createChatCompletion(request)
            val duration = System.currentTimeMillis() - startTime
            Timber.i(
                "[AI_SCRAPE] parseWithModel model=%s enableThinking=%s durationMs=%d",
                modelName,
                false,
                duration,
            )

            // Only the first choice is read. checkAiResponse also gets whether any choice exists
            // and a parser lambda. Anything other than a RecognizedResult makes the safe cast give
            // null, so this method returns null.
            val content =
                response.choices
                    .firstOrNull()
                    ?.message
                    ?.content
            (
                checkAiResponse(
                    modelConfig,
                    modelName,
                    "[AI_SCRAPE] parseWithModel",
                    response.choices.isNotEmpty(),
                    content,
                    { json -> gson.fromJson(extractJsonObject(json), AIParseResult::class.java) },
                ) as? com.garretec.tv.data.scraper.ai.RecognizedResult
            )?.result
        } catch (e: HttpException) {
            Timber.w("[AI_SCRAPE] HTTP error ${e.code()} for model: $modelName")
            throw e
        } catch (e: CancellationException) {
            // Must come before the generic Exception catch: CancellationException is an Exception
            // subclass and would otherwise be swallowed into null, breaking coroutine
            // cancellation.
            throw e
        } catch (e: Exception) {
            Timber.e(e, "[AI_SCRAPE] Exception for model: $modelName")
            // Any other failure, such as a Gson parse error reaching this point, becomes null so
            // the caller treats it like an empty answer.
            null
        }
    }
    private fun resetDailyCallCount() {
        val now = LocalDate.now()
        // Lazy reset at call time: the first call on a new day zeroes the counter before the limit
        // is checked.
        if (now != callDate) {
            callCount.set(0)
            callDate = now
            Timber.i("[AI_SCRAPE] Daily call count reset, new date: $now")
        }
    }

    /**
     * Masks long digit runs before the name leaves the device, so "Movie.13800138000.mkv" becomes
     * "Movie.[PHONE].mkv". The result is then capped at 500 characters.
     */
    private fun sanitizeInput(filename: String): String =
        filename
            .replace(Regex("[\\d]{11,}"), "[PHONE]")
            .replace(Regex("[\\d]{15,18}"), "[ID]")
            .take(500)

    private fun extractJsonObject(text: String): String {
        // 1. Remove markdown code fences
        val cleanText =
            text
                .replace(Regex("```json\\s*", RegexOption.IGNORE_CASE), "")
                .replace(Regex("\\s*```", RegexOption.IGNORE_CASE), "")
                .trim()

        // 2. Finds the first opening brace and last closing brace
        val start = cleanText.indexOf('{')
        val end = cleanText.lastIndexOf('}')

        // Keeps only the span from the first '{' to the last '}'. "Sure: {\"year\":2020} done"
        // gives {"year":2020}. With no brace pair in order, the cleaned text is returned whole and
        // left for Gson to reject.
        return if (start != -1 && end != -1 && start < end) {
            cleanText.substring(start, end + 1)
        } else {
            cleanText
        }
    }

    /** The primary path is FilenameParseCoroutine's runSiliconFlow, as for Zhipu and Hunyuan. */
    override suspend fun parseFilename(filename: String): AIParseResult? =
        withContext(ioDispatcher) {
            runSiliconFlow(filename)
        }

    /** The fallback tries the reasoning models (the QWEN_AND_DEEPSEEK rotation) in turn. */
    override suspend fun parseFilenameFallback(filename: String): AIParseResult? =
        withContext(ioDispatcher) {
            parseWithReasoning(filename)
        }

    /** The build-time key (DefaultProviders kind 18); runSiliconFlow prefers it to the stored one. */
    internal val keyProvider: Function0<Any?> = app.settings.DefaultProviders(18)

    internal val dailyCallCount: AtomicInteger
        get() = callCount

    internal val responseCache: LinkedHashMap<String, AIParseResult?>
        get() = lruCache

    internal fun resetDailyCountIfNewDay() = resetDailyCallCount()

    internal fun redactSensitive(text: String): String = sanitizeInput(text)

    internal fun parseResponse(json: String): AIParseResult? =
        gson.fromJson(extractJsonObject(json), AIParseResult::class.java)

    /**
     * The chat API with the key in its Authorization header (SiliconFlowAuthInterceptor) and a
     * fixed 30 s timeout; built on first use and throws when no key is set.
     */
    private val primaryApi: SiliconFlowChatApi by lazy {
        val key = (keyProvider.invoke() as String).ifBlank { settings.getSiliconFlowApiKey()?.trim().orEmpty() }
        // Throws IllegalArgumentException. A Kotlin lazy whose initializer throws is not cached,
        // so the next access tries again and picks up a key stored meanwhile.
        require(key.isNotBlank()) { "SiliconFlow API key not configured" }
        val client = context.newBuilder()
            .addInterceptor(SiliconFlowAuthInterceptor(key))
            .readTimeout(30L, java.util.concurrent.TimeUnit.SECONDS)
            .build()
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(SiliconFlowChatApi::class.java)
    }

    /**
     * First call builds the client and can throw if no key is set.
     */
    internal fun getPrimaryApi(): SiliconFlowChatApi = primaryApi

    /**
     * SiliconFlow Reasoning Scraper
     * Tries the reasoning models one after another to extract metadata from a filename.
     *
     * Features:
     * 1. Result cache (keys carry a "reasoning:" prefix)
     * 2. Rate limiting (max 2000 calls/day)
     * 3. Per-model success/failure bookkeeping with cooldowns
     */

    /**
     * Parse filename using the reasoning models in turn.
     * Returns the first result with a non-blank title, or null.
     */
    suspend fun parseWithReasoning(fileName: String): AIParseResult? {
        // Input sanitization
        if (fileName.length > 500) {
            // Over-long names are rejected outright, before any counting or masking.
            Timber.w("[REASONING] Filename too long: ${fileName.length}")
            return null
        }

        resetDailyCallCount()

        // Rate limit check
        if (callCount.get() >= 2000) {
            Timber.w("[REASONING] Daily limit reached: 2000")
            // The limit path records a null deadline, whereas the all-in-cooldown path below
            // records the rotator's earliest cooldown end.
            RequestBudgets.recordDeadline(null)
            return null
        }

        val sanitized = sanitizeInput(fileName)

        // Cache check (keys carry a reasoning: prefix)
        val cacheKey = "reasoning:${cleanTitle(sanitized)}"
        synchronized(lock) {
            // The return inside the inline synchronized block exits parseWithReasoning and
            // releases the lock.
            lruCache[cacheKey]?.let {
                Timber.d("[REASONING] Cache HIT for: ${sanitized.take(30)}")
                return it
            }
        }

        Timber.d("[REASONING] Cache MISS for: ${sanitized.take(30)}")
        Timber.i("[REASONING] Daily count: ${callCount.get()}/2000")

        val orderedModels = modelConfig.models
        val traceStartTime = System.currentTimeMillis()
        Timber.i("[REASONING][Trace] parseWithReasoning start file=${sanitized.take(50)} models=${orderedModels.joinToString(",")}")

        // One attempt per listed model; the model to try is picked by the rotator
        for (model in orderedModels) {
            val pickedModel = modelConfig.selectModel()
            if (pickedModel == null) {
                Timber.w("[REASONING] All reasoning models in cooldown")
                RequestBudgets.recordDeadline(modelConfig.earliestCooldownEnd())
                break
            }

            try {
                // Counted before the request, so failed and empty attempts use up the daily budget
                // too; one filename can cost as many calls as there are models.
                callCount.incrementAndGet()
                val startTime = System.currentTimeMillis()
                Timber.i("[REASONING][Trace] model start file=${sanitized.take(50)} model=$pickedModel thinking=false")
                Timber.i("[REASONING] Trying model: $pickedModel for filename: ${sanitized.take(50)}")

                val result = requestMetadata(sanitized, pickedModel)

                val duration = System.currentTimeMillis() - startTime
                // A result without a non-blank title is not cached and the next attempt follows.
                if (result != null && !result.title.isNullOrBlank()) {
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
                modelConfig.reportError(pickedModel, "HTTP", e.code())
                // HTTP错误 → 追踪链路告警
                Timber.w("[REASONING][Diagnosis] file=${sanitized.take(50)} model=$pickedModel stage=model status=http_${e.code()} localBlock=none")
                Timber.e(e, "[REASONING] HTTP error ${e.code()} for model: $pickedModel")
                // These three statuses end the whole search at once; any other HTTP status moves
                // on to the next attempt.
                if (e.code() == 401 || e.code() == 403 || e.code() == 400) {
                    return null
                }
                continue
            } catch (e: CancellationException) {
                // Record cancellation and re-throw to maintain structured concurrency
                modelConfig.handleCancellation(pickedModel, e)
                // Rethrown after the rotator is told, so cancellation still reaches the calling
                // coroutine.
                throw e
            } catch (e: Exception) {
                modelConfig.reportError(pickedModel, e.javaClass.simpleName, null)
                // 其他异常 → 追踪链路告警
                Timber.w("[REASONING][Diagnosis] file=${sanitized.take(50)} model=$pickedModel stage=model status=${e.javaClass.simpleName} localBlock=none")
                Timber.e(e, "[REASONING] Model $pickedModel failed")
                continue
            }
        }

        // Reached when every attempt failed or came back empty, or when the rotator had no model
        // left.
        val totalElapsed = System.currentTimeMillis() - traceStartTime
        Timber.w("[REASONING][Trace] parseWithReasoning failed file=${sanitized.take(50)} totalElapsed=${totalElapsed}ms")
        Timber.w("[REASONING] All reasoning models failed for: ${sanitized.take(50)}")
        return null
    }
}
