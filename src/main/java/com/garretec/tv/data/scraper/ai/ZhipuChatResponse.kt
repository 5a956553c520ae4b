/*
 * Parsed chat reply, where each entry in choices wraps one ZhipuMessage.
 */
package com.garretec.tv.data.scraper.ai

internal data class ZhipuChatResponse(
    val choices: List<ZhipuChoice>,
)
