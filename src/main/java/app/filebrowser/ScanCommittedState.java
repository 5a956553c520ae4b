/*
 * Browse state for a committed scan, holding a non-null message and whether the scan was accepted.
 * equals, hashCode and toString all use both fields, so two instances with the same message and
 * flag compare equal and hash alike.
 */
package app.filebrowser;

import kotlin.jvm.internal.Intrinsics;

public final class ScanCommittedState extends BrowseState {
    public final String message;
    public final boolean scanAccepted;

    public ScanCommittedState(String message, boolean scanAccepted) {
        super();
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        this.scanAccepted = scanAccepted;
    }

    @Override
    public boolean equals(Object we) {
        if (this == we) {
            return true;
        }
        if (!(we instanceof ScanCommittedState)) {
            return false;
        }
        final ScanCommittedState committedState = (ScanCommittedState) we;
        return Intrinsics.areEqual(this.message, committedState.message) && this.scanAccepted == committedState.scanAccepted;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier mix: 31 * hash(message) + hash(scanAccepted), built from the same
        // two fields equals compares.
        return (this.message.hashCode() * 31) + Boolean.hashCode(this.scanAccepted);
    }

    @Override
    public String toString() {
        return "Committed(message=" + this.message + ", scanAccepted=" + this.scanAccepted + ')';
    }
}
