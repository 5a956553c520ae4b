/*
 * Cancellation signal that flingStep throws when it receives a nonzero delta after flinging has
 * stopped.
 */
package app.compose.pipeline;

import lazyMediaDao.BaseCancellationException;

public final class FlingCancelledException extends BaseCancellationException {
    public FlingCancelledException(String s, int i) {
        super(s, i);
    }
}
