package app.auth;

import wn.f0_2;
import wn.g0_2;
import wn.h0_2;
import wn.q0_2;
import wn.s0_2;
import wn.t0_2;
import wn.u0_2;
import wn.y0_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Attaches the stored bearer token. After a 401 it does at most one refresh and one retry per
 * call.
 */
public final class AuthInterceptor implements wn.y_2 {
    public final TokenStore session;
    public final TokenRefresher refresher;

    public AuthInterceptor(TokenStore tokenStore, TokenRefresher tokenRefresher) {
        session = tokenStore;
        refresher = tokenRefresher;
    }

    /**
     * A 401 with an empty body, built without any network call, so callers handle an ending
     * session like a normal unauthorized reply.
     */
    public static q0_2 unauthorizedResponse(h0_2 request, String message) {
        t0_2 companion = u0_2.Companion;
        wn.u_2 headersBuilder = new wn.u_2();
        f0_2 protocol = f0_2.HTTP_1_1;
        u0_2.Companion.getClass();
        s0_2 body = t0_2.a("", null);
        wn.v_2 headers = headersBuilder.c();
        return new q0_2(request, protocol, message, 401, null, headers, body, null, null, null, null, 0L, 0L, null, y0_2.a);
    }

    @Override
    public final q0_2 a(bo.g_2 chain) {
        try {
            h0_2 request = chain.e;
            // The id only ties log lines together. nanoTime is written in base 16 before t_2.y1 is
            // applied; for example, 1000 becomes "3e8".
            long nanoTime = System.nanoTime();
            bw.c_2.g(16);
            String rawId = Long.toString(nanoTime, 16);
            Intrinsics.checkNotNullExpressionValue(rawId, "toString(...)");
            String requestId = kotlin.text.t_2.y1(rawId);
            wn.x_2 url = request.a;
            wn.v_2 headers = request.c;
            if (url.b().equals("/api/auth/refresh-token")
                    || kotlin.text.a0_2.F0(url.b(), "/api/auth/tv/pairings", false)) {
                qw.c_2.a.b("[Auth][Interceptor] requestId=%s skip auth interceptor for public auth path=%s", requestId, url.b());
                return chain.b(request);
            }
            TokenStore store = session;
            String accessToken = store.accessToken();
            h0_2 authedRequest;
            // A caller-supplied Authorization header is left in place; the stored token is added
            // only when none exists.
            if (accessToken != null && headers.c("Authorization") == null) {
                g0_2 builder = request.a();
                builder.c("Authorization", "Bearer ".concat(accessToken));
                authedRequest = new h0_2(builder);
            } else {
                authedRequest = request;
            }
            qw.a_2 logger = qw.c_2.a;
            logger.b("[Auth][Interceptor] requestId=%s start %s %s snapshot=%s", requestId, request.b, url.b(), store.snapshot());
            q0_2 response = chain.b(authedRequest);
            // This reads the original request's headers, so a header added just above never counts
            // as caller-supplied.
            String headerAuth = headers.c("Authorization");
            // A caller-supplied Authorization header other than the stored token is not refreshed.
            boolean retried = headerAuth != null && !headerAuth.equals("Bearer " + accessToken);
            int code = response.B;
            // The retry goes straight to chain.b without this check, so a 401 on the retry is
            // returned as is.
            if (code == 401 && accessToken != null && !retried) {
                // The first response is closed because it is never returned once a refresh is
                // attempted.
                response.close();
                logger.n("[Auth][Interceptor] requestId=%s received 401 path=%s snapshot=%s", requestId, url.b(), store.snapshot());
                String refreshToken = store.refreshToken();
                // Passing the token this request used lets the refresher spot a rotation by
                // another caller and skip the network.
                RefreshResult result = refresher.refresh(requestId, accessToken, refreshToken);
                if (result instanceof TokenSuccess) {
                    String newToken = ((TokenSuccess) result).accessToken;
                    if (newToken != null && !kotlin.text.t_2.V0(newToken)) {
                        g0_2 builder = request.a();
                        builder.c("Authorization", "Bearer ".concat(newToken));
                        builder.c("X-Garretec-Auth-Refresh-Retry", "1");
                        h0_2 retryRequest = new h0_2(builder);
                        logger.f("[Auth][Interceptor] requestId=%s retry original request after refresh snapshot=%s",
                                requestId, store.snapshot());
                        return chain.b(retryRequest);
                    }
                    logger.n("[Auth][Interceptor] requestId=%s refresh reported success but access token is missing",
                            requestId);
                    // A success without a usable token is treated as final: relogin is flagged and
                    // a local 401 is returned.
                    store.markNeedsRelogin();
                    return unauthorizedResponse(request, "Missing refreshed token");
                }
                if (result instanceof RefreshFailure) {
                    logger.n("[Auth][Interceptor] requestId=%s refresh temporary failure; keeping tokens for retry snapshot=%s",
                            requestId, store.snapshot());
                    // Tokens are kept and the call fails by throwing rather than returning a 401,
                    // so the session is not treated as ended.
                    throw new androidx.media3.exoplayer.drm.e_2();
                }
                // Any result outside the three known kinds throws.
                if (!result.equals(RefreshRejected.INSTANCE)) {
                    throw new aj.s_2();
                }
                logger.n("[Auth][Interceptor] requestId=%s refresh token invalid, clearing tokens only snapshot=%s",
                        requestId, store.snapshot());
                return unauthorizedResponse(request, "Token refresh rejected");
            }
            logger.b("[Auth][Interceptor] requestId=%s complete code=%d path=%s snapshot=%s", requestId, code, url.b(),
                    store.snapshot());
            return response;
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves unchanged, even though a declares no
            // checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
