/*
 * Parsed reply from chat/completions, where each choice carries one generated message.
 */
package com.garretec.tv.data.scraper.ai

internal data class DeepSeekChatResponse(
    val choices: List<DeepSeekChoice>,
)
