/*
 * Holds one offset helper that unpacks both coordinates of a packed offset and repacks them
 * through AbstractDecoder.packFloats.
 */
package app.channelsync;

import app.decoding.AbstractDecoder;
import app.units.PackedOffset;

public abstract class OffsetUtilsKt {
    public static final int DEFAULT_MODE = 0;

    static {
        SuspendBlock suspendBlock = new SuspendBlock(3, null, 0);
        SuspendBlock suspendBlock2 = new SuspendBlock(3, null, 1);
    }

    // Replaces NaN coordinates with zero
    public static final long sanitize(long offset) {
        float x = PackedOffset.x(offset);
        float y = PackedOffset.y(offset);
        if (Float.isNaN(x)) {
            x = 0.0f;
        }
        if (Float.isNaN(y)) {
            y = 0.0f;
        }
        // Infinite values pass through unchanged; for example (NaN, 3) becomes (0, 3).
        return AbstractDecoder.packFloats(x, y);
    }
}
