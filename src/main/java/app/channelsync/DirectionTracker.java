/*
 * Maps a fling delta through the holder's mapper, records the sign of the result in two state
 * flags, and returns the mapped value.
 */
package app.channelsync;

public final class DirectionTracker implements FlingDelta {
    public final FlingStateHolder state;

    public DirectionTracker(FlingStateHolder flingStateHolder) {
        this.state = flingStateHolder;
    }

    @Override
    public final float apply(float delta) {
        // NaN yields 0 and leaves both flags untouched.
        if (Float.isNaN(delta)) {
            return 0.0f;
        }
        FlingStateHolder flingStateHolder = this.state;
        float fFloatValue = ((Number) flingStateHolder.mapper.invoke(Float.valueOf(delta))).floatValue();
        // Zero clears both flags.
        flingStateHolder.isAnimating.setValue(Boolean.valueOf(fFloatValue > 0.0f));
        flingStateHolder.isFocused.setValue(Boolean.valueOf(fFloatValue < 0.0f));
        return fFloatValue;
    }
}
