/*
 * Committed is the ScanResult outcome that carries a message and a flag saying whether the scan
 * was accepted; two instances are equal when both values match, and toString prints both.
 */
package app.files;

import kotlin.jvm.internal.Intrinsics;

public final class Committed extends ScanResult {
    public final String message;
    public final boolean scanAccepted;

    public Committed(final String message, final boolean scanAccepted) {
        // A null message is rejected here, so equals and hashCode can use message without null
        // checks.
        Intrinsics.checkNotNullParameter(message, "message");
        super();
        this.message = message;
        this.scanAccepted = scanAccepted;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Committed)) {
            return false;
        }
        final Committed other = (Committed) o;
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        return this.scanAccepted == other.scanAccepted;
    }

    @Override
    public int hashCode() {
        // Example: message "a" (hash 97) with scanAccepted true gives 97*31 + 1231 = 4238.
        return this.message.hashCode() * 31 + Boolean.hashCode(this.scanAccepted);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Committed(message=");
        sb.append(this.message);
        sb.append(", scanAccepted=");
        sb.append(this.scanAccepted);
        sb.append(')');
        return sb.toString();
    }
}
