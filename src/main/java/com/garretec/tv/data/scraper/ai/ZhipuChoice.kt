/*
 * One candidate answer in a ZhipuChatResponse, holding its message.
 */
package com.garretec.tv.data.scraper.ai

internal data class ZhipuChoice(
    val message: ZhipuMessage,
)
