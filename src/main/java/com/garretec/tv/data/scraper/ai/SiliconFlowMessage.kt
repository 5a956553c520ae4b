/*
 * One chat turn; requests built here use role "system" or "user".
 */
package com.garretec.tv.data.scraper.ai

data class SiliconFlowMessage(
    val role: String,
    val content: String
)
