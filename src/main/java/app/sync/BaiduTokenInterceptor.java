/*
 * Attaches the stored Baidu access token to each outgoing request as the access_token query
 * parameter, renewing the token first when the stored expiry is less than a week away. Requests to
 * openapi.baidu.com skip all of this. After the call, responses with status 200, 400, 401 or 403
 * have the start of their body peeked and parsed for a Baidu error code. The codes -6, 110, 111
 * and 31045 trigger one blocking refresh through TokenRefreshJob and a single retry with the token
 * that getAccessToken then returns.
 */
package app.sync;

import android.content.SharedPreferences;

import kotlin.coroutines.EmptyCoroutineContext;

import app.cloud.resolver.CloudDriveError;
import app.media.sync.BaiduTokenRefresher;

import okhttp3.Interceptor;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.media.MediaUtilsKt;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Network interceptor that refreshes the Baidu access token when it is within one week
 * of expiry and retries the request once when the API rejects the token.
 */
public final class BaiduTokenInterceptor implements Interceptor {

    /**
     * Supplies both the current token and the preferences holding its expiry; it is read again
     * after a refresh so the retry uses whatever the refresh stored.
     */
    public final BaiduTokenRefresher tokenSource;

    public BaiduTokenInterceptor(final BaiduTokenRefresher tokenSource) {
        this.tokenSource = tokenSource;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request httpRequest = chain.request();

        // Requests to the token host pass through unchanged.
        if (Intrinsics.areEqual(httpRequest.url().host(), "openapi.baidu.com")) {
            // These requests get no token added and no rejection check.
            return chain.proceed(httpRequest);
        }

        final BaiduTokenRefresher tokenSource = this.tokenSource;

        // Pre-emptive refresh: renew when expiry is within one week.
        final long expiresAtMs = tokenSource.getPrefs().getLong("baidu_expires_at", 0L);
        final long oneWeekMs = 7L * 24 * 60 * 60 * 1000;
        // A missing expiry reads as 0, and 0 minus one week is negative, so any current time
        // passes this test: a token with no stored expiry is refreshed before every request.
        if (System.currentTimeMillis() > expiresAtMs - oneWeekMs) {
            try {
                // runBlocking holds this OkHttp thread until the fetch job finishes; a failure is
                // only logged, and the request goes on with whatever token is stored.
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new TokenFetchJob(this));
            } catch (Exception e) {
                Timber.w("[BaiduRefresh] pre-refresh unavailable type=%s", e.getClass().getSimpleName());
            }
        }

        // Apply current token to this request.
        final String initialToken = tokenSource.getAccessToken();
        // With no token, the request is sent unchanged and without an access_token parameter.
        if (initialToken != null) {
            final Request.Builder builder = httpRequest.newBuilder();
            final HttpUrl.Builder urlBuilder = httpRequest.url().newBuilder();
            // Removing first leaves exactly one access_token parameter, even if the caller already
            // put one in the URL.
            urlBuilder.removeAllQueryParameters("access_token");
            urlBuilder.addQueryParameter("access_token", initialToken);
            builder.url(urlBuilder.build());
            httpRequest = builder.build();
        }

        final Response response = chain.proceed(httpRequest);
        final int status = response.code();

        // 200 is checked alongside the 4xx codes because the error code is read from the body, not
        // the status; other statuses, such as 500, are returned without parsing.
        if (CollectionsKt.listOf(new Integer[]{200, 400, 401, 403}).contains(status)) {
            CloudDriveError driveError;
            try {
                // peekBody copies up to 2048 bytes without consuming the response, so the caller
                // can still read the full body; a longer body is parsed from its first 2048 bytes
                // only.
                driveError = MediaUtilsKt.parseBaiduError(response.peekBody(2048L).string());
            } catch (Exception e) {
                Timber.w("[BaiduRefresh] cannot inspect response type=%s", e.getClass().getSimpleName());
                return response;
            }

            final List rejectCodes = CollectionsKt.listOf(new Integer[]{-6, 110, 111, 31045});
            // A null parse result gives a null code, which is not in the list, so the response is
            // returned as is.
            final Integer errorCode = driveError != null ? Integer.valueOf(driveError.code) : null;
            if (rejectCodes.contains(errorCode)) {
                Timber.w(
                        "[BaiduRefresh] auth rejected code=%s http=%d; refreshing once",
                        driveError != null ? Integer.valueOf(driveError.code) : null,
                        status
                );
                final Object refreshResult;
                try {
                    refreshResult = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new TokenRefreshJob(this));
                } catch (Exception e) {
                    Timber.w("[BaiduRefresh] refresh unavailable type=%s", e.getClass().getSimpleName());
                    return response;
                }

                // A Result.Failure counts as a failed refresh. If the refresh succeeds but
                // yields no token, control falls through and the original response is returned.
                if (!(refreshResult instanceof kotlin.Result.Failure)) {
                    final String refreshedToken = tokenSource.getAccessToken();
                    if (refreshedToken != null) {
                        final Request.Builder builder = httpRequest.newBuilder();
                        final HttpUrl.Builder urlBuilder = httpRequest.url().newBuilder();
                        urlBuilder.removeAllQueryParameters("access_token");
                        urlBuilder.addQueryParameter("access_token", refreshedToken);
                        builder.url(urlBuilder.build());
                        final Request retried = builder.build();
                        // The rejected response is closed before the retry so its connection is
                        // released. The retried response is returned without another check, so
                        // each request gets at most one refresh.
                        response.close();
                        return chain.proceed(retried);
                    }
                } else {
                    Timber.w("[BaiduRefresh] refresh failed; original response retained");
                    return response;
                }
            }
        }

        return response;
    }
}
