/*
 * Key that stores a filter and the topmost base key. When the base key is itself an
 * AbstractContextKey, its topmostKey is reused, so a chain of keys collapses to one root.
 */
package coroutine.context;

import vj.l_2;

public abstract class AbstractContextKey implements CoroutineContext.CoroutineContextKey {
    public final uj.l_2 keyFilter;
    public final CoroutineContext.CoroutineContextKey topmostKey;

    public AbstractContextKey(CoroutineContext.CoroutineContextKey baseKey, uj.l_2 keyFilter) {
        l_2.f("baseKey", baseKey);
        this.keyFilter = keyFilter;
        CoroutineContext.CoroutineContextKey key = baseKey;
        this.topmostKey = key instanceof AbstractContextKey ? ((AbstractContextKey) key).topmostKey : key;
    }
}
