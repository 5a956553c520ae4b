/*
 * Exception handler placed in a ContextHolder's context. It reports each failure together with the
 * holder, then passes it to the handler in the holder's parent context, or rethrows it when the
 * parent has none.
 */
package app.media.internal;

import context.AbstractContextElement;
import kotlin.coroutines.CoroutineContext;
import coroutines.ExceptionHandler;
import coroutines.ExceptionHandlerKey;
import errors.ErrorReporter;

public final class CoroutineErrorHandler extends AbstractContextElement implements ExceptionHandler {
   public final ErrorReporter errorHandler;
   public final ContextHolder owner;

   public CoroutineErrorHandler(ErrorReporter errorHandler, ContextHolder owner) {
      super(ExceptionHandlerKey.INSTANCE);
      this.errorHandler = errorHandler;
      this.owner = owner;
   }

   @Override
   public final void handleException(CoroutineContext context, Throwable exception) {
      ErrorReporter reporter = this.errorHandler;
      ContextHolder owner = this.owner;
      reporter.report(exception, owner);
      // The lookup uses the parent context rather than the failing one, so this handler does not
      // find itself.
      ExceptionHandler parentHandler = (ExceptionHandler)owner.parentContext.get(ExceptionHandlerKey.INSTANCE);
      if (parentHandler != null) {
         parentHandler.handleException(context, exception);
      } else {
         throw sneakyThrow(exception);
      }
   }

   // rethrows a checked throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so any throwable, checked or not, leaves unchanged;
      // the RuntimeException return type only lets callers write throw.
      throw (T)thrown;
   }
}
