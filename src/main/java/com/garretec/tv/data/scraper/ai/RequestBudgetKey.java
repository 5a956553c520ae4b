/*
 * Empty key type; RequestBudget.KEY holds one instance for context lookups.
 */
package com.garretec.tv.data.scraper.ai;

public final class RequestBudgetKey implements kotlin.coroutines.CoroutineContext.Key {
}
