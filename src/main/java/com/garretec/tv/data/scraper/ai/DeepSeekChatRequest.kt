/*
 * Body sent to chat/completions, made of a model name and the conversation messages.
 */
package com.garretec.tv.data.scraper.ai

internal data class DeepSeekChatRequest(
    val model: String,
    val messages: List<DeepSeekMessage>,
)
