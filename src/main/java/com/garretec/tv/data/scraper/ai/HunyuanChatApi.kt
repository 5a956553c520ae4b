package com.garretec.tv.data.scraper.ai

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * These are file-private types. The response fields are nullable so that Gson tolerates absent
 * values.
 */
private interface HunyuanChatApi {
    @POST("chat/completions")
    suspend fun chatCompletion(@Body request: HunyuanChatRequest): HunyuanChatResponse
}

private data class HunyuanChatRequest(
    val model: String,
    val messages: List<HunyuanMessage>
)

private data class HunyuanChatResponse(
    val id: String?,
    val choices: List<HunyuanChoice>,
    val created: Long?,
    val model: String?,
    val usage: HunyuanUsage?
)

private data class HunyuanChoice(
    val index: Int?,
    val message: HunyuanMessage,
    val finish_reason: String?
)
