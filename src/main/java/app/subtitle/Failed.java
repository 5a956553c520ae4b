/*
 * Failed result state that carries a reason code and a message. Equality, the hash and toString
 * all use both strings.
 */
package app.subtitle;

import kotlin.jvm.internal.Intrinsics;

public final class Failed extends ResultState {
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String reasonCode;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String message;
    
    public Failed(@org.jetbrains.annotations.NotNull()
    java.lang.String reasonCode, @org.jetbrains.annotations.NotNull()
    java.lang.String message) {
        // Only message goes through the null check, which throws on null; reasonCode is stored
        // unchecked.
        Intrinsics.checkNotNullParameter(message, "message");
        this.reasonCode = reasonCode;
        this.message = message;
    }
    
    @java.lang.Override()
    public final boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Failed)) {
            return false;
        }
        Failed other = (Failed) o;
        // Intrinsics.areEqual is null-safe equality, so a null on both sides counts as equal.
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
        // The hash is reasonCode.hashCode()*31 + message.hashCode(). For "a" and "b" that is 97*31
        // + 98 = 3105.
        int result = reasonCode.hashCode() * 31;
        return message.hashCode() + result;
    }
    
    @java.lang.Override()
    public final java.lang.String toString() {
        return "Failed(reasonCode=" + reasonCode + ", message=" + message + ")";
    }
}
