package app.module2;


/**
 * Position source of MpvBackend's state (SimpleBasePlayer.PositionSupplier is protected, so the
 * player passes get as a method reference).
 */
public final class BufferedDurationSupplier {
    public final int mode;
    public final MpvBackend owner;

    public BufferedDurationSupplier(MpvBackend owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    public final long get() {
        // Mode 0 returns the current position as it is.
        switch (mode) {
            case 0:
                return this.owner.readPositionMs();
            default: {
                MpvBackend mpvBackend = this.owner;

                // Returns the larger of the two values, with positionSec scaled by 1000. For
                // example, 12.5 becomes 12500.
                long max = Math.max(mpvBackend.readPositionMs(), (long) (mpvBackend.positionSec * 1000));

                return max;
            }
        }
    }
}
