/*
 * Singleton Function1, RETRYABLE, bound as a reference to AppUtils.isRetryablePan123Error, whose
 * invoke decides from a throwable's type whether it counts as retryable and returns a boxed
 * boolean.
 */
package app.util2;

import app.cloud.resolver.CloudDriveError;
import kotlin.jvm.internal.Intrinsics;

public final class RetryableErrorFilter extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public static final RetryableErrorFilter RETRYABLE = new RetryableErrorFilter(1, AppUtils.class, "isRetryablePan123Error", "isRetryablePan123Error(Ljava/lang/Throwable;)Z", 1);

    public RetryableErrorFilter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        Throwable error = (Throwable) p0;
        // A null argument throws before any check.
        Intrinsics.checkNotNullParameter(error, "p0");
        boolean retryable;
        // Drive errors are retryable only for error types 9..14; any other throwable is retried.
        if (error instanceof CloudDriveError) {
            // The decision rests on ordinal positions, so reordering the error type constants
            // changes which errors count as retryable.
            switch (((CloudDriveError) error).errorType.ordinal()) {
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                    retryable = true;
                    break;
                default:
                    retryable = false;
            }
        } else {
            retryable = true;
        }
        return (retryable);
    }
}
