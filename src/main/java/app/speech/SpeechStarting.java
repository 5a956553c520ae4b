package app.speech;

/**
 * The microphone permission is being requested before listening starts.
 */
public final class SpeechStarting implements Marker {
    public static final SpeechStarting INSTANCE = new SpeechStarting();

    private SpeechStarting() {
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Starting";
    }
}
