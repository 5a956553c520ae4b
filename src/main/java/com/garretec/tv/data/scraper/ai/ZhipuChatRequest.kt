/*
 * Chat request body, where thinking stays null unless a ZhipuThinking is passed.
 */
package com.garretec.tv.data.scraper.ai

internal data class ZhipuChatRequest(
    val model: String,
    val messages: List<ZhipuMessage>,
    val thinking: ZhipuThinking? = null,
)
