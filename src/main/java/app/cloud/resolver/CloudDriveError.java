/*
 * IOException carrying a typed error code, an int code, a message and an optional setup guide.
 * Unlike most exceptions it defines value equality over these four fields, so two separately
 * thrown errors with the same data compare equal.
 */
package app.cloud.resolver;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class CloudDriveError extends IOException {
    public final int code;
    public final ErrorCode errorType;
    public final String message;
    public final SetupGuide setupGuide;

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloudDriveError)) {
            return false;
        }
        CloudDriveError cloudDriveError = (CloudDriveError) obj;
        if (this.errorType != cloudDriveError.errorType || this.code != cloudDriveError.code || !Intrinsics.areEqual(this.message, cloudDriveError.message) || !Intrinsics.areEqual(this.setupGuide, cloudDriveError.setupGuide)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash combines errorType, code, message and setupGuide in that order, with a null
        // guide counting as 0.
        int iHashCode = this.errorType.hashCode() * 31;
        int iCombine = ((iHashCode + this.code) * 31 + this.message.hashCode()) * 31;
        SetupGuide setupGuide = this.setupGuide;
        return iCombine + (setupGuide == null ? 0 : setupGuide.hashCode());
    }

    @Override
    public final String toString() {
        return "CloudDriveError(errorType=" + this.errorType + ", code=" + this.code + ", message=" + this.message + ", setupGuide=" + this.setupGuide + ")";
    }

    /**
     * Shorthand for an error that has no setup guide.
     */
    public CloudDriveError(ErrorCode errorCode, int i, String str) {
        this(errorCode, i, str, null);
    }

    public CloudDriveError(ErrorCode errorCode, int i, String str, SetupGuide setupGuide) {
        // super must run first, so a null message reaches IOException before the null check below
        // throws.
        super(str);
        Intrinsics.checkNotNullParameter(str, "message");
        this.errorType = errorCode;
        this.code = i;
        this.message = str;
        this.setupGuide = setupGuide;
    }
}
