/*
 * AuthResult variant that carries a single AuthError and is compared, hashed and printed through
 * that error alone.
 */
package app.emby;


import kotlin.jvm.internal.Intrinsics;

public final class FailedResult extends AuthResult {
    public final AuthError error;

    /**
     * Stores the error exactly as passed.
     */
    public FailedResult(AuthError appUtils) {
        this.error = appUtils;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FailedResult)) {
            return false;
        }
        FailedResult failedResult = (FailedResult)object;
        if (!Intrinsics.areEqual(this.error, failedResult.error)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the error's own hash, so two failures with equal errors hash alike, in line
        // with equals.
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Failed(error=" + this.error + ")";
    }
}
