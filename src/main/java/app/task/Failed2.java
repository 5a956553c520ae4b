package app.task;

/**
 * Equality and hashCode depend only on message, so two failures with the same text compare equal.
 */
public final class Failed2 extends LoadResult {
    public final String message;

    public Failed2(String message) {
        super();
        jvm.Checks.checkParameter("message", message);
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Failed2)) {
            return false;
        }
        if (!jvm.Checks.areEqual(this.message, ((Failed2) other).message)) {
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
        return textutil.StringJoin.surround("Failed(message=", this.message, ")");
    }
}
