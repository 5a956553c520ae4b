/*
 * Normalises a packed offset by replacing any NaN coordinate with zero, and builds two TapLambda
 * instances when the class is initialised.
 */
package app.compose.pipeline;

import kotlin.LazyKt;
import app.unit.Offset;

public abstract class PackedOffsets {

    public static final int ZERO_INDEX = 0;

    /**
     * Each axis is checked on its own, so x NaN with y 5 repacks as (0, 5), and finite inputs are
     * repacked unchanged.
     */
    public static final long toPackedOffset(long packed) {
        float x;
        if (Float.isNaN(Offset.getX(packed))) {
            x = 0.0f;
        } else {
            x = Offset.getX(packed);
        }
        float y;
        if (Float.isNaN(Offset.getY(packed))) {
            y = 0.0f;
        } else {
            y = Offset.getY(packed);
        }
        return LazyKt.pack(x, y);
    }


    static {
        int i = 3;
        // Both instances are discarded; only their construction runs.
        new TapLambda(i, null, 0);
        new TapLambda(i, null, 1);
    }
}
