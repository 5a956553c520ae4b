package app.sync;


import timber.log.Timber;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sets the User-Agent header according to the Baidu API method query parameter.
 * Streaming calls use the xpanvideo UA; all other calls use pan.baidu.com.
 */
public final class BaiduUserAgentInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        final Request original = chain.request();
        final String method = original.url().queryParameter("method");

        // Only a method parameter exactly equal to "streaming" gets the video UA. A missing method
        // counts as a non-streaming call.
        final String ua = Intrinsics.areEqual(method, "streaming")
                ? "xpanvideo;netdisk;1.0.0;Android;15.0;ts"
                : "pan.baidu.com";

        final HttpUrl url = original.url();
        Timber.d(
                "[Baidu][API] method=%s ua=%s host=%s endpoint=%s",
                method,
                ua,
                url.host(),
                url.encodedPath()
        );

        final Request.Builder builder = original.newBuilder();
        builder.header("User-Agent", ua);
        return chain.proceed(builder.build());
    }
}
