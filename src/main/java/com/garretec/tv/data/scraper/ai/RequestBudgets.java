package com.garretec.tv.data.scraper.ai;

public abstract class RequestBudgets {
    /** Marks the current request as throttled and keeps the earliest known deadline. */
    public static final void recordDeadline(Long l, kotlin.coroutines.Continuation continuation) {
        RequestBudget requestBudget = (RequestBudget) continuation.getContext().get(RequestBudget.KEY);
        if (requestBudget != null) {
            // The lock makes read, min and write one step; volatile alone would let concurrent
            // callers lose an earlier deadline.
            synchronized (requestBudget) {
                requestBudget.throttled = true;
                // A null deadline still sets throttled but leaves deadlineMs unchanged.
                if (l != null) {
                    Long current = requestBudget.deadlineMs;
                    if (current != null) {
                        // E.g. current 5000, new 8000: deadlineMs stays 5000.
                        l = Long.valueOf(Math.min(current.longValue(), l.longValue()));
                    }
                    requestBudget.deadlineMs = l;
                }
            }
        }
    }

    public static final void markCancelled(kotlin.coroutines.Continuation continuation) {
        RequestBudget requestBudget = (RequestBudget) continuation.getContext().get(RequestBudget.KEY);
        if (requestBudget != null) {
            requestBudget.cancelled = true;
        }
    }
}
