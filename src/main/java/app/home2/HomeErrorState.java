/*
 * Failure HomeUiState carrying a non-null message; two instances are equal when their messages are
 * equal, and toString renders as Error(msg=...).
 */
package app.home2;

import kotlin.jvm.internal.Intrinsics;

public final class HomeErrorState extends HomeUiState {
    public final String message;

    public HomeErrorState(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.message = msg;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof HomeErrorState)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.message, ((HomeErrorState) other).message)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash depends only on message, which matches equals.
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(msg=" + this.message + ")";
    }
}
