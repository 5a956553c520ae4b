/*
 * Holds an animated value together with its vector form, and converts between the two through the
 * config converter: e() turns a vector into a value, and c() turns a value into a vector. snapTo
 * and runAnimation each build a block and pass it to ScrapeStatusConverter.a with the same shared
 * mutatorMutex instance. The state vector and lastFrameTime are read when an animation starts and
 * are cleared again by reset. clampToBounds compares each vector component against the lower and
 * upper limits.
 */
package app.animation2;

import app.media.internal.w2_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * State manager used for animation
 *
 */
public final class AnimatableState {

    public final LogLayer config;
    public final Object anchor;
    public final MediaRow state;
    public final w2_2 isRunning;
    public final w2_2 currentValue;
    public final ScrapeStatusConverter mutatorMutex;
    public final SearchError clock;

    // Default per-dimension bounds and the limits that values are clamped to
    public final EpisodeViewHolder lowerBound;
    public final EpisodeViewHolder upperBound;
    public final EpisodeViewHolder lowerLimit;
    public final EpisodeViewHolder upperLimit;

    public AnimatableState(Object item, LogLayer vectorConverter, Object anchor_) {
        config = vectorConverter;
        anchor = anchor_;

        // The state starts from the initial item, with no velocity argument given.
        state = new MediaRow(vectorConverter, item, null, 60);
        // isRunning starts false; reset sets it back to false.
        isRunning = b1.m_2.o(false);
        currentValue = b1.m_2.o(item);
        clock = new SearchError(anchor_);
        mutatorMutex = new ScrapeStatusConverter();

        boolean isFloat = (state.vector) instanceof v.k;
        // Bounds are chosen by the runtime type of the state vector: v.k gets the 1D bounds,
        // MediaProgressInfo the 2D bounds, AuthUiState the 3D bounds, and any other type the 4D
        // bounds.
        lowerBound = isFloat ? VectorBounds.minValue1D : (state.vector instanceof MediaProgressInfo ? VectorBounds.minValue2D : (state.vector instanceof AuthUiState ? VectorBounds.minValue3D : VectorBounds.minValue4D));
        upperBound = isFloat ? VectorBounds.maxValue1D : (state.vector instanceof  MediaProgressInfo ? VectorBounds.maxValue2D : (state.vector instanceof AuthUiState ? VectorBounds.maxValue3D : VectorBounds.maxValue4D));

        // Each limit starts as the very same object as its default bound, which is what the
        // equality check in clampToBounds compares against.
        lowerLimit = lowerBound;
        upperLimit = upperBound;
    }

    public final Object getValue() {
        return state.valueState.getValue();
    }

    public final Object snapTo(kotlin.coroutines.Continuation continuation, Object value) {
        // The block captures this instance and the target value, so the state is changed inside
        // the mutex call rather than here.
        mh.r_2 snapBlock = new mh.r_2(this, value, null, 2);
        Object result = ScrapeStatusConverter.a(mutatorMutex, snapBlock, continuation);
        // Any result other than the suspension marker means the block finished, so Unit.INSTANCE is
        // returned in its place.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public static Object runAnimation(AnimatableState animatableState, Object targetValue, v.i_2 mutatePriority, tj.l_2 onFrame, kotlin.coroutines.Continuation continuation, int i) {
        // Bits of i select defaults: bit 2 replaces mutatePriority with the instance's clock, and
        // bit 8 drops onFrame. For example, i = 10 applies both defaults, while i = 0 keeps both
        // arguments.
        mutatePriority = ((i & 2) != 0) ? animatableState.clock : mutatePriority;
        // The initial velocity is the current vector turned into a value; it is then turned back
        // into a vector for the animation spec.
        Object initialVelocity = animatableState.config.e().invoke(animatableState.state.vector);
        onFrame = ((i & 8) != 0) ? null : onFrame;

        EpisodeViewHolder velocityVector = (EpisodeViewHolder) animatableState.config.c().invoke(initialVelocity);

        ExtractionWithSubtitles animation = new ExtractionWithSubtitles(mutatePriority, animatableState.config, animatableState.getValue(), targetValue, velocityVector);
        // The last frame time is handed to the runtime block so the new run continues from the
        // state's timing.
        long frameTime = animatableState.state.lastFrameTime;

        AnimationRuntime block = new AnimationRuntime(animatableState, initialVelocity, animation, frameTime, onFrame, null);

        return ScrapeStatusConverter.a(animatableState.mutatorMutex, block, continuation);
    }

    public static final void reset(AnimatableState animatableState) {
        MediaRow state = animatableState.state;
        EpisodeViewHolder vector = state.vector;
        // Clears the shared vector in place through d(), so any holder of this vector object sees
        // the change.
        vector.d();
        state.lastFrameTime = Long.MIN_VALUE;
        animatableState.isRunning.setValue(false);
    }

    public static final Object clampToBounds(AnimatableState animatableState, Object value) {
        LogLayer typeConverter = animatableState.config;
        EpisodeViewHolder upperLimit = animatableState.upperLimit;
        EpisodeViewHolder lowerLimit_ = animatableState.lowerLimit;

        // Clamping runs only when a limit is a different object or value from its default bound;
        // otherwise the input value is returned untouched.
        if (!Intrinsics.areEqual(lowerLimit_, animatableState.lowerBound) || !Intrinsics.areEqual(upperLimit, animatableState.upperBound)) {
            EpisodeViewHolder current = (EpisodeViewHolder) typeConverter.c().invoke(value);

            int size = current.b();
            boolean isAnyClamped = false;

            for (int index = 0; index < size; index++) {
                // Only out-of-range components are rewritten. For example, with limits 0 to 1, a
                // component of 1.5 is passed with both limits to n_2.h and marks the vector as
                // changed.
                if (current.a(index) < lowerLimit_.a(index) || current.a(index) > upperLimit.a(index)) {
                    current.e(index, androidx.media3.session.legacy.n_2.h(current.a(index), lowerLimit_.a(index), upperLimit.a(index)));
                    isAnyClamped = true;
                }
            }
            if (isAnyClamped) {
                // The value is rebuilt only when some component changed; if none did, the original
                // value object is returned, not a converted copy.
                return typeConverter.e().invoke(current);
            }
        }
        return value;
    }

    // Bit 4 of the defaults mask leaves the anchor unset
    public AnimatableState(Object item, oq.c_2 vectorConverter, Object anchor_, int defaults) {
        // For example, defaults 5 has bit 4 set, so the anchor becomes null; defaults 3 keeps
        // anchor_.
        this(item, vectorConverter, (defaults & 4) != 0 ? null : anchor_);
    }
}
