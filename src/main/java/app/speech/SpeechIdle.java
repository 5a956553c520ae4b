package app.speech;

/**
 * No recognition is running: the start state, and the state after results, a speech timeout or no match.
 */
public final class SpeechIdle implements Marker {
    public static final SpeechIdle INSTANCE = new SpeechIdle();

    private SpeechIdle() {
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Idle";
    }
}
