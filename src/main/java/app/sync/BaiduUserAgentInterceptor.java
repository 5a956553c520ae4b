package app.sync;

import net.solsalio.g_2;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;
import wn.g0_2;
import wn.h0_2;
import wn.q0_2;
import wn.x_2;
import wn.y_2;

/**
 * Sets the User-Agent header according to the Baidu API method query parameter.
 * Streaming calls use the xpanvideo UA; all other calls use pan.baidu.com.
 */
public final class BaiduUserAgentInterceptor implements y_2 {

    @Override
    public final q0_2 a(g_2 chain) {
        final h0_2 original = chain.e;
        final String method = original.a.i("method");

        // Only a method parameter exactly equal to "streaming" gets the video UA. A missing method
        // counts as a non-streaming call.
        final String ua = Intrinsics.areEqual(method, "streaming")
                ? "xpanvideo;netdisk;1.0.0;Android;15.0;ts"
                : "pan.baidu.com";

        final x_2 url = original.a;
        Timber.d(
                "[Baidu][API] method=%s ua=%s host=%s endpoint=%s",
                method,
                ua,
                url.d,
                url.b()
        );

        final g0_2 builder = original.a();
        builder.c("User-Agent", ua);
        return chain.b(new h0_2(builder));
    }
}
