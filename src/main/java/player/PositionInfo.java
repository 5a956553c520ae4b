/*
 * Value object with three long readings named active, buffer and duration, with a shared all-zero
 * instance; equality, hashing and text cover all three.
 */
package player;


public final class PositionInfo {
    /**
     * Assigned in the static block at the end of the class, before any other code can read it.
     */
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
        if (this.active != that.active) {
            return false;
        }
        if (this.buffer != that.buffer) {
            return false;
        }
        if (this.duration != that.duration) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For active 1000, buffer 5000 and duration 60000: (1000 * 31 + 5000) * 31 = 1116000, plus
        // 60000 gives 1176000.
        int hc = (Long.hashCode(this.active) * 31 + Long.hashCode(this.buffer)) * 31;
        return Long.hashCode(this.duration) + hc;
    }

    @Override
    public final String toString() {
        String activeText = String.valueOf(this.active);
        String bufferText = String.valueOf(this.buffer);
        String durationText = String.valueOf(this.duration);
        StringBuilder builder = new StringBuilder("PositionInfo(active=").append(activeText).append(", buffer=").append(bufferText).append(", duration=");
        return builder.append(durationText).append(")").toString();
    }

    static {
        ZERO = new PositionInfo(0L, 0L, 0L);
    }
}
