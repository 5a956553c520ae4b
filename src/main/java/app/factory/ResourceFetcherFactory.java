/*
 * Returns a ContentFetcher with mode 4 only when the request scheme is exactly "android.resource".
 * Other schemes, including null, get null.
 */
package app.factory;

import kotlin.jvm.internal.Intrinsics;
import o7.a0_2;
import o7.s_2;

public final class ResourceFetcherFactory implements ResultProvider.Creator {
    @Override
    public final ResultProvider create(Object data, f8.p_2 options, s_2 callback) {
        a0_2 request = (a0_2) data;
        if (!Intrinsics.areEqual(request.c, "android.resource")) {
            return null;
        }
        return new ContentFetcher(request, options, 4);
    }
}
