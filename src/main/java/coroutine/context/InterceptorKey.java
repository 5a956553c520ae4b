/*
 * Singleton key that the polymorphic lookups compare by identity against instance.
 */
package coroutine.context;

public final class InterceptorKey implements CoroutineContext.CoroutineContextKey {
    public static final InterceptorKey instance = new InterceptorKey();
}
