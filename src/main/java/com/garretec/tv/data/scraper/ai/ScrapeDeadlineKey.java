package com.garretec.tv.data.scraper.ai;

/** Coroutine context key for ScrapeDeadlineElement. */
public final class ScrapeDeadlineKey implements fj.j_2.b_2 {}
