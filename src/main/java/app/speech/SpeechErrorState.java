/*
 * Immutable marker holding the raw recognizer error code for errors that SpeechResultListener maps
 * to no specific state. Equality and hash use only the code, so identical errors compare equal.
 */
package app.speech;

public final class SpeechErrorState implements Marker {
    public final int code;

    public SpeechErrorState(int i) {
        this.code = i;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpeechErrorState)) {
            return false;
        }
        return this.code == ((SpeechErrorState) obj).code;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Integer.hashCode(this.code);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Error(code=" + this.code + ")";
    }
}
