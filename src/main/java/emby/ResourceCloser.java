/*
 * A stateless three-argument callback shared through INSTANCE: it casts its arguments to a
 * Throwable, a response and a context, requires all three to be non-null, closes the response and
 * returns Unit.
 */
package emby;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/** Callback that closes the HTTP response it is handed. */
public final class ResourceCloser implements tj.q_2 {
    public static final ResourceCloser INSTANCE;

    static {
        INSTANCE = new ResourceCloser();
    }

    @Override
    public final Object t(final Object o, final Object o2, final Object o3) {
        final Throwable throwable = (Throwable) o;
        final vn.q0_2 httpResponse = (vn.q0_2) o2;
        final fj.j_2 context = (fj.j_2) o3;
        // A null throwable or context fails these checks before close runs, leaving the response
        // open in that case.
        Intrinsics.checkNotNullParameter(throwable, "<unused var>");
        Intrinsics.checkNotNullParameter(httpResponse, "value");
        Intrinsics.checkNotNullParameter(context, "<unused var>");
        httpResponse.close();
        return Unit.INSTANCE;
    }
}
