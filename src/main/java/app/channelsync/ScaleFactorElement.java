package app.channelsync;

import kotlin.coroutines.CoroutineContext;
import app.coroutine.ScopeFactory;
import kotlin.jvm.functions.Function2;
import app.motion.DurationScale;

/**
 * A coroutine context element that is also a DurationScale with a fixed factor of 1.0, so
 * durations are not stretched. fold applies the operation once, to this element, while get,
 * minusKey and plus delegate to ScopeFactory with this element as the receiver.
 */
public final class ScaleFactorElement implements DurationScale {
    @Override
    public final Object fold(Object r, Function2 operation) {
        return operation.invoke(r, this);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return ScopeFactory.get(this, key);
    }

    @Override
    public final float scaleFactor() {
        // Always 1.0, so time passes at normal speed.
        return 1.0f;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return ScopeFactory.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return ScopeFactory.plus(this, context);
    }
}
