/*
 * Extraction outcome carrying only a message text and used as a value: equality, the hash and the
 * text all come from the message.
 */
package app.subtitle;

import kotlin.jvm.internal.Intrinsics;

public final class SizeExceeded extends ExtractionOutcome {
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String message;
    
    public SizeExceeded(@org.jetbrains.annotations.NotNull()
    java.lang.String message) {
        // Throws on a null message, so hashCode below never sees null.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }
    
    @java.lang.Override()
    public final boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SizeExceeded)) {
            return false;
        }
        SizeExceeded other = (SizeExceeded) o;
        if (!Intrinsics.areEqual(message, other.message)) {
            return false;
        }
        return true;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        // Returns the message hash directly; for example, message "a" hashes to 97.
        return message.hashCode();
    }
    
    @java.lang.Override()
    public final java.lang.String toString() {
        return "SizeExceeded(message=" + message + ")";
    }
}
