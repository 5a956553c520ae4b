/*
 * An immutable value for a successful hash lookup, holding the hash string, the file size and a
 * duration in milliseconds. equals requires all three fields to match, and hashCode and toString
 * are built from the same three.
 */
package app.smb;

import kotlin.jvm.internal.Intrinsics;
import descriptors.Utils;

public final class SuccessResult extends HashLookupResult {
    public final String hash;
    public final long fileSize;
    public final long durationMs;

    /**
     * Parameter order differs from field order: the two longs come first and the hash comes last.
     * Only the hash is checked for null.
     */
    public SuccessResult(long fileSize, long durationMs, String hash) {
        Intrinsics.checkNotNullParameter(hash, "hash");
        this.hash = hash;
        this.fileSize = fileSize;
        this.durationMs = durationMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessResult)) {
            return false;
        }
        SuccessResult successResult = (SuccessResult) obj;
        if (!Intrinsics.areEqual(this.hash, successResult.hash)) {
            return false;
        }
        if (this.fileSize != successResult.fileSize) {
            return false;
        }
        if (this.durationMs != successResult.durationMs) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the hash, fileSize and durationMs with factor 31, covering exactly the fields that
        // equals compares.
        return Long.hashCode(this.durationMs) + Utils.hashLong(this.hash.hashCode() * 31, 31, this.fileSize);
    }

    @Override
    public final String toString() {
        StringBuilder builder = Utils.appendStringLong("Success(hash=", this.hash, ", fileSize=", this.fileSize);
        builder.append(", durationMs=");
        builder.append(this.durationMs);
        builder.append(")");
        return builder.toString();
    }
}
