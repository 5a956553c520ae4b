/*
 * Runs one coroutine body as a hand-built state machine. Each launch gets a fresh instance holding
 * the scope, and the first resume starts LogDrainJob with this object as its continuation. The
 * body then either finishes at once or suspends until the job resumes it with its result.
 */
package app.diagnostics2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The write loop FileLogTree launches in its scope: drains the tree's queue through LogDrainJob
 * until the queue is closed or the scope is cancelled.
 */
public final class LogWriteLoop extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * This is 0 before the first run and 1 once the drain job has been started; any other value
     * means resume came without invoke.
     */
    public int label;
    /**
     * Holds the scope handed to create, read once when the body starts.
     */
    public /* synthetic */ Object L$0;
    public final FileLogTree tree;

    public LogWriteLoop(FileLogTree tree, Continuation continuation) {
        super(2, continuation);
        this.tree = tree;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LogWriteLoop loop = new LogWriteLoop(this.tree, continuation);
        loop.L$0 = obj;
        return loop;
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((LogWriteLoop) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                CoroutineScope scope = (CoroutineScope) this.L$0;
                // Set before the call so that a later resume from the job lands in case 1.
                this.label = 1;
                if (new LogDrainJob(this.tree).run(scope, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failed drain job is rethrown here, ending the coroutine with its exception.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
