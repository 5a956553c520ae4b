/*
 * Single-element versions of the context operations that match purely on key equality.
 */
package coroutine.context;

import kotlin.jvm.internal.Intrinsics;
public abstract class ContextElementOps {
    /**
     * Returns the element itself when its key equals the requested key, and null otherwise; the
     * comparison uses areEqual, so equals-based matching applies.
     */
    public static CoroutineContext.CoroutineContextElement getElementOf(CoroutineContext.CoroutineContextElement coroutineContextElement, CoroutineContext.CoroutineContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (Intrinsics.areEqual(coroutineContextElement.getKey(), key)) {
            return coroutineContextElement;
        }
        return null;
    }

    /**
     * Removing the element's own key leaves the empty context; any other key leaves the element
     * unchanged.
     */
    public static CoroutineContext minusKeyOf(CoroutineContext.CoroutineContextElement coroutineContextElement, CoroutineContext.CoroutineContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return Intrinsics.areEqual(coroutineContextElement.getKey(), key) ? EmptyContext.instance : coroutineContextElement;
    }

    public static CoroutineContext plusElement(CoroutineContext.CoroutineContextElement coroutineContextElement, CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return ContextPlus.plusContext(coroutineContextElement, context);
    }
}
