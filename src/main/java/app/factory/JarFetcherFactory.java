/*
 * Returns a ContentFetcher with mode 3 only when the request scheme is exactly "jar:file". Any
 * other scheme, including null, gets null.
 */
package app.factory;

import kotlin.jvm.internal.Intrinsics;
import o7.a0_2;
import o7.s_2;

public final class JarFetcherFactory implements ResultProvider.Creator {
    @Override
    public final ResultProvider create(Object data, f8.p_2 options, s_2 callback) {
        a0_2 request = (a0_2) data;
        if (!Intrinsics.areEqual(request.c, "jar:file")) {
            return null;
        }
        return new ContentFetcher(request, options, 3);
    }
}
