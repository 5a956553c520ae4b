/*
 * Wraps one ProgressSyncIdentity as a CloseUtils subtype with value semantics: two instances are
 * equal exactly when their identities are equal, and the hash is the identity's hash.
 */
package app.progress.sync;

import net.CloseUtils;
import kotlin.jvm.internal.Intrinsics;

public final class Ok extends CloseUtils {
    public final ProgressSyncIdentity identity;

    public Ok(ProgressSyncIdentity identity) {
        this.identity = identity;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ok)) {
            return false;
        }
        Ok that = (Ok) other;
        if (!Intrinsics.areEqual(this.identity, that.identity)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The constructor does not check identity, so an instance built with null throws
        // NullPointerException here.
        return this.identity.hashCode();
    }

    @Override
    public final String toString() {
        return "Ok(identity=" + this.identity + ")";
    }
}
