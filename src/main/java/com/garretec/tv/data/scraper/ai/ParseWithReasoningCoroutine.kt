package com.garretec.tv.data.scraper.ai

import timber.log.Timber
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import util.MathUtils

/**
 * Reasoning variant of the file name parse, sent with thinking enabled.
 */
internal suspend fun ZhipuService.parseWithReasoning(fileName: String): AIParseResult? {
    val hasBuildKey = keyProvider.buildKey().isNotBlank()
    val hasPrefKey = !settings.apiKey().isNullOrBlank()
    // A blank build key falls through to the stored preference, so the build key always wins when
    // it has text.
    val key = keyProvider.buildKey().takeUnless { it.isBlank() } ?: settings.apiKey()
    if (key.isNullOrBlank()) {
        Timber.d("[ZhipuAI-Reasoning] API Key not configured buildKey=%s prefKey=%s", hasBuildKey, hasPrefKey)
        return null
    }

    // A usable key now exists, so a provider disabled earlier gets reset; the check below still
    // defers if it stays disabled.
    if (!provider.enabled) {
        Timber.w("[ZhipuAI-Reasoning] Service was disabled, resetting with valid API Key")
        provider.reset()
    }

    // Keyed by the cleaned title, so names that clean alike share one cached result; the prefix
    // keeps these entries apart from unprefixed keys in the same map.
    val cacheKey = "reasoning:" + cleanTitle(fileName)
    // Cache hits return before the cooldown check, so a cooling model still serves earlier
    // results.
    synchronized(lock) {
        limiter[cacheKey]?.let {
            Timber.d("[ZhipuAI-Reasoning] Cache hit for '$fileName'")
            return it
        }
    }

    // Use configured reasoning model, fallback to default model
    val model = settings.prefs.getString("pref_zhipu_reasoning_model", null)?.trim()?.takeUnless { it.isBlank() }
        ?: "glm-4-flash-250414"
    val now = System.currentTimeMillis()

    // While cooling, no request is sent; the deadline is recorded so callers know when a retry can
    // succeed.
    if (!provider.enabled || provider.getCooldownUntil(model) > now) {
        // In cooldown or disabled: defer
        val cooldownUntil = provider.getCooldownUntil(model)
        Timber.w("[ZhipuAI-Reasoning] model=%s in cooldown for %dms, deferred: %s", model, cooldownUntil - System.currentTimeMillis(), fileName)
        RequestBudgets.recordDeadline(cooldownUntil)
        return null
    }

    // Read again only to log whether the default model was used.
    val configuredModel = settings.prefs.getString("pref_zhipu_reasoning_model", null)?.trim()?.takeUnless { it.isBlank() }
    Timber.d("[ZhipuAI-Reasoning] Using model: %s (configured=%s) for: %s", model, model == configuredModel, fileName)

    val request = ZhipuChatRequest(
        model = model,
        messages = listOf(
            ZhipuMessage(role = "system", content = "\u4f60\u662f\u4e00\u4e2a\u9876\u7ea7\u7684\u5a92\u4f53\u5e93\u522e\u524a\u5668 (Media Scraper)\u3002\u4f60\u7684\u4efb\u52a1\u662f\u4ece\u6781\u5176\u6df7\u4e71\u7684\u89c6\u9891\u6587\u4ef6\u540d\u4e2d\uff0c\u63d0\u53d6\u51fa\u7eaf\u51c0\u7684\uff0c\u53ef\u7528\u4e8e\u6570\u636e\u5e93\u68c0\u7d22\u7684\u5143\u6570\u636e\u3002\n\n### \u5904\u7406\u903b\u8f91 (\u7b97\u6cd5\u601d\u7ef4):\n1. **\u8bc6\u522b\u7ad9\u70b9\u524d\u7f00**: \u68c0\u67e5\u6587\u4ef6\u540d\u5f00\u5934\u3002\u5982\u679c\u662f\u5e38\u89c1\u7684\u53d1\u5e03\u7ec4\u3001\u7f51\u7ad9\u540d\uff0c\u76f4\u63a5\u4e22\u5f03\u3002\n2. **\u5b9a\u4f4d\u6838\u5fc3\u6807\u9898**: \u6807\u9898\u901a\u5e38\u4f4d\u4e8e\u6587\u4ef6\u540d\u6700\u524d\u65b9\uff0c\u6216\u8005\u5728\u7b2c\u4e00\u7ec4\u5e74\u4efd (\u5982 2024) \u4e4b\u524d\u3002\n3. **\u8bed\u8a00\u5206\u79bb**: \n   - title_zh: \u5fc5\u987b\u53ea\u5305\u542b\u4e2d\u6587\u5b57\u7b26\u3001\u4e2d\u6587\u6807\u70b9\u3002\n   - title_en: \u5fc5\u987b\u53ea\u5305\u542b\u82f1\u6587\u5b57\u7b26\uff0c\u6570\u5b57\u3001\u82f1\u6587\u6807\u70b9\u3002\n   - \u82e5\u67d0\u5b57\u6bb5\u7f3a\u5931\uff0c\u52a1\u5fc5\u8fd4\u56de null \u800c\u4e0d\u662f\u6df7\u5408\u5185\u5bb9\u3002\n4. **\u5e74\u4efd\u6821\u9a8c**: \u5bfb\u627e 1900-2030 \u4e4b\u95f4\u7684 4 \u4f4d\u6570\u5b57\u3002\u5982\u679c\u6709\u4e24\u4e2a\uff0c\u7b2c\u4e00\u4e2a\u901a\u5e38\u662f\u7535\u5f71\u672c\u8eab\u5e74\u4efd\u3002\n5. **\u7c7b\u578b\u5224\u65ad**: \u542b\u6709 S01, E01, P01, \u7b2cX\u5b63, \u7b2cX\u96c6 \u7b49\u5173\u952e\u8bcd\u7684\u4e3a isTvShow: true\u3002\n\n### \u4e25\u683c\u8fc7\u6ee4\u89c4\u5219 (\u566a\u97f3\u6d88\u9664):\n- \u5f7b\u5e95\u5254\u9664\uff1a\u5206\u8fa8\u7387 (4K, 1080p)\u3001\u7f16\u7801 (H265, x264)\u3001\u97f3\u8f68 (DTS, AC3)\u3001\u5b57\u5e55\u4fe1\u606f (\u53cc\u8bed, \u7279\u6548, \u5b57\u5e55\u7ec4\u540d)\u3001\u5236\u4f5c\u6807\u51c6 (Criterion, IMAX)\u3002\n- \u5f7b\u5e95\u5254\u9664\uff1a\u6240\u6709\u7f51\u5740\u3001\u57df\u540d (www.*, .com, .net)\u3002\n\n### \u8f93\u51fa\u683c\u5f0f:\n\u5fc5\u987b\u8fd4\u56de\u7eaf JSON\uff0c\u7981\u6b62\u5305\u542b\u4efb\u4f55 Markdown \u4ee3\u7801\u5757\u6807\u7b7e\u6216\u89e3\u91ca\u6587\u5b57\u3002\n{\n  \"title_zh\": \"\u4e2d\u6587\u540d\",\n  \"title_en\": \"English Name\",\n  \"year\": 2024,\n  \"isTvShow\": false,\n  \"confidence\": 0.9\n}\n\n### \u9488\u5bf9\u6027\u793a\u4f8b (Few-Shot):\nInput: \"\u8ffd\u7535\u5bfb\u5e55...\u964d\u4e34.Arrival.2016\"\nOutput: {\"title_zh\": \"\u964d\u4e34\", \"title_en\": \"Arrival\", \"year\": 2016, \"isTvShow\": false, \"confidence\": 1.0}\n\nInput: \"\u8ffd\u7535\u5bfb\u5e55...\u5bc2\u9759\u4e4b\u57302.A.Quiet.Place.Part.II.2020\"\nOutput: {\"title_zh\": \"\u5bc2\u9759\u4e4b\u57302\", \"title_en\": \"A Quiet Place Part II\", \"year\": 2020, \"isTvShow\": false, \"confidence\": 0.95}\n\nInput: \"\u3010\u9ad8\u6e05\u5267\u96c6\u7f51\u3011\u957f\u5b89\u7684\u8354\u679d.Longan.2025.S01E01.1080p\"\nOutput: {\"title_zh\": \"\u957f\u5b89\u7684\u8354\u679d\", \"title_en\": \"Longan\", \"year\": 2025, \"isTvShow\": true, \"confidence\": 1.0}"),
            ZhipuMessage(role = "user", content = "Filename: $fileName")
        ),
        thinking = ZhipuThinking(type = "enabled")
    )

    return try {
        val startTime = System.currentTimeMillis()
        val response = api.value.createChatCompletion(request)
        val durationMs = System.currentTimeMillis() - startTime
        Timber.d("[ZhipuAI-Reasoning] parseWithReasoning model=%s durationMs=%d", model, durationMs)

        val hasChoices = response.choices.isNotEmpty()
        val content = response.choices.firstOrNull()?.message?.content
        when (val outcome = MathUtils.resolveOutcome(provider, model, "[ZhipuAI-Reasoning]", hasChoices, content, RecognitionResponseMapper.reasoning())) {
            is RecognizedResult -> {
                // Only recognized results are cached and counted as success; unrecognized or other
                // outcomes are retried on the next call.
                synchronized(lock) { limiter[cacheKey] = outcome.result }
                provider.recordSuccess(model)
                outcome.result
            }
            is UnrecognizedResult -> {
                Timber.d("[ZhipuAI-Reasoning] Unrecognized (no title) model=%s file='%s'", model, fileName)
                null
            }
            else -> null
        }
    } catch (e: CancellationException) {
        SmartModelRotator.handleCancellation(provider, model, e)
        throw e
    } catch (e: HttpException) {
        // Non-2xx replies reach here; the status code is passed on with the error.
        provider.reportError(model, "HTTP", e.code())
        Timber.w("[ZhipuAI-Reasoning] HTTP error code=%d model=%s", e.code(), model)
        null
    } catch (e: Exception) {
        // Any other failure is reported by its class name and yields null instead of throwing.
        provider.reportError(model, e.javaClass.simpleName, null)
        Timber.e(e, "[ZhipuAI-Reasoning] Exception model=%s", model)
        null
    }
}
