/*
 * Routes scroll offsets into FlingPhysics. It sends them through the overscroll handler when one
 * exists and the scrollable state can move in at least one direction; otherwise it scrolls
 * directly.
 */
package app.compose.pipeline;

import coroutines2.OverscrollHandler;

public final class FlingScrollerAdapter implements ScrollConsumer {
    public final FlingPhysics decay;

    public FlingScrollerAdapter(FlingPhysics decay) {
        this.decay = decay;
    }

    @Override
    public final long toDistance(long offset) {
        FlingPhysics physics = this.decay;
        // toDistance always scrolls with mode 1 and never goes through overscroll.
        return physics.performScroll(physics.scrollScope, offset, 1);
    }

    @Override
    public final long toTime(int mode, long offset) {
        FlingPhysics physics = this.decay;
        // Stored before branching because the overscroll path reads scrollSource back from the
        // physics object; FlingAnimationImpl passes 2 here.
        physics.scrollSource = mode;
        OverscrollHandler overscroll = physics.overscroll;
        if (overscroll == null) {
            return this.decay.performScroll(this.decay.scrollScope, offset, mode);
        }
        if (this.decay.scrollableState.canScrollForward() || this.decay.scrollableState.canScrollBackward()) {
            return overscroll.applyToScroll(offset, this.decay.scrollSource, this.decay.overscrollScrollAction);
        }
        return this.decay.performScroll(this.decay.scrollScope, offset, mode);
    }
}
