/*
 * Error variant of the episode panel state that carries a message. Two ErrorState values are equal
 * when their messages are equal, and toString renders the value as Error(message=...).
 */
package app.player2;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends app.state.EpisodePanelState {
    public final String message;

    public ErrorState(String message) {
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, ((ErrorState) obj).message)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        return "Error(message=" + this.message + ")";
    }
}
