/*
 * Marker for a denied permission that records whether the request may be shown again. Equality,
 * hash and text depend only on that flag.
 */
package app.metadata.marker;

/**
 * @property canRequest Whether the system permission dialog may be shown again.
 */
public final class RecognitionPermissionDenied implements MetadataMarker {

	public final boolean canRequest;

	public RecognitionPermissionDenied(boolean canRequest) {
		super();
		this.canRequest = canRequest;
	}

	@Override
	public final boolean equals(Object obj) {
		// Null or another type falls through to false. The same instance is equal without its
		// field being compared.
		if (this != obj) {
			if (obj instanceof RecognitionPermissionDenied) {
				final RecognitionPermissionDenied local = (RecognitionPermissionDenied) obj;
				if (this.canRequest == local.canRequest) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return Boolean.hashCode(this.canRequest);
	}

	@Override
	public final String toString() {
		return "PermissionDenied(canRequest=" + this.canRequest + ")";
	}
}
