/*
 * Stateless three-argument callback that closes the HTTP response it gets and ignores the cause
 * and context. CallCallback passes the shared INSTANCE when its case is 0.
 */
package app.socket;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import http.HttpResponse;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseCloser implements Function3 {
    public static final ResponseCloser INSTANCE = new ResponseCloser();

    @Override
    public final Object invoke(Object causeArg, Object responseArg, Object contextArg) {
        Throwable cause = (Throwable) causeArg;
        HttpResponse response = (HttpResponse) responseArg;
        CoroutineContext context = (CoroutineContext) contextArg;
        // The casts above run first, so an argument of the wrong type throws ClassCastException
        // before any null check.
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(response, "response");
        Intrinsics.checkNotNullParameter(context, "<unused var>");
        response.close();
        return Unit.INSTANCE;
    }
}
