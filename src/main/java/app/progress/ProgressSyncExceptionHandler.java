/*
 * Coroutine exception handler for progress sync work. It only logs an uncaught failure through
 * Timber and does not rethrow.
 */
package app.progress;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import timber.log.Timber;

public final class ProgressSyncExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public ProgressSyncExceptionHandler(CoroutineContext.Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable th2) {
        // Passing the throwable keeps its stack trace in the log; the message adds its simple
        // class name.
        Timber.Forest.e(th2, "[ProgressSync] background task failed type=".concat(th2.getClass().getSimpleName()));
    }
}
