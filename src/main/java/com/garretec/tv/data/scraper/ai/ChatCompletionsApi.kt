package com.garretec.tv.data.scraper.ai

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The path is relative to the Retrofit base URL; a non-2xx reply throws HttpException.
 */
internal interface ChatCompletionsApi {
    /** Send chat completion request to Zhipu AI */
    @POST("chat/completions")
    suspend fun createChatCompletion(@Body request: ZhipuChatRequest): ZhipuChatResponse
}
