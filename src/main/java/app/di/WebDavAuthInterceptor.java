/*
 * An OkHttp interceptor that turns credentials embedded in a request URL into a Basic
 * Authorization header. It reads the username and password from the URL and logs the URL with them
 * blanked. When both are empty it passes the original request on unchanged. Otherwise it rebuilds
 * the request with the header set and proceeds with that one.
 */
package app.di;

import kotlin.Result;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;
import okhttp3.Response;

public final class WebDavAuthInterceptor implements okhttp3.Interceptor {
    @Override
    public final Response intercept(okhttp3.Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        okhttp3.HttpUrl url = request.url();
        // HttpUrl returns decoded values and an empty string when the URL has none, so neither
        // value is null.
        String username = url.username();
        String password = url.password();

        // Copy of the URL with blanked credentials, used only for logging
        Object redactedUrl;
        try {
            okhttp3.HttpUrl.Builder builder = url.newBuilder();
            builder.username("");
            builder.password("");
            redactedUrl = builder.build().toString();
        } catch (Throwable t) {
            // A failure while rebuilding is captured as a Result failure and replaced with a fixed
            // placeholder below, so a build error does not stop the request.
            redactedUrl = kotlin.ResultKt.createFailure(t);
        }
        if (redactedUrl instanceof Result.Failure) redactedUrl = "<redacted-url>";

        timber.log.Timber.Forest logger = timber.log.Timber.Forest;
        // This is logged on every request, including ones without credentials.
        logger.d(Intrinsics.stringPlus("WebDAV Auth Interceptor: Detected credentials in URL: ", (String) redactedUrl));

        if (username.isEmpty() && password.isEmpty()) {
            return chain.proceed(request);
        }

        // This produces "Basic " plus the Base64 of username:password. For example, user a with
        // password b gives "Basic YTpi".
        String credentials = okhttp3.Credentials.basic(username, password);

        Request.Builder newRequestBuilder = request.newBuilder();
        // header() replaces any Authorization header already on the request rather than adding a
        // second one.
        newRequestBuilder.header("Authorization", credentials);
        Request newRequest = newRequestBuilder.build();

        logger.d("WebDAV Auth Interceptor: Injected Authorization header.");
        // Otherwise only the rebuilt request continues down the chain.
        return chain.proceed(newRequest);
    }
}
