package coroutine.context;

import kotlin.jvm.internal.Intrinsics;
/**
 * Key matching for an InterceptorElement that accepts polymorphic keys. An AbstractContextKey
 * matches when it is the element's key or has that key as its topmostKey. Any other key matches
 * only if it is InterceptorKey.instance.
 */
public abstract class ContextUtils {
    // A polymorphic key matches the element's own key or its base key; the key's filter then decides.
    public static CoroutineContext.CoroutineContextElement getPolymorphicElement(InterceptorElement coroutineContextElement, CoroutineContext.CoroutineContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (key instanceof AbstractContextKey) {
            AbstractContextKey abstractContextKey = (AbstractContextKey) key;
            CoroutineContext.CoroutineContextKey key2 = coroutineContextElement.getKey();
            Intrinsics.checkNotNullParameter(key2, "key");
            // These are identity checks, not equals: a match needs the very same key object,
            // either directly or as the chain's root.
            if (key2 == abstractContextKey || abstractContextKey.topmostKey == key2) {
                return (CoroutineContext.CoroutineContextElement) abstractContextKey.keyFilter.invoke(coroutineContextElement);
            }
            return null;
        }
        if (InterceptorKey.instance == key) {
            return coroutineContextElement;
        }
        return null;
    }

    public static CoroutineContext minusPolymorphicKey(InterceptorElement coroutineContextElement, CoroutineContext.CoroutineContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (key instanceof AbstractContextKey) {
            AbstractContextKey abstractContextKey = (AbstractContextKey) key;
            CoroutineContext.CoroutineContextKey key2 = coroutineContextElement.getKey();
            Intrinsics.checkNotNullParameter(key2, "key");
            // The element is removed only when the key matches and the filter returns non-null; a
            // matching key whose filter returns null keeps the element.
            return (key2 == abstractContextKey || abstractContextKey.topmostKey == key2) && ((CoroutineContext.CoroutineContextElement) abstractContextKey.keyFilter.invoke(coroutineContextElement)) != null ? EmptyContext.instance : coroutineContextElement;
        }
        if (InterceptorKey.instance == key) {
            // The interceptor key itself always removes the element, with no filter involved.
            return EmptyContext.instance;
        }
        return coroutineContextElement;
    }
}
