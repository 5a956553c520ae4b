/*
 * Value object for a failed speech recognition that carries the recognizer's integer error code.
 * Two instances are equal exactly when their codes match, and the hash is the code's own hash.
 */
package app.metadata.marker;

import app.compose.pipeline.Strings;

/**
 * Speech recognition failed.
 * @property errorCode the [SpeechRecognizer] error code identifying the failure.
 */
public final class RecognitionError implements MetadataMarker {

    public final int errorCode;

    public RecognitionError(int errorCode) {
        super();
        this.errorCode = errorCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecognitionError)) {
            return false;
        }

        RecognitionError local = (RecognitionError) obj;
        return this.errorCode == local.errorCode;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.errorCode);
    }

    @Override
    public final String toString() {
        // Formatting of the code between the given prefix and suffix is delegated to Strings.wrap.
        return Strings.wrap(this.errorCode, "Error(code=", ")");
    }
}
