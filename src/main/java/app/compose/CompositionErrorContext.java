/*
 * Key type under which ComposeErrorElement is stored in a coroutine context; keys are compared by
 * identity.
 */
package app.compose;

import kotlin.coroutines.CoroutineContext;

public final class CompositionErrorContext implements CoroutineContext.CoroutineContextKey {
    @Override
    public final String toString() {
        return "CompositionErrorContext";
    }
}
