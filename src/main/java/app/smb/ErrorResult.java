/*
 * Wraps an error message as a SearchOutcome value; equality, hashing and text all depend on that
 * one message.
 */
package app.smb;

import androidx.work.impl.background.systemjob.c_2;

import kotlin.jvm.internal.Intrinsics;
public final class ErrorResult extends SearchOutcome {
    public final String message;

    public ErrorResult(String message) {
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResult)) {
            return false;
        }
        // Intrinsics.areEqual treats two null messages as equal.
        return Intrinsics.areEqual(this.message, ((ErrorResult) obj).message);
    }

    public final int hashCode() {
        // The constructor does not check message, so hashing needs a non-null message.
        return this.message.hashCode();
    }

    public final String toString() {
        return new StringBuilder("Error(message=").append(this.message).append(")").toString();
    }
}
