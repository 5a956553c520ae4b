/*
 * A SearchState carrying an error message. Two errors are equal when their messages are equal.
 */
package danmaku;

import kotlin.jvm.internal.Intrinsics;
public final class ErrorState extends SearchState {
    public final String message;

    public ErrorState(String message) {
        this.message = message;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false before message is read.
        return (obj instanceof ErrorState) && Intrinsics.areEqual(this.message, ((ErrorState) obj).message);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is the message's own hash, so equal messages hash alike.
        return this.message.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Error(message=" + this.message + ")";
    }
}
