/*
 * Coroutine context element found under KEY; its volatile flag lets RetryPolicy record a transient
 * failure that other threads see.
 */
package app.scrape;

public final class RetryContext extends kotlin.coroutines.AbstractCoroutineContextElement {
    public static final RetryContextKey KEY = new RetryContextKey();
    public volatile boolean transientFailed;

    public RetryContext() {
        super(KEY);
    }
}
