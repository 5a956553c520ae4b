/*
 * Coroutine exception handler that logs uncaught failures to an SLF4J Logger and skips
 * cancellations and I/O errors. The logger is kept inside a CapturedLambda and cast back from its
 * captured field when a failure arrives. The CoroutineContext element methods fold directly or
 * delegate to fj.i_2 helpers. getKey returns CoroutineExceptionHandler.Key, so the handler is
 * found under that key in any context it is added to.
 */
package app.media.support;

import java.io.IOException;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineName;

import lambdas.CapturedLambda;

import org.slf4j.Logger;

public final class LoggingExceptionHandler implements CoroutineExceptionHandler {

    public final CapturedLambda logger;

    public LoggingExceptionHandler(Logger logger) {
        // The wrapper is created with code 12; handleException relies on its captured field still
        // holding the Logger.
        CapturedLambda holder = new CapturedLambda(12, logger);
        this.logger = holder;
    }

    @Override
    public final Object fold(Object initial, Function2 function2) {
        return function2.invoke(initial, this);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return fj.i_2.a(this, key);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return CoroutineExceptionHandler.Key;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return fj.i_2.b(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return fj.i_2.c(this, context);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable th) {
        // Cancellation and I/O failures are expected and not logged.
        if (th instanceof CancellationException) {
            return;
        }
        // instanceof also skips subclasses, so a FileNotFoundException or a SocketTimeoutException
        // is not logged either.
        if (th instanceof IOException) {
            return;
        }
        CoroutineName coroutineName = (CoroutineName) context.get(CoroutineName.Key);
        // Prefers the CoroutineName element for the message; without one, the whole context's
        // toString is used.
        Object name = coroutineName == null ? context.toString() : coroutineName;
        ((Logger) this.logger.captured).error("Unhandled exception caught for " + name, th);
    }
}
