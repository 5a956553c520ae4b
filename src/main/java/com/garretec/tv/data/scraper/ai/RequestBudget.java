/*
 * A coroutine context element holding an optional deadline in milliseconds plus cancelled and
 * throttled flags; the fields are volatile so other threads see changes.
 */
package com.garretec.tv.data.scraper.ai;

public final class RequestBudget extends kotlin.coroutines.AbstractCoroutineContextElement {
    public static final RequestBudgetKey KEY = new RequestBudgetKey();
    public volatile Long deadlineMs;
    public volatile boolean cancelled;
    public volatile boolean throttled;

    public RequestBudget(kotlin.coroutines.CoroutineContext.Key key) {
        super(key);
    }
}
