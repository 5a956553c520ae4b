package com.garretec.tv.data.scraper.ai;

public final class RequestBudget extends gj.a_2 {
    public static final RequestBudgetKey KEY = new RequestBudgetKey();
    /**
     * Null means no deadline reported yet; recordDeadline updates it under the instance lock.
     */
    public volatile Long deadlineMs;
    public volatile boolean cancelled;
    public volatile boolean throttled;

    public RequestBudget(gj.j_2.b_2 key) {
        super(key);
    }
}
