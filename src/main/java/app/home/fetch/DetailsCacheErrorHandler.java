package app.home.fetch;

import app.showcase.EmptyShowcase;
import app.showcase.LibraryShowcase;
import kotlin.coroutines.Continuation;
import app.coroutine2.j_2;
import java.util.concurrent.CancellationException;
import tj.q_2;
import ym.i_2;
import kotlin.Unit;

/**
 * One class serves two handlers, chosen by kind. Kind 0 turns a showcase into a non-null value.
 * Any other kind logs a flow error and swallows it.
 */
public final class DetailsCacheErrorHandler extends j_2 implements q_2 {
    public final int kind;
    public Object value;

    public DetailsCacheErrorHandler(int i, d_2 continuation, int i2) {
        super(i, continuation);
        this.kind = i2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                LibraryShowcase libraryShowcase = (LibraryShowcase) this.value;
                x6.c_2.j0(obj);
                // A null showcase becomes EmptyShowcase, so downstream never receives null.
                if (libraryShowcase == null) {
                    return EmptyShowcase.INSTANCE;
                }
                return libraryShowcase;
            default:
                Throwable th2 = (Throwable) this.value;
                x6.c_2.j0(obj);
                // Cancellation is rethrown rather than logged, so a cancelled coroutine still
                // stops.
                if (th2 instanceof CancellationException) {
                    throw sneakyThrow(th2);
                }
                timber.log.Timber.e(th2, "[DetailsCache] DB Flow error");
                return y0_2.a;
        }
    }

    @Override
    public final Object t(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                androidx.work.impl.background.systemjob.c_2.v(obj);
                LibraryShowcase libraryShowcase = (LibraryShowcase) obj2;
                d_2 continuation = (d_2) obj3;
                // A fresh instance per call keeps value from being shared between calls.
                DetailsCacheErrorHandler detailsCacheErrorHandler = new DetailsCacheErrorHandler(3, continuation, 0);
                detailsCacheErrorHandler.value = libraryShowcase;
                return detailsCacheErrorHandler.invokeSuspend(y0_2.a);
            default:
                i_2 flowCollector2 = (i_2) obj;
                Throwable th2 = (Throwable) obj2;
                d_2 continuation2 = (d_2) obj3;
                DetailsCacheErrorHandler detailsCacheErrorHandler2 = new DetailsCacheErrorHandler(3, continuation2, 1);
                detailsCacheErrorHandler2.value = th2;
                y0_2 unit2 = y0_2.a;
                // The handler's result is dropped, and the caller gets back the value passed in.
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
