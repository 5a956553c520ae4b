/*
 * Retrofit service whose suspend call POSTs a chat request as the body and returns the decoded
 * response.
 */
package com.garretec.tv.data.scraper.ai

import retrofit2.http.Body
import retrofit2.http.POST

interface SiliconFlowApi {
    /**
     * Relative path, so it resolves against the Retrofit base URL.
     */
    @POST("chat/completions")
    suspend fun createChatCompletion(
        @Body request: SiliconFlowChatRequest,
    ): SiliconFlowChatResponse
}
