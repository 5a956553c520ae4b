/*
 * Validation outcome for a check that did not pass. It holds a reason code and a message, and
 * equality covers both.
 */
package app.subtitle;

import kotlin.jvm.internal.Intrinsics;

public final class FailedValidation extends ValidationOutcome {
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String reasonCode;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String message;
    
    public FailedValidation(@org.jetbrains.annotations.NotNull()
    java.lang.String reasonCode, @org.jetbrains.annotations.NotNull()
    java.lang.String message) {
        // Only message is checked and throws on null; reasonCode is assigned as given.
        Intrinsics.checkNotNullParameter(message, "message");
        this.reasonCode = reasonCode;
        this.message = message;
    }
    
    @java.lang.Override()
    public final boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FailedValidation)) {
            return false;
        }
        FailedValidation other = (FailedValidation) o;
        if (!Intrinsics.areEqual(reasonCode, other.reasonCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(message, other.message)) {
            return false;
        }
        return true;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        // This uses the same fold as Failed, so a FailedValidation and a Failed with equal strings
        // hash alike. equals still tells them apart by type.
        int result = reasonCode.hashCode() * 31;
        return message.hashCode() + result;
    }
    
    @java.lang.Override()
    public final java.lang.String toString() {
        // The text begins with Failed(, which is the same output a Failed with equal fields
        // produces.
        return "Failed(reasonCode=" + reasonCode + ", message=" + message + ")";
    }
}
