/*
 * Value object pairing a list of keys with a time in milliseconds, compared and hashed on both
 * fields.
 */
package app.media.sync;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class KeyCooldown {
    public final List keys;
    public final long untilMs;

    public KeyCooldown(long untilMs, List keys) {
        this.keys = keys;
        this.untilMs = untilMs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyCooldown)) {
            return false;
        }
        KeyCooldown keyCooldown = (KeyCooldown) obj;
        return Intrinsics.areEqual(this.keys, keyCooldown.keys) && this.untilMs == keyCooldown.untilMs;
    }

    /**
     * Computes keys.hashCode() * 31 + Long.hashCode(untilMs), so keys must not be null. Equal
     * lists with equal times always hash alike.
     */
    public final int hashCode() {
        return Long.hashCode(this.untilMs) + (this.keys.hashCode() * 31);
    }

    public final String toString() {
        return "KeyCooldown(keys=" + this.keys + ", untilMs=" + this.untilMs + ")";
    }
}
