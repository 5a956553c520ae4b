/*
 * An IOException carrying a retryable flag that is forced to true whenever the code is in
 * BaiduAuthClient.HTTP_AUTH_ERROR_CODES, and otherwise takes the given value.
 */
package app.remote;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class MediaIOException extends IOException {
    public final boolean retryable;

    public MediaIOException(boolean retryable, int code, String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
        this.retryable = BaiduAuthClient.HTTP_AUTH_ERROR_CODES.contains(code) ? true : retryable;
    }
}
