/*
 * Immutable listening marker. hasSpeech is false when SpeechResultListener reports readiness and
 * true once speech begins. equals and hashCode compare only that flag, so instances with equal
 * values are equal.
 */
package app.speech;

public final class ListeningState implements Marker {
    public final boolean hasSpeech;

    public ListeningState(boolean z) {
        this.hasSpeech = z;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListeningState)) {
            return false;
        }
        return this.hasSpeech == ((ListeningState) obj).hasSpeech;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Boolean.hashCode(this.hasSpeech);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Listening(hasSpeech=" + this.hasSpeech + ")";
    }
}
