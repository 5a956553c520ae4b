package com.garretec.tv.data.scraper.ai;

/**
 * Coroutine context element that carries a scrape deadline and its status flags.
 */
public final class ScrapeDeadlineElement extends fj.a_2 {
    public static final ScrapeDeadlineKey KEY  = new ScrapeDeadlineKey();

    /**
     * Volatile, so writes from one thread are seen by coroutines resumed on another.
     * deadlineMillis stays null until a deadline is applied.
     */
    public volatile Long deadlineMillis;
    public volatile boolean deadlineSet;
    public volatile boolean aborted;

    public ScrapeDeadlineElement(fj.j_2.b_2 key) { super(key); }
}
