/*
 * Holds the state of Pan123UrlResolver.resolveUri between suspensions: the uri, source and cache
 * keys, force-refresh flag, resolved url, attempt count, timing values and a job object.
 * invokeSuspend re-enters resolveUri and wraps any non-suspended outcome in a new j0_2.
 */
package app.util2;

import aj.j0_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StreamLookupContinuation extends ij.c_2 {
    public final Pan123UrlResolver resolver;
    public gn.a_2 job;
    public long startedAt;
    public long elapsed;
    public int attempt;
    public int label;
    public String cacheKey;
    public String resolvedUrl;
    public Object result;
    public String uriString;
    public boolean forceRefresh;
    public String sourceKey;

    public StreamLookupContinuation(Pan123UrlResolver resolver, ij.c_2 continuation) {
        super(continuation);
        this.resolver = resolver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.resolver.resolveUri(null, null, false, this);
        return (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) ? outcome : new j0_2(outcome);
    }
}
