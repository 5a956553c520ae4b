/*
 * Reply body; only choices is read, and callers use just its first entry.
 */
package com.garretec.tv.data.scraper.ai

data class SiliconFlowChatResponse(
    val choices: List<SiliconFlowChoice>
)
