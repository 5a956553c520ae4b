/*
 * Records throttling and cancellation on the request budget carried in the calling coroutine's
 * context; a coroutine that runs without a budget is left untouched by both calls.
 */
package com.garretec.tv.data.scraper.ai

import kotlin.coroutines.coroutineContext

object RequestBudgets {
    /** Marks the current request as throttled and keeps the earliest known deadline. */
    @JvmStatic
    suspend fun recordDeadline(l: Long?) {
        val requestBudget = coroutineContext[RequestBudget.KEY] as RequestBudget?
        if (requestBudget != null) {
            synchronized(requestBudget) {
                requestBudget.throttled = true
                if (l != null) {
                    val current = requestBudget.deadlineMs
                    // Keeps the earlier deadline: a stored 5000 with a new 8000 stays 5000, while
                    // a new 3000 replaces it.
                    requestBudget.deadlineMs = if (current != null) Math.min(current, l) else l
                }
            }
        }
    }

    @JvmStatic
    suspend fun markCancelled() {
        val requestBudget = coroutineContext[RequestBudget.KEY] as RequestBudget?
        if (requestBudget != null) {
            requestBudget.cancelled = true
        }
    }
}
