package com.garretec.tv.data.scraper.ai

/** One chat message of a Hunyuan chat-completions request or reply: a role and its text. */
internal data class HunyuanMessage(
    val role: String,
    val content: String,
)
