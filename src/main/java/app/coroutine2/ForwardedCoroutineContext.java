/*
 * Concrete wrapper with no additions; plus and minusKey return it.
 */
package app.coroutine2;

import kotlin.coroutines.CoroutineContext;

public final class ForwardedCoroutineContext extends ForwardingCoroutineContext {
   public ForwardedCoroutineContext(CoroutineContext delegate) {
      super(delegate);
   }
}
