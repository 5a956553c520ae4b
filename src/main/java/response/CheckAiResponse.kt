package response

import com.garretec.tv.data.scraper.ai.AIParseResult
import com.garretec.tv.data.scraper.ai.AnomalyResult
import com.garretec.tv.data.scraper.ai.ParseOutcome
import com.garretec.tv.data.scraper.ai.RecognizedResult
import com.garretec.tv.data.scraper.ai.SmartModelRotator
import com.garretec.tv.data.scraper.ai.UnrecognizedResult
import timber.log.Timber

/**
 * Judges one chat-completion reply of [model] before its success is recorded: a reply without
 * choices or text, or one [parser] cannot read, is booked on [rotator] as a failure of the model
 * (an empty response or a JSON error, each with its cooldown) and comes back as an anomaly, so the
 * caller tries again; a reply without any title is unrecognized; anything else is the result.
 */
fun checkAiResponse(
    rotator: SmartModelRotator,
    model: String,
    tag: String,
    hasChoices: Boolean,
    content: String?,
    parser: (String) -> AIParseResult?,
): ParseOutcome {
    if (!hasChoices || content.isNullOrBlank()) {
        Timber.w("%s empty response model=%s", tag, model)
        rotator.recordFailure(model, "empty", null, System.currentTimeMillis())
        return AnomalyResult("EMPTY_RESPONSE")
    }
    val result = try {
        parser(content)
    } catch (e: Exception) {
        Timber.w("%s unreadable response model=%s type=%s", tag, model, e.javaClass.simpleName)
        rotator.recordFailure(model, "json", null, System.currentTimeMillis())
        return AnomalyResult("JSON_PARSE_ERROR")
    }
    if (result == null || listOf(result.title, result.titleZh, result.titleEn).all { it.isNullOrBlank() }) {
        return UnrecognizedResult.INSTANCE
    }
    return RecognizedResult(result)
}
