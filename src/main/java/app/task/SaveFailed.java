/*
 * Failure outcome carrying a message, with equality, hashing and text form all based on that
 * message.
 */
package app.task;

public final class SaveFailed extends SaveOutcome {
    public final String message;

    public SaveFailed(String message) {
        super();
        // The not-null check at construction is what lets hashCode call message.hashCode without a
        // null guard.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SaveFailed)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.message, ((SaveFailed) other).message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Failed(message=" + this.message + ")";
    }
}
