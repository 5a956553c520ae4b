/*
 * One chat turn with a role and text, used in requests and replies.
 */
package com.garretec.tv.data.scraper.ai

internal data class DeepSeekMessage(
    val role: String,
    val content: String,
)
