/*
 * Extraction outcome carrying only a message. A null message makes checkNotNullParameter throw
 * NullPointerException, and the message alone drives equality, hash and printing.
 */
package app.smb;

import androidx.work.impl.background.systemjob.c_2;
import kotlin.jvm.internal.Intrinsics;
public final class SizeExceeded extends ExtractionResult {
    public final String message;

    public SizeExceeded(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SizeExceeded)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((SizeExceeded) obj).message);
    }

    public final int hashCode() {
        // Equals the message's own String hash, so two results with the same text hash alike.
        return this.message.hashCode();
    }

    public final String toString() {
        return new StringBuilder("SizeExceeded(message=").append(this.message).append(")").toString();
    }
}
