/*
 * Retrofit service that posts a chat request to chat/completions under the client's base URL.
 */
package com.garretec.tv.data.scraper.ai

import retrofit2.http.Body
import retrofit2.http.POST

internal interface DeepSeekApi {
    @POST("chat/completions")
    suspend fun createChatCompletion(
        @Body request: DeepSeekChatRequest,
    ): DeepSeekChatResponse
}
