package coroutine.context;

import vj.l_2;

public abstract class ContextElementOps {
    public static CoroutineContext.CoroutineContextElement getElementOf(CoroutineContext.CoroutineContextElement coroutineContextElement, CoroutineContext.CoroutineContextKey key) {
        l_2.f("key", key);
        // A single element answers only for its own key; any other key yields null.
        if (l_2.a(coroutineContextElement.getKey(), key)) {
            return coroutineContextElement;
        }
        return null;
    }

    public static CoroutineContext minusKeyOf(CoroutineContext.CoroutineContextElement coroutineContextElement, CoroutineContext.CoroutineContextKey key) {
        l_2.f("key", key);
        // Removing its own key leaves the empty context; any other key leaves the element
        // unchanged.
        return l_2.a(coroutineContextElement.getKey(), key) ? EmptyContext.instance : coroutineContextElement;
    }

    public static CoroutineContext plusElement(CoroutineContext.CoroutineContextElement coroutineContextElement, CoroutineContext context) {
        l_2.f("context", context);
        return ContextPlus.plusContext(coroutineContextElement, context);
    }
}
