package com.garretec.tv.data.scraper.ai

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Internal to the module, shared with FilenameParseCoroutine. The response fields are nullable so that Gson tolerates absent
 * values.
 */
internal interface HunyuanChatApi {
    @POST("chat/completions")
    suspend fun chatCompletion(@Body request: HunyuanChatRequest): HunyuanChatResponse
}

internal data class HunyuanChatResponse(
    val id: String?,
    val choices: List<HunyuanChoice>,
    val created: Long?,
    val model: String?,
    val usage: HunyuanUsage?
)

internal data class HunyuanChoice(
    val index: Int?,
    val message: HunyuanMessage,
    val finish_reason: String?
)

internal data class HunyuanUsage(
    val prompt_tokens: Int?,
    val completion_tokens: Int?,
    val total_tokens: Int?
)
