/*
 * Provides two suspend lambdas, chosen by kind. Kind 0 is a three-argument combine step: it
 * ignores its first value and returns its second, a LibraryShowcase, or EmptyShowcase when that is
 * null. Any other kind is a flow error handler: it rethrows CancellationException, logs every
 * other Throwable and returns Unit. invoke builds a fresh instance on each call, copies the
 * argument into value and runs invokeSuspend at once, so no instance is reused across calls.
 */
package app.home.fetch;

import app.showcase.EmptyShowcase;
import app.showcase.LibraryShowcase;
import kotlin.coroutines.Continuation;
import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class DetailsCacheErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int kind;
    /**
     * Argument copied in by invoke before invokeSuspend runs: the showcase for kind 0, the
     * Throwable for any other kind.
     */
    public Object value;

    public DetailsCacheErrorHandler(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.kind = i2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                LibraryShowcase libraryShowcase = (LibraryShowcase) this.value;
                kotlin.ResultKt.throwOnFailure(obj);
                if (libraryShowcase == null) {
                    return EmptyShowcase.INSTANCE;
                }
                return libraryShowcase;
            default:
                Throwable th2 = (Throwable) this.value;
                kotlin.ResultKt.throwOnFailure(obj);
                if (th2 instanceof CancellationException) {
                    // Rethrown rather than logged, so a cancelled collector stops instead of being
                    // treated as a failure.
                    throw sneakyThrow(th2);
                }
                timber.log.Timber.e(th2, "[DetailsCache] DB Flow error");
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                LibraryShowcase libraryShowcase = (LibraryShowcase) obj2;
                Continuation continuation = (Continuation) obj3;
                DetailsCacheErrorHandler detailsCacheErrorHandler = new DetailsCacheErrorHandler(3, continuation, 0);
                detailsCacheErrorHandler.value = libraryShowcase;
                return detailsCacheErrorHandler.invokeSuspend(Unit.INSTANCE);
            default:
                FlowCollector flowCollector2 = (FlowCollector) obj;
                Throwable th2 = (Throwable) obj2;
                Continuation continuation2 = (Continuation) obj3;
                DetailsCacheErrorHandler detailsCacheErrorHandler2 = new DetailsCacheErrorHandler(3, continuation2, 1);
                detailsCacheErrorHandler2.value = th2;
                Unit unit2 = Unit.INSTANCE;
                // The result is dropped and Unit is returned, but a rethrown CancellationException
                // still escapes from this call.
                detailsCacheErrorHandler2.invokeSuspend(unit2);
                return unit2;
        }
    }

    // Rethrows any Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
