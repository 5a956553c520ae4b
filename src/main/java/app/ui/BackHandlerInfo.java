/*
 * Value object keyed by an owner and a composite key. Equality, hashing and the text form are all
 * built from both fields.
 */
package app.ui;

import app.events.RecognitionStopped;
import kotlin.jvm.internal.Intrinsics;

public final class BackHandlerInfo extends RecognitionStopped {

    public final Object owner;

    public final long compositeKey;

    public BackHandlerInfo(long compositeKey, Object owner) {
        this.owner = owner;
        this.compositeKey = compositeKey;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BackHandlerInfo)) {
            return false;
        }
        BackHandlerInfo backHandlerInfo = (BackHandlerInfo) other;
        // Owners are compared with areEqual, which accepts null on either side.
        return Intrinsics.areEqual(this.owner, backHandlerInfo.owner) && this.compositeKey == backHandlerInfo.compositeKey;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Example: owner hash 2 and key 5 give 2 * 31 + 5 = 67.
        return Long.hashCode(this.compositeKey) + (this.owner.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Example output: BackHandlerInfo(owner=X, compositeKey=5).
        return "BackHandlerInfo(owner=" + this.owner + ", compositeKey=" + this.compositeKey + ')';
    }
}
