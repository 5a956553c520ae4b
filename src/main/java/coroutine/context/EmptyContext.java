/*
 * Context with no elements: lookups give null, fold returns the initial value untouched, removing
 * a key is a no-op and adding returns the other context. A single shared instance exists, and
 * readResolve keeps deserialization on it, so identity checks against instance stay valid.
 */
package coroutine.context;

import java.io.Serializable;

import app.functions.p_2;

import kotlin.jvm.internal.Intrinsics;
public final class EmptyContext implements CoroutineContext, Serializable {
    public static final EmptyContext instance = new EmptyContext();

    @Override
    public final CoroutineContext.CoroutineContextElement get(CoroutineContext.CoroutineContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public final Object fold(Object initial, p_2 operation) {
        return initial;
    }

    @Override
    public final int hashCode() {
        // Constant hash for the one instance.
        return 0;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.CoroutineContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }

    private Object readResolve() {
        return instance;
    }
}
