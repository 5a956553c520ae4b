/*
 * Carries the error text for an invalid outcome. The constructor rejects a null error through
 * Intrinsics.checkNotNullParameter, which is why hashCode can call error.hashCode() without a null
 * check. Equality compares only that text, and toString renders Invalid(error=...).
 */
package app.smb;

import androidx.work.impl.background.systemjob.c_2;

import app.di2.AppUtils;

import kotlin.jvm.internal.Intrinsics;
public final class InvalidResult extends AppUtils {
    public final String error;

    public InvalidResult(String error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvalidResult)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, ((InvalidResult) obj).error);
    }

    public final int hashCode() {
        return this.error.hashCode();
    }

    public final String toString() {
        return new StringBuilder("Invalid(error=").append(this.error).append(")").toString();
    }
}
