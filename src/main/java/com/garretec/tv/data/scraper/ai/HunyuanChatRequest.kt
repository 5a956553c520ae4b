/*
 * Immutable request body pairing a model identifier with an ordered list of chat messages.
 */
package com.garretec.tv.data.scraper.ai

internal data class HunyuanChatRequest(
    val model: String,
    val messages: List<HunyuanMessage>,
)
