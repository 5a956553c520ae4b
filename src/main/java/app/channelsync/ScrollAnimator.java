/*
 * Runs each scrollBy as a coroutine on the shared ChannelUtils.errorSink context, handing the
 * amount, this animator and the adapter to a ScrollByLambda.
 */
package app.channelsync;

import animation.ScrollState;
import launching.CoroutineLauncher;

public final class ScrollAnimator implements FocusRunnable {
    public ScrollState scrollState;
    public final ScaleFactorElement context;

    public ScrollAnimator(ScrollState scrollState) {
        this.scrollState = scrollState;
        ScaleFactorElement errorSink = ChannelUtils.errorSink;
        this.context = errorSink;
    }

    @Override
    public final Object scrollBy(FlingDecelerationAdapter flingDecelerationAdapter, float amount, DanmakuSuspendLambda danmakuSuspendLambda) {
        // The caller's continuation goes to launch, and launch's result is returned unchanged.
        return CoroutineLauncher.launch(this.context, new ScrollByLambda(amount, this, flingDecelerationAdapter, null), danmakuSuspendLambda);
    }
}
