/*
 * Toggles a SubtitleFormat on or off as a two-argument suspend lambda that takes a coroutine scope
 * and a continuation. The int index picks one of eight variants. invoke asks create for a fresh
 * instance with the same index and target, then runs that instance's invokeSuspend with Unit.
 * invokeSuspend never suspends: it rethrows a failed resume value, then calls enable for variants
 * 0, 3 and 6, or disable for 1, 2, 4, 5 and any other index, and returns Unit.
 */
package app.channelsync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutine2.SuspendLambdaBase;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

public final class ActionCoroutine extends SuspendLambdaBase implements Function2 {
    /**
     * Variant selector, copied into every instance that create builds; it alone decides between
     * enable and disable.
     */
    public final int index;
    /**
     * The format that every variant toggles, shared unchanged with each copy made by create.
     */
    public final SubtitleFormat target;

    public ActionCoroutine(SubtitleFormat subtitleFormat, Continuation continuation, int i) {
        // Arity 2 goes to the base class because invoke receives the scope and the continuation.
        super(2, continuation);
        this.index = i;
        this.target = subtitleFormat;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.index;
        // Every branch does the same work; the switch only routes through create, which carries
        // the index forward.
        return switch (i) {
            case 0 -> ((ActionCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 1 -> ((ActionCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 2 -> ((ActionCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 3 -> ((ActionCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 4 -> ((ActionCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 5 -> ((ActionCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 6 -> ((ActionCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            default -> ((ActionCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        };
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.index;
        // Indexes 0 to 6 are copied as they are, and any other index becomes 7. For example, an
        // instance with index 9 yields a copy with index 7, which still disables.
        return switch (i) {
            case 0 -> new ActionCoroutine(this.target, continuation, 0);
            case 1 -> new ActionCoroutine(this.target, continuation, 1);
            case 2 -> new ActionCoroutine(this.target, continuation, 2);
            case 3 -> new ActionCoroutine(this.target, continuation, 3);
            case 4 -> new ActionCoroutine(this.target, continuation, 4);
            case 5 -> new ActionCoroutine(this.target, continuation, 5);
            case 6 -> new ActionCoroutine(this.target, continuation, 6);
            default -> new ActionCoroutine(this.target, continuation, 7);
        };
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SubtitleFormat subtitleFormat = this.target;
        // Even-numbered variants except 2 and 4 enable, the rest disable
        switch (i) {
            case 0:
                // throwOnFailure rethrows the exception held in a failed result before any toggle,
                // so a failed resume leaves the format untouched.
                ResultKt.throwOnFailure(obj);
                subtitleFormat.enable();
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                subtitleFormat.disable();
                return unit;
            case 2:
                ResultKt.throwOnFailure(obj);
                subtitleFormat.disable();
                return unit;
            case 3:
                ResultKt.throwOnFailure(obj);
                subtitleFormat.enable();
                return unit;
            case 4:
                ResultKt.throwOnFailure(obj);
                subtitleFormat.disable();
                return unit;
            case 5:
                ResultKt.throwOnFailure(obj);
                subtitleFormat.disable();
                return unit;
            case 6:
                ResultKt.throwOnFailure(obj);
                subtitleFormat.enable();
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                subtitleFormat.disable();
                return unit;
        }
    }
}
