/*
 * One reply option, whose message carries the model's text in content.
 */
package com.garretec.tv.data.scraper.ai

data class SiliconFlowChoice(
    val message: SiliconFlowMessage
)
