/*
 * Success outcome for an upload that carries the file name; equality and hashCode depend only on
 * fileName, and toString labels it UploadSuccess rather than with the class name.
 */
package settings.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class UploadSuccessState extends RecognitionStopped {

    public final String fileName;

    public UploadSuccessState(String fileName) {
        super();
        // fileName goes through Intrinsics.checkNotNullParameter before it is stored, unlike the message in ErrorState.
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        this.fileName = fileName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UploadSuccessState)) {
            return false;
        }

        UploadSuccessState uploadSuccessState = (UploadSuccessState) other;

        if (!Intrinsics.areEqual(this.fileName, uploadSuccessState.fileName)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {

        return this.fileName.hashCode();
    }

    @Override
    public final String toString() {

        String fileName = this.fileName;
        return "UploadSuccess(fileName=" + fileName + ")";
    }
}
