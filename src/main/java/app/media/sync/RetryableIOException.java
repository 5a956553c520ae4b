/*
 * IOException that records whether the failure may be retried.
 */
package app.media.sync;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class RetryableIOException extends IOException {
    public final boolean retryable;

    public RetryableIOException(boolean alwaysRetryable, int code, String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
        // True if the code is in the auth-failure set or the caller forces it. With
        // alwaysRetryable false and an unlisted code the result is false.
        this.retryable = BaiduTokenRefresher.Companion.getAuthFailureCodes().contains(code) || alwaysRetryable;
    }
}
