/*
 * Advances one fling step: it converts a float delta through FlingPhysics, scrolls it via the
 * ScrollConsumer with mode 2, and converts the consumed amount back to a float.
 */
package app.compose.pipeline;

public final class FlingAnimationImpl implements FileQueue {
    public final FlingPhysics decay;
    public final ScrollConsumer scroller;

    public FlingAnimationImpl(FlingPhysics decay, ScrollConsumer scroller) {
        this.decay = decay;
        this.scroller = scroller;
    }

    @Override
    public final float flingStep(float f) {
        // A nonzero delta while flingingState is false aborts with FlingCancelledException; a zero
        // delta passes anyway.
        if (Math.abs(f) != 0.0f && !(Boolean) this.decay.flingingState.value()) {
            throw new FlingCancelledException("The fling animation was cancelled", 0);
        }
        long time = this.scroller.toTime(2, this.decay.adjustInput(this.decay.toOffset(f)));
        return this.decay.toFloat(this.decay.adjustOutput(time));
    }
}
