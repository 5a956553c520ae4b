/*
 * Immutable marker for a permission denial, with value equality on canRequest.
 * SpeechResultListener creates it with true for a permissions error, and SpeechStartAction with
 * false once a request was already made and none will be repeated.
 */
package app.speech;

public final class PermissionDeniedState implements Marker {
    public final boolean canRequest;

    public PermissionDeniedState(boolean z) {
        this.canRequest = z;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PermissionDeniedState)) {
            return false;
        }
        return this.canRequest == ((PermissionDeniedState) obj).canRequest;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Boolean.hashCode(this.canRequest);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "PermissionDenied(canRequest=" + this.canRequest + ")";
    }
}
