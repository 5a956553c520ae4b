/*
 * Search result carrying only an error message; equality and hashing follow that one string.
 */
package app.subtitle;

import kotlin.jvm.internal.Intrinsics;
public final class MessageError extends SearchResult {
    public final String message;

    public MessageError(String message) {
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageError)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((MessageError) obj).message);
    }

    public final int hashCode() {
        // Dereferences message, so hashing needs it non-null even though the constructor accepts
        // null.
        return this.message.hashCode();
    }

    public final String toString() {
        return "Error(message=" + this.message + ")";
    }
}
