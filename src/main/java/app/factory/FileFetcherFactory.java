/*
 * Creates a ContentFetcher with mode 2 for a0_2 requests whose scheme is null or "file" and whose
 * e field is set. It returns null otherwise.
 */
package app.factory;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;
import o7.a0_2;
import o7.s_2;

public final class FileFetcherFactory implements ResultProvider.Creator {
    @Override
    public final ResultProvider create(Object data, f8.p_2 options, s_2 callback) {
        a0_2 request = (a0_2) data;
        String scheme = request.c;
        if ((scheme == null || scheme.equals("file")) && request.e != null) {
            Bitmap.Config[] configArr = m8.s_2.a;
            // Declines a "file" request when kotlin.collections.s_2.W over o7.n_2.g(request) gives
            // "android_asset". A null scheme always passes; for example, scheme null with e set
            // yields a fetcher.
            if (!Intrinsics.areEqual(request.c, "file") || !Intrinsics.areEqual(kotlin.collections.s_2.W(o7.n_2.g(request)), "android_asset")) {
                return new ContentFetcher(request, options, 2);
            }
            return null;
        }
        return null;
    }
}
