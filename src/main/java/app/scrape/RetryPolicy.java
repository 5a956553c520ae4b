package app.scrape;

import java.io.IOException;

import retrofit2.HttpException;

public abstract class RetryPolicy {
    /** Marks the coroutine's retry context when the error is a network, auth, timeout, rate-limit or server failure. */
    public static final void markTransientFailure(Exception exception, kotlin.coroutines.Continuation continuation) {
        if (!(exception instanceof IOException)) {
            if (!(exception instanceof HttpException)) {
                return;
            }
            int code = ((HttpException) exception).code();
            // Only IOException and HTTP 401, 403, 408, 429 or any code of 500 and above count as
            // transient. For example, 404 returns here without marking.
            if (code != 401 && code != 403 && code != 408 && code != 429 && code < 500) {
                return;
            }
        }
        // With no RetryContext in the coroutine context, the failure is not recorded.
        RetryContext retryContext = (RetryContext) continuation.getContext().get(RetryContext.KEY);
        if (retryContext != null) {
            retryContext.transientFailed = true;
        }
    }
}
