package com.garretec.tv.data.scraper.ai

/**
 * AI 解析结果的结构化表示。
 */
sealed interface ParseOutcome
