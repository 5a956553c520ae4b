/*
 * Validation outcome holding a computed hash string with the file size and the elapsed ms. All
 * three fields define equality, the hash and the text.
 */
package app.subtitle;

import descriptors.Utils;
import kotlin.jvm.internal.Intrinsics;

public final class ValidatedHash extends ValidationOutcome {
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String hash;
    public final long fileSize;
    public final long durationMs;
    
    /**
     * Takes fileSize and durationMs first and hash last, unlike the field order used by equals and
     * toString.
     */
    public ValidatedHash(long fileSize, long durationMs, @org.jetbrains.annotations.NotNull()
    java.lang.String hash) {
        Intrinsics.checkNotNullParameter(hash, "hash");
        this.hash = hash;
        this.fileSize = fileSize;
        this.durationMs = durationMs;
    }
    
    @java.lang.Override()
    public final boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ValidatedHash)) {
            return false;
        }
        ValidatedHash other = (ValidatedHash) o;
        // Fields are compared in the order hash, fileSize, durationMs, and the first mismatch
        // returns false.
        if (!Intrinsics.areEqual(hash, other.hash)) {
            return false;
        }
        if (fileSize != other.fileSize) {
            return false;
        }
        return durationMs == other.durationMs;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        // Starts from hash.hashCode()*31, folds fileSize in through Utils.hashLong, then adds
        // Long.hashCode(durationMs).
        int result = Utils.hashLong(hash.hashCode() * 31, 31, fileSize);
        return Long.hashCode(durationMs) + result;
    }
    
    @java.lang.Override()
    public final java.lang.String toString() {
        // The text starts with the prefix Success( rather than the class name.
        return Utils.appendStringLong("Success(hash=", hash, ", fileSize=", fileSize).append(", durationMs=")
                .append(durationMs).append(")").toString();
    }
}
