/*
 * Holds one load request as a required source string paired with an optional ParcelFileDescriptor,
 * with value equality, hashing and a readable string form built from both fields.
 */
package app.module2;

import android.os.ParcelFileDescriptor;
import kotlin.jvm.internal.Intrinsics;

public final class PendingLoad {
    public final ParcelFileDescriptor fd;

    public final String source;

    public PendingLoad(String source, ParcelFileDescriptor fd) {
        super();
        this.source = source;
        this.fd = fd;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingLoad)) {
            return false;
        }

        // Intrinsics.areEqual treats two nulls as equal, so two loads with the same source and no
        // descriptor compare equal.
        PendingLoad file = (PendingLoad) other;
        if (!Intrinsics.areEqual(this.source, file.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fd, file.fd)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The source is dereferenced without a null check, so it must never be null; a null fd
        // contributes 0.
        int result = this.source.hashCode() * 31;
        ParcelFileDescriptor parcelFileDescriptor = this.fd;
        return result + (parcelFileDescriptor == null ? 0 : parcelFileDescriptor.hashCode());
    }

    @Override
    public final String toString() {
        return "PendingLoad(source=" + this.source + ", fd=" + this.fd + ")";
    }
}
