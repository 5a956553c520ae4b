/*
 * Error outcome holding a message; equality and hashCode depend only on the message, and toString
 * labels it Error rather than with the class name.
 */
package settings.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends RecognitionStopped {

    public final String message;

    public ErrorState(String message) {
        super();
        // Stored without any call on it, unlike the fileName in UploadSuccessState.
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorState)) {
            return false;
        }

        ErrorState errorState = (ErrorState) other;

        if (!Intrinsics.areEqual(this.message, errorState.message)) {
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

        String message = this.message;
        return "Error(message=" + message + ")";
    }
}
