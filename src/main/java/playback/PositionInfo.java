/*
 * Immutable snapshot of three long values, active, buffer and duration, compared and printed
 * through kotlin.time helpers. A shared ZERO instance is also provided.
 */
package playback;

import text.TextFormat;
import descriptors.Utils;

public final class PositionInfo {
    public final long active;
    public final long buffer;
    public static final PositionInfo ZERO;
    public final long duration;

    public PositionInfo(final long active, final long buffer, final long duration) {
        this.active = active;
        this.buffer = buffer;
        this.duration = duration;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PositionInfo)) {
            return false;
        }
        final PositionInfo positionInfo = (PositionInfo) o;
        // All three fields go through the same helper comparison rather than plain ==, and one
        // mismatch makes the objects unequal.
        return kotlin.time.c_2.g(this.active, positionInfo.active) && kotlin.time.c_2.g(this.buffer, positionInfo.buffer) && kotlin.time.c_2.g(this.duration, positionInfo.duration);
    }

    @Override
    public final int hashCode() {
        int n = kotlin.time.c_2.C;
        // The hash starts from active's hash times 31 and mixes in buffer through Utils.hashLong.
        // Duration's hash is then added without a further multiply.
        return Long.hashCode(this.duration) + Utils.hashLong(Long.hashCode(this.active) * 31, 31, this.buffer);
    }

    @Override
    public final String toString() {
        final String r = kotlin.time.c_2.r(this.active);
        final String r2 = kotlin.time.c_2.r(this.buffer);
        final String r3 = kotlin.time.c_2.r(this.duration);
        final StringBuilder join = TextFormat.join("PositionInfo(active=", r, ", buffer=", r2, ", duration=");
        return TextFormat.finish(join, r3, ")");
    }

    static {
        final int c = kotlin.time.c_2.C;
        // ZERO gives callers one shared instance with all three values set to 0.
        ZERO = new PositionInfo(0L, 0L, 0L);
    }
}
