/*
 * Attaches the stored access token to outgoing OkHttp requests and recovers from a 401 by asking
 * TokenRefresher for a new token and replaying the request once. intercept reads tokens from
 * TokenStore and hands refresh the token it sent, so the refresher can spot a rotation done
 * elsewhere. Each RefreshResult becomes a replay, a synthetic 401 response or a thrown
 * TokenRefreshUnavailableException. Requests to the refresh and TV pairing endpoints pass straight
 * through.
 */
package app.auth;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import timber.log.Timber;



import kotlin.jvm.internal.Intrinsics;

public final class AuthInterceptor implements okhttp3.Interceptor {
    public final TokenStore session;
    public final TokenRefresher refresher;

    public AuthInterceptor(TokenStore tokenStore, TokenRefresher tokenRefresher) {
        session = tokenStore;
        refresher = tokenRefresher;
    }

    /**
     * Builds a 401 locally, with no network call. It is tied to the original request and has an
     * empty body and the given message, so callers see an ordinary unauthorized response.
     */
    public static Response unauthorizedResponse(Request request, String message) {
        ResponseBody.Companion companion = ResponseBody.Companion;
        Response.Builder builder = new Response.Builder().request(request);
        Protocol protocol = Protocol.HTTP_1_1;
        builder.protocol(protocol).message(message).code(401);
        ResponseBody body = companion.create("", null);
        builder.body(body);
        return builder.build();
    }

    @Override
    public final Response intercept(okhttp3.Interceptor.Chain chain) {
        try {
            Request request = chain.request();
            // The id only ties log lines together. nanoTime is written in base 16 before StringsKt.takeLast is
            // applied; for example, 1000 becomes "3e8".
            long nanoTime = System.nanoTime();
            kotlin.text.CharsKt.checkRadix(16);
            String rawId = Long.toString(nanoTime, 16);
            Intrinsics.checkNotNullExpressionValue(rawId, "toString(...)");
            // takeLast keeps at most the last 8 characters, so a shorter hex string is kept whole.
            String requestId = kotlin.text.StringsKt.takeLast(rawId, 8);
            okhttp3.HttpUrl url = request.url();
            okhttp3.Headers headers = request.headers();
            // The refresh endpoint and the pairing paths get no token and no 401 handling. The
            // first check is an exact match on refresh-token, while the pairing check is a
            // case-sensitive prefix match.
            if (url.encodedPath().equals("/api/auth/refresh-token")
                    || kotlin.text.StringsKt.startsWith(url.encodedPath(), "/api/auth/tv/pairings", false)) {
                Timber.Forest.d("[Auth][Interceptor] requestId=%s skip auth interceptor for public auth path=%s", requestId, url.encodedPath());
                return chain.proceed(request);
            }
            TokenStore store = session;
            String accessToken = store.accessToken();
            Request authedRequest;
            // A token is added only when one is stored and the caller set no Authorization header;
            // otherwise the request goes out as given.
            if (accessToken != null && headers.get("Authorization") == null) {
                Request.Builder builder = request.newBuilder();
                builder.header("Authorization", "Bearer ".concat(accessToken));
                authedRequest = builder.build();
            } else {
                authedRequest = request;
            }
            Timber.Forest logger = Timber.Forest;
            logger.d("[Auth][Interceptor] requestId=%s start %s %s snapshot=%s", requestId, request.method(), url.encodedPath(), store.snapshot());
            Response response = chain.proceed(authedRequest);
            String headerAuth = headers.get("Authorization");
            // A caller-supplied Authorization header other than the stored token is not refreshed.
            boolean retried = headerAuth != null && !headerAuth.equals("Bearer " + accessToken);
            int code = response.code();
            // Refresh is tried only when a stored token existed and this request carried it. A 401
            // on a request that had no stored token is returned as is.
            if (code == 401 && accessToken != null && !retried) {
                // The first response is closed before any replay because its body is discarded.
                response.close();
                logger.w("[Auth][Interceptor] requestId=%s received 401 path=%s snapshot=%s", requestId, url.encodedPath(), store.snapshot());
                String refreshToken = store.refreshToken();
                // The access token this request carried is passed on, rather than a fresh read, so
                // the refresher can tell whether another request already rotated it.
                RefreshResult result = refresher.refresh(requestId, accessToken, refreshToken);
                if (result instanceof TokenSuccess) {
                    String newToken = ((TokenSuccess) result).accessToken;
                    if (newToken != null && !kotlin.text.StringsKt.isBlank(newToken)) {
                        Request.Builder builder = request.newBuilder();
                        builder.header("Authorization", "Bearer ".concat(newToken));
                        builder.header("X-Garretec-Auth-Refresh-Retry", "1");
                        Request retryRequest = builder.build();
                        logger.i("[Auth][Interceptor] requestId=%s retry original request after refresh snapshot=%s",
                                requestId, store.snapshot());
                        // Replays the original request, not authedRequest, with the Authorization
                        // header overwritten and a retry marker header added. The replay's
                        // response is returned directly, even if it is another 401, so each call
                        // retries at most once.
                        return chain.proceed(retryRequest);
                    }
                    logger.w("[Auth][Interceptor] requestId=%s refresh reported success but access token is missing",
                            requestId);
                    // A success result holding a blank token marks the session as needing relogin
                    // and is answered with a synthetic 401.
                    store.markNeedsRelogin();
                    return unauthorizedResponse(request, "Missing refreshed token");
                }
                if (result instanceof RefreshFailure) {
                    logger.w("[Auth][Interceptor] requestId=%s refresh temporary failure; keeping tokens for retry snapshot=%s",
                            requestId, store.snapshot());
                    // A temporary failure leaves the stored tokens untouched and surfaces as an
                    // exception instead of a 401, so the caller can try again later.
                    throw new TokenRefreshUnavailableException();
                }
                if (!result.equals(RefreshRejected.INSTANCE)) {
                    // Any RefreshResult other than the three known kinds ends in an exception
                    // here.
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                logger.w("[Auth][Interceptor] requestId=%s refresh token invalid, clearing tokens only snapshot=%s",
                        requestId, store.snapshot());
                return unauthorizedResponse(request, "Token refresh rejected");
            }
            logger.d("[Auth][Interceptor] requestId=%s complete code=%d path=%s snapshot=%s", requestId, code, url.encodedPath(),
                    store.snapshot());
            return response;
        } catch (Throwable thrown) {
            // Rethrows the caught throwable unchanged, so checked exceptions from chain.proceed
            // reach OkHttp as they were.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
