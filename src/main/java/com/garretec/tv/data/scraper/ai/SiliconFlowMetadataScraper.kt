/*
 * Turns messy video filenames into AIParseResult metadata by asking SiliconFlow chat models to
 * answer with JSON. parseFilename strips the extension and episode markers, sends the system
 * prompt and the name to the primary model through primaryApi, and parses the reply with
 * extractJson and Gson. parseFilenameFallback first looks in responseCache, then sends the
 * unstripped name to the fallback model through fallbackApi in parseWithModel, and caches only
 * non-null results. responseCache access and the day-rollover check share one lock. Network, HTTP
 * and Gson failures are not caught in this class.
 */
package com.garretec.tv.data.scraper.ai

import androidx.media3.exoplayer.hls.e_2
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.HttpClient
import response.checkAiResponse
import app.settings.AiCredentialStore
import timber.log.Timber
import java.time.LocalDate
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Pattern

class SiliconFlowMetadataScraper(
    private val client: HttpClient,
    private val environment: AiCredentialStore
) : AiParser {
    /**
     * Supplies the model ids: the primary one for parseFilename, and the fallback one for
     * parseWithModel and the cache key.
     */
    private val provider = SmartModelRotator(SmartModelRotator.GLM_AND_QWEN, "siliconflow")
    private val baseUrl = "https://api.siliconflow.cn/v1/"
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    private val rateLimiter: () -> Boolean = { true }
    private val timeoutMs = 60_000L
    @JvmField val gson = Gson()
    /**
     * Holds successful fallback results, keyed by the sanitized fallback model id plus the
     * filename hash, and touched only under lock.
     */
    private val responseCache = e_2<String, AIParseResult>(16, 0.75f, true, 3)
    private val lock = Any()
    /**
     * Matches the first episode marker and everything after it, with an optional space, dot or
     * dash before it: SxxEyy, E or EP plus digits not preceded by a letter (any case), or digits
     * followed by 集, 期, 话 or 回, optionally preceded by 第. In "Show.S01E02.1080p" the match is
     * ".S01E02.1080p".
     */
    private val episodePattern = Pattern.compile(
        "(?i)[\\s.-]?([S]\\d{1,2}[E]\\d{1,3}|(?<![a-z])[E][P]?\\d{1,3}|第?\\d{1,3}[集期话回])[\\s.-]?.*$"
    )
    private val dailyCallCount = AtomicInteger(0)
    private var lastResetDate: LocalDate = LocalDate.now()
    /**
     * Passed with the model id to checkAiResponse when fallback replies are checked.
     */
    private val parseRotator = SmartModelRotator(SmartModelRotator.QWEN_AND_DEEPSEEK, "siliconflow")

    /**
     * Asks for bare JSON with title_zh, title_en, year, isTvShow and confidence, after dropping
     * site prefixes and release noise, splitting Chinese and English titles and picking a year
     * from 1900 to 2030; the examples show the expected output.
     */
    private val systemPrompt = """
你是一个顶级的媒体库刮削器 (Media Scraper)。你的任务是从极其混乱的视频文件名中，提取出纯净的，可用于数据库检索的元数据。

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
Output: {"title_zh": "长安的荔枝", "title_en": "Longan", "year": 2025, "isTvShow": true, "confidence": 1.0}
""".trimIndent()

    override suspend fun parseFilename(filename: String): AIParseResult? = withContext(ioDispatcher) {
        resetDailyCountIfNewDay()
        // Incremented after the rollover check, so the first call of a new day leaves the count at
        // 1.
        dailyCallCount.incrementAndGet()

        // The user turn gets the stripped name: "Show.S01E02.1080p.mkv" is sent as "Filename:
        // Show".
        val request = SiliconFlowChatRequest(
            model = provider.getPrimaryModel(),
            messages = listOf(
                SiliconFlowMessage(role = "system", content = systemPrompt),
                SiliconFlowMessage(role = "user", content = "Filename: ${stripEpisodeInfo(filename)}")
            )
        )
        // Only the first choice is used; with no choices or null content the result is null and
        // nothing is parsed. Malformed JSON makes Gson throw.
        val content = primaryApi.chatCompletion(request).choices.firstOrNull()?.message?.content
        content?.let { gson.fromJson(extractJson(it), AIParseResult::class.java) }
    }

    override suspend fun parseFilenameFallback(filename: String): AIParseResult? = withContext(ioDispatcher) {
        // Characters other than letters, digits, dots and dashes become underscores, and the id is
        // capped at 50 chars: "org/model:v1" becomes "org_model_v1".
        val resId = provider.getFallbackModel()
            .replace("[^a-zA-Z0-9.-]".toRegex(), "_").take(50)
        val cacheKey = "sf_${resId}_${filename.hashCode()}"

        // A cache hit returns right away, without a rate-limit check or a request; the lock is
        // released before any network call.
        synchronized(lock) {
            responseCache.get(cacheKey)?.let {
                return@withContext it
            }
        }

        if (!rateLimiter()) {
            Timber.w("[AI_SCRAPE] Fallback SiliconFlow rate limit exceeded")
            return@withContext null
        }

        // Tries the fallback model. A non-null result is cached and returned. A null result is not
        // cached, so the same filename is requested again on a later call.
        for (modelId in listOf(provider.getFallbackModel())) {
            val result = parseWithModel(filename, modelId)
            if (result != null) {
                synchronized(lock) {
                    responseCache.put(cacheKey, result)
                }
                return@withContext result
            }
        }
        null
    }

    /**
     * Both services are created on first use from the same client, credentials and base URL, and
     * differ only in useVpn.
     */
    private val primaryApi by lazy { SiliconFlowServiceFactory.create(client, environment, baseUrl, useVpn = true) }
    private val fallbackApi by lazy { SiliconFlowServiceFactory.create(client, environment, baseUrl, useVpn = false) }

    // Drops the extension and any trailing episode marker; keeps the base name if nothing would remain.
    private fun stripEpisodeInfo(filename: String): String {
        // Text after the last dot is dropped even if it is not an extension ("Arrival.2016"
        // becomes "Arrival"); a name with no dot is kept whole.
        val baseName = filename.substringBeforeLast(".")
        val stripped = episodePattern.matcher(baseName).replaceAll("").trim()
        // When the marker is the whole name, as in "S01E01.mkv", nothing remains, so "S01E01" is
        // returned rather than an empty string.
        if (stripped.isBlank()) {
            return baseName
        }
        return stripped
    }

    private suspend fun parseWithModel(
        filename: String,
        model: String
    ): AIParseResult? {
        // Unlike parseFilename, this sends the raw filename with its extension and episode
        // markers.
        val userContent = "Filename: $filename"

        val request = SiliconFlowChatRequest(
            model = model,
            messages = listOf(
                SiliconFlowMessage(role = "system", content = systemPrompt),
                SiliconFlowMessage(role = "user", content = userContent)
            ),
            enable_thinking = false
        )
        // The timing covers only the network call.
        val start = System.currentTimeMillis()
        val response = fallbackApi.chatCompletion(request)
        Timber.d("[AI_SCRAPE] parseWithModel model=%s enableThinking=%s durationMs=%d", model, false, System.currentTimeMillis() - start)

        // The lambda parses only extracted text that contains title_zh; any other text gives null.
        val outcome = checkAiResponse(parseRotator, model, "[AI_SCRAPE] parseWithModel", response.choices.isNotEmpty(), response.choices.firstOrNull()?.message?.content) { content ->
                extractJson(content).takeIf { it.contains("title_zh") }?.let { gson.fromJson(it, AIParseResult::class.java) }
            }

        // Any outcome other than RecognizedResult becomes null.
        return (outcome as? RecognizedResult)?.result
    }

    private fun resetDailyCountIfNewDay() {
        val today = LocalDate.now()
        // `today` is read before the lock; the compare and the update of lastResetDate then happen
        // together under it.
        synchronized(lock) {
            if (today != lastResetDate) {
                dailyCallCount.set(0)
                lastResetDate = today
                Timber.d("[AI_SCRAPE] Daily call count reset, new date: $today")
            }
        }
    }

    // Masks long digit runs (phone and ID numbers) and caps the length.
    private fun sanitizeForLog(text: String): String {
        Pattern.compile("[\\d]{11,}").matcher(text).replaceAll("[PHONE]").let { redacted ->
            return Pattern.compile("[\\d]{15,18}").matcher(redacted).replaceAll("[ID]").take(500)
        }
    }

    // Removes Markdown code fences and keeps the outermost JSON object.
    fun extractJson(text: String): String {
        // Fences go first, so "```json {"year":2016} ```" reduces to {"year":2016}.
        var cleaned = Pattern.compile("```json\\s*", Pattern.DOTALL)
            .matcher(text).replaceAll("")
        cleaned = Pattern.compile("\\s*```", Pattern.DOTALL)
            .matcher(cleaned).replaceAll("")
        cleaned = cleaned.trim()

        val firstBrace = cleaned.indexOf('{')
        val lastBrace = cleaned.lastIndexOf('}')
        // If either brace is missing, or the last '}' comes before the first '{', the trimmed,
        // fence-free text is returned as is.
        if (firstBrace != -1 && lastBrace != -1 && firstBrace < lastBrace) {
            cleaned = cleaned.substring(firstBrace, lastBrace + 1)
        }
        return cleaned
    }
}
