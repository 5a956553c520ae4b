/*
 * Four small suspend lambdas share one class, chosen by variant: two write fixed log lines, one
 * returns the calling thread's Choreographer and one does nothing. invoke builds a fresh instance
 * through create and runs it at once. No branch suspends, so each call finishes in one step.
 */
package app.settings;

import android.view.Choreographer;

import timber.log.Timber;
import app.util2.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class UiLoggingCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int variant;

    /**
     * The first argument is the lambda's arity, which create always passes as 2; the third picks
     * the variant.
     */
    public UiLoggingCoroutine(int i, kotlin.coroutines.Continuation continuation, int i2) {
        super(i, continuation);
        this.variant = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The receiver is only cast, never kept, since create ignores it; invokeSuspend
                // starts with Unit as its result.
                return ((UiLoggingCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((UiLoggingCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((UiLoggingCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                // The default path takes a PointerInputScope receiver where the others take CoroutineScope.
                // Passing the wrong type throws ClassCastException.
                return ((UiLoggingCoroutine) create((androidx.compose.ui.input.pointer.PointerInputScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each copy keeps this instance's variant and takes the new continuation, so separate runs
        // share no state.
        switch (this.variant) {
            case 0:
                return new UiLoggingCoroutine(2, continuation, 0);
            case 1:
                return new UiLoggingCoroutine(2, continuation, 1);
            case 2:
                return new UiLoggingCoroutine(2, continuation, 2);
            default:
                return new UiLoggingCoroutine(2, continuation, 3);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.variant) {
            case 0:
                // Every branch hands the resumed result to AppUtils.throwIfFailed before doing any
                // work.
                AppUtils.throwIfFailed(obj);
                Timber.Forest.i("[LogReport][UI] dialog composed");
                return Unit.INSTANCE;
            case 1:
                AppUtils.throwIfFailed(obj);
                Timber.Forest.i("[SettingsPanel] app info opened route=/app-info");
                return Unit.INSTANCE;
            case 2:
                AppUtils.throwIfFailed(obj);
                // Choreographer.getInstance is per thread and throws IllegalStateException on a
                // thread without a Looper, so this variant must run on a Looper thread such as the
                // main thread.
                return Choreographer.getInstance();
            default:
                AppUtils.throwIfFailed(obj);
                return Unit.INSTANCE;
        }
    }
}
