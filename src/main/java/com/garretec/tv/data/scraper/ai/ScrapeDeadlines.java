/*
 * Updates the ScrapeDeadlineElement found under KEY in the caller's coroutine context; when the
 * context has none, both methods do nothing.
 */
package com.garretec.tv.data.scraper.ai;

public abstract class ScrapeDeadlines {

    /**
     * Marks the current scrape context and keeps the earliest of the given deadlines.
     */
    public static void applyDeadline(Long deadline, hj.c_2 continuation) {
        ScrapeDeadlineElement element = (ScrapeDeadlineElement) continuation.getContext().h0(ScrapeDeadlineElement.KEY);
        if (element != null) {
            // The lock keeps the read, compare and write together, so two calls cannot lose the
            // earlier deadline. For example, a current 5000 and a new 3000 store 3000, while a
            // null deadline only sets deadlineSet.
            synchronized (element) {
                element.deadlineSet = true;
                if (deadline != null) {
                    Long current = element.deadlineMillis;
                    element.deadlineMillis = current != null ? Long.valueOf(Math.min(current.longValue(), deadline.longValue())) : deadline;
                }
            }
        }
    }

    /**
     * Flags the current scrape context as aborted.
     */
    public static void markAborted(hj.c_2 continuation) {
        ScrapeDeadlineElement element = (ScrapeDeadlineElement) continuation.getContext().h0(ScrapeDeadlineElement.KEY);
        if (element != null) {
            element.aborted = true;
        }
    }

}
