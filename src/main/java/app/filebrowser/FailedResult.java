/*
 * A BrowseState that carries a failure message, with equality and hash based only on that message,
 * so two failures with the same text compare equal.
 */
package app.filebrowser;

import kotlin.jvm.internal.Intrinsics;

public final class FailedResult extends BrowseState {
    public final String message;

    public FailedResult(String str) {
        // A null message throws at construction, so equals, hashCode and toString can use the
        // field directly.
        Intrinsics.checkNotNullParameter(str, "message");
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedResult)) {
            return false;
        }
        FailedResult failedResult = (FailedResult) obj;
        return this.message.equals(failedResult.message);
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
