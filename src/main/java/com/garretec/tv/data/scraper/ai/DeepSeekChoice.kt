/*
 * One candidate answer in a DeepSeekChatResponse, wrapping its message.
 */
package com.garretec.tv.data.scraper.ai

internal data class DeepSeekChoice(
    val message: DeepSeekMessage,
)
