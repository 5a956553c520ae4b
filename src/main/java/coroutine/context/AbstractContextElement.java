/*
 * Base for a context element that acts as a single-entry context under one key. Lookups and
 * removals compare against that key through ContextElementOps, and plus hands the merge to
 * ContextPlus.
 */
package coroutine.context;

import app.functions.p_2;

import kotlin.jvm.internal.Intrinsics;
public abstract class AbstractContextElement implements CoroutineContext.CoroutineContextElement {
    public final CoroutineContext.CoroutineContextKey key;

    public AbstractContextElement(CoroutineContext.CoroutineContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.CoroutineContextKey key) {
        return ContextElementOps.minusKeyOf(this, key);
    }

    @Override
    public CoroutineContext.CoroutineContextElement get(CoroutineContext.CoroutineContextKey key) {
        return ContextElementOps.getElementOf(this, key);
    }

    @Override
    public final Object fold(Object initial, p_2 operation) {
        // Fold visits exactly one element, so the operation runs once with initial and this.
        return operation.C(initial, this);
    }

    @Override
    public final CoroutineContext.CoroutineContextKey getKey() {
        return this.key;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return ContextElementOps.plusElement(this, context);
    }
}
