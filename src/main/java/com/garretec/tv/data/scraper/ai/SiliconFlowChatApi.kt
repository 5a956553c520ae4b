/*
 * Retrofit endpoint that POSTs a SiliconFlowChatRequest to chat/completions under the base URL.
 */
package com.garretec.tv.data.scraper.ai

import retrofit2.http.Body
import retrofit2.http.POST

interface SiliconFlowChatApi {
    @POST("chat/completions")
    suspend fun chatCompletion(@Body request: SiliconFlowChatRequest): SiliconFlowChatResponse
}
