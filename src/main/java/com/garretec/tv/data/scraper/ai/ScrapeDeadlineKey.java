package com.garretec.tv.data.scraper.ai;

/** Coroutine context key for ScrapeDeadlineElement. */
public final class ScrapeDeadlineKey implements kotlin.coroutines.CoroutineContext.Key {}
