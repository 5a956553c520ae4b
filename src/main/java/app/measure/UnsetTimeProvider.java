/*
 * Stateless singleton SizeSpec whose getters report no real data: UnsetTime.VALUE for the
 * duration, NaN alpha and a null paint.
 */
package app.measure;

import graphics.PaintSpec;
import graphics.UnsetTime;

public final class UnsetTimeProvider implements SizeSpec {
    public static final UnsetTimeProvider INSTANCE = new UnsetTimeProvider();

    @Override
    public final long getDurationMillis() {
        int kind = UnsetTime.KIND;
        return UnsetTime.VALUE;
    }

    @Override
    public final float getAlpha() {
        // NaN never equals itself, so callers must use Float.isNaN to detect this value, not ==.
        return Float.NaN;
    }

    @Override
    public final PaintSpec getPaint() {
        return null;
    }
}
