/*
 * Passes drag deltas to a DraggableState's onDelta function and records in that state which
 * direction the consumed amount went.
 */
package app.compose.pipeline;

public final class DragDeltaConsumer implements FileQueue {

    public final DraggableState owner;

    public DragDeltaConsumer(DraggableState owner) {
        this.owner = owner;
    }

    @Override
    public float consumeDelta(float delta) {
        // NaN never reaches onDelta; it is reported as zero consumed and leaves both direction
        // flags unchanged.
        if (Float.isNaN(delta)) {
            return 0.0f;
        }
        DraggableState state = this.owner;
        delta = ((Number) state.onDelta.invoke(Float.valueOf(delta))).floatValue();
        // The flags follow the consumed amount, not the raw input, and a result of zero clears
        // both.
        state.isForwardState.setValue(Boolean.valueOf(delta > 0.0f));
        state.isBackwardState.setValue(Boolean.valueOf(delta < 0.0f));
        return delta;
    }
}
