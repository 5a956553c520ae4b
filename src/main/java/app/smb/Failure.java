/*
 * Match outcome carrying a reason code plus a human-readable message, compared and hashed on both
 * fields.
 */
package app.smb;

import uj.l_2;

public final class Failure extends MatchResult {
    public final String message;
    public final String reasonCode;

    public Failure(String reasonCode, String message) {
        l_2.f("message", message);
        this.reasonCode = reasonCode;
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Failure)) {
            return false;
        }
        Failure failure = (Failure) obj;
        return l_2.a(this.reasonCode, failure.reasonCode) && l_2.a(this.message, failure.message);
    }

    public final int hashCode() {
        // Standard 31-based combination: reasonCode "a" (97) and message "b" (98) give 31 * 97 +
        // 98 = 3105.
        return this.message.hashCode() + (this.reasonCode.hashCode() * 31);
    }

    public final String toString() {
        return new StringBuilder("Failed(reasonCode=").append(this.reasonCode).append(", message=").append(this.message).append(")").toString();
    }
}
