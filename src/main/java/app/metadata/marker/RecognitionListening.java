/*
 * Immutable listening marker whose only state is whether speech has begun. Equality, hash and the
 * Listening(hasSpeech=…) text all derive from that one flag.
 */
package app.metadata.marker;

/**
 * The recognizer is listening.
 * @property hasSpeech whether the user has started speaking.
 */
public final class RecognitionListening implements MetadataMarker {

	public final boolean hasSpeech;

	public RecognitionListening(boolean hasSpeech) {
		super();
		this.hasSpeech = hasSpeech;
	}

	@Override
	public final boolean equals(Object obj) {
		// The same instance returns true at once. Otherwise only another RecognitionListening with
		// the same flag is equal.
		if (this != obj) {
			if (obj instanceof RecognitionListening) {
				final RecognitionListening local = (RecognitionListening) obj;
				if (this.hasSpeech == local.hasSpeech) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return Boolean.hashCode(this.hasSpeech);
	}

	@Override
	public final String toString() {
		return "Listening(hasSpeech=" + this.hasSpeech + ")";
	}
}
