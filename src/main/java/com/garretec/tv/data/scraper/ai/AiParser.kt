/*
 * Suspend contract parsing a filename into an optional AIParseResult, through a primary or
 * fallback call.
 */
package com.garretec.tv.data.scraper.ai

interface AiParser {
    suspend fun parseFilename(filename: String): AIParseResult?

    suspend fun parseFilenameFallback(filename: String): AIParseResult?
}
