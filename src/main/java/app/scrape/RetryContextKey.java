/*
 * Key type; the RetryContext.KEY instance looks up RetryContext in a coroutine context.
 */
package app.scrape;

public final class RetryContextKey implements kotlin.coroutines.CoroutineContext.Key {}
