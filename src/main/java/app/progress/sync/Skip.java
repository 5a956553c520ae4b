/*
 * Wraps a MediaRowKind as a CloseUtils subtype, with equality, hashing and text driven by that one
 * value.
 */
package app.progress.sync;

import net.CloseUtils;

public final class Skip extends CloseUtils {
    public final MediaRowKind reason;

    public Skip(MediaRowKind reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Skip)) {
            return false;
        }
        Skip that = (Skip) other;
        // Reasons are compared with ==, so two instances are equal only when they hold the same
        // MediaRowKind instance.
        return (this.reason == that.reason);
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return "Skip(reason=" + this.reason + ")";
    }
}
