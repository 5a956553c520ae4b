/*
 * Exposes the retry rule for Pan123 errors as a shared one-argument function object that refers to
 * Labels.isRetryablePan123Error.
 */
package cloud.norriren;

import app.subtitle.ApiException;
import kotlin.jvm.functions.Function1;
import jvm.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RetryableErrorCheck extends FunctionReferenceImpl implements Function1 {
    /**
     * Single shared instance; the constructor arguments give arity 1 and the referenced method's
     * owner, name and signature.
     */
    public static final RetryableErrorCheck RETRYABLE_ERROR_CHECK = new RetryableErrorCheck(1, Labels.class, "isRetryablePan123Error", "isRetryablePan123Error(Ljava/lang/Throwable;)Z", 1);

    // Any throwable that is not an ApiException counts as retryable; ApiExceptions only for error types 9 to 14
    @Override
    public final Object invoke(Object o) {
        Throwable e = (Throwable) o;
        // A null argument throws here before any check is made.
        Intrinsics.checkNotNullParameter(e, "p0");
        boolean isApiException = e instanceof ApiException;
        boolean retryable = true;
        if (isApiException) {
            // The rule depends on enum ordinals, so reordering the error type constants changes
            // which errors are retried. For example, ordinal 3 gives false and ordinal 12 gives
            // true.
            switch (((ApiException) e).errorType.ordinal()) {
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                    break;
                default:
                    retryable = false;
                    break;
            }
        }
        return retryable;
    }

    public RetryableErrorCheck(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
