/*
 * Request body; Gson writes field names as-is, so enable_thinking stays snake_case.
 */
package com.garretec.tv.data.scraper.ai

data class SiliconFlowChatRequest(
    val model: String,
    val messages: List<SiliconFlowMessage>,
    val enable_thinking: Boolean = false
)
