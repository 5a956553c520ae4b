/*
 * Stamps every Baidu request with a fixed User-Agent and logs one line for each exchange. It
 * checks non-redirect responses for a Baidu error payload and turns any it finds into a thrown
 * CloudDriveError. The body is peeked, not consumed, so when no error is found the caller still
 * reads the full stream.
 */
package app.baidu;

import app.cloud.resolver.CloudDriveError;
import timber.log.Timber;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import kotlin.text.StringsKt;
import app.media.MediaUtilsKt;

public final class BaiduLoggingInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) {
        try {
            Request.Builder requestBuilder = chain.request().newBuilder();
            // header() replaces any User-Agent the caller set, so the ua value that gets logged is
            // always this string.
            requestBuilder.header("User-Agent", "pan.baidu.com");
            Request request = requestBuilder.build();
            Response response = chain.proceed(request);
            Timber.Forest logger = Timber.Forest;
            HttpUrl url = request.url();
            String str = url.host();
            Integer num = response.code();
            Headers headers = request.headers();
            String c = headers.get("User-Agent");
            String c2 = headers.get("Range");
            // A missing Range header, and likewise a missing Content-Range header, is logged as
            // "none".
            if (c2 == null) {
                c2 = "none";
            }
            String a = response.header("Content-Range");
            logger.i("[Baidu][HTTP] host=%s status=%d ua=%s range=%s contentRange=%s", str, num, c, c2, a != null ? a : "none");
            if (!response.isRedirect()) {
                // Successful responses are only inspected when they carry a JSON body
                if (response.isSuccessful()) {
                    ResponseBody responseBody = response.body();
                    if (responseBody == null) {
                        return response;
                    }
                    MediaType contentType = responseBody.contentType();
                    // The match on the subtype is case-sensitive. An application/json body goes on
                    // to be checked, while a video/mp4 body is returned untouched.
                    if (contentType == null || !StringsKt.contains(contentType.subtype(), "json", false)) {
                        return response;
                    }
                }
                // Only the first 2048 bytes are peeked. A 404 with an HTML body still reaches
                // parseBaiduError, because the JSON test applies only to successful responses.
                CloudDriveError parseError = MediaUtilsKt.parseBaiduError(response.peekBody(2048L).string());
                if (parseError != null) {
                    logger.w("[Baidu][HTTP] rejected code=%d host=%s", Integer.valueOf(parseError.code), url.host());
                    // The caller never receives this response, so it is closed before throwing to
                    // release its connection.
                    response.close();
                    throw parseError;
                }
            }
            return response;
        } catch (Throwable throwable) {
            // Whatever was thrown, including the CloudDriveError above or an IOException from
            // proceed, is rethrown as the same object, not wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
