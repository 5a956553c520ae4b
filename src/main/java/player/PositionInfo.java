package player;

import input.BoolHashHelper;
import kotlin.time.c_2;
import text.StringBuilders;

/**
 * Immutable triple of active, buffer and duration values. ZERO, built in the static block, holds
 * 0L in all three.
 */
public final class PositionInfo {
    public static final PositionInfo ZERO;
    public final long active;
    public final long buffer;
    public final long duration;

    public PositionInfo(long active, long buffer, long duration) {
        this.active = active;
        this.buffer = buffer;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PositionInfo)) {
            return false;
        }
        PositionInfo that = (PositionInfo) other;
        // Fields are checked in the order active, buffer, duration, and the first mismatch returns
        // false.
        if (!c_2.h(this.active, that.active)) {
            return false;
        }
        if (!c_2.h(this.buffer, that.buffer)) {
            return false;
        }
        if (!c_2.h(this.duration, that.duration)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = c_2.B;
        // The hash uses the same three fields that equals checks. Keep the two in step when adding
        // a field.
        int hc = BoolHashHelper.addLong(Long.hashCode(this.active) * 31, 31, this.buffer);
        return Long.hashCode(this.duration) + hc;
    }

    @Override
    public final String toString() {
        String activeText = c_2.r(this.active);
        String bufferText = c_2.r(this.buffer);
        String durationText = c_2.r(this.duration);
        // Output reads PositionInfo(active=..., buffer=..., duration=...).
        StringBuilder builder = StringBuilders.builderOf("PositionInfo(active=", activeText, ", buffer=", bufferText, ", duration=");
        return StringBuilders.finish(builder, durationText, ")");
    }

    static {
        int i = c_2.B;
        ZERO = new PositionInfo(0L, 0L, 0L);
    }
}
