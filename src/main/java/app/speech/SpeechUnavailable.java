package app.speech;

/**
 * Recognition can't run: the device has no recognizer, or the language is not supported or not available.
 */
public final class SpeechUnavailable implements Marker {
    public static final SpeechUnavailable INSTANCE = new SpeechUnavailable();

    private SpeechUnavailable() {
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Unavailable";
    }
}
