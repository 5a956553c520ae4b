/*
 * Thinking option for a ZhipuChatRequest, where a default instance sets type to enabled.
 */
package com.garretec.tv.data.scraper.ai

internal data class ZhipuThinking(
    val type: String = "enabled",
)
