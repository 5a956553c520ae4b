/*
 * One chat turn with a role and text, sent and received alike.
 */
package com.garretec.tv.data.scraper.ai

internal data class ZhipuMessage(
    val role: String,
    val content: String,
)
