package app.auth;

import account.RefreshTokenRequest;
import account.TokenResponse;

import app.settings.DefaultProviders;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import wn.d0_2;
import wn.e0_2;
import wn.g0_2;
import wn.h0_2;
import wn.m0_2;
import wn.n0_2;
import wn.o0_2;
import wn.q0_2;
import wn.u0_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Refreshes run one at a time behind lock. A caller that waited can see that the tokens it failed
 * with were already replaced, and reuse them. Results are written only if the store generation has
 * not moved since the refresh began.
 */
public final class TokenRefresher2 implements TokenRefresher {
    public final TokenStore session;
    public final uj.a_2 limiter;
    public final e0_2 httpClient;
    public final Object lock;
    public final Gson gson;

    public TokenRefresher2(TokenStore sessionStore) {
        DefaultProviders limiterImpl = new DefaultProviders(12);
        d0_2 builder = new d0_2();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.b(15L, unit);
        builder.c(15L, unit);
        builder.d(15L, unit);
        e0_2 client = new e0_2(builder);
        session = sessionStore;
        limiter = limiterImpl;
        httpClient = client;
        lock = new Object();
        gson = new Gson();
    }

    @Override
    public final RefreshResult refresh(String requestId, String requestedAccess, String requestedRefresh) {
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        RefreshResult result;
        synchronized (lock) {
            String accessToken = session.accessToken();
            String refreshToken = session.refreshToken();
            TokenStore store = session;
            // The generation is read before any network call. This lets saveTokensIfCurrent and
            // invalidateSessionIfCurrent drop their write if the store changed while the request
            // was in flight.
            long generation;
            synchronized (store.lock) {
                generation = store.generation;
            }
            decided: {
                if (session.needsRelogin()) {
                    qw.c_2.a.n("[Auth][Refresh] requestId=%s blocked by relogin marker snapshot=%s", requestId, session.snapshot());
                    result = RefreshRejected.INSTANCE;
                } else if (accessToken != null && (requestedAccess != null && !accessToken.equals(requestedAccess) || requestedAccess == null && requestedRefresh != null && !Intrinsics.areEqual(refreshToken, requestedRefresh))) {
                    qw.c_2.a.f("[Auth][Refresh] requestId=%s reusing token rotated by peer snapshot=%s", requestId, session.snapshot());
                    result = new TokenSuccess(accessToken);
                } else if (refreshToken != null && !kotlin.text.t_2.V0(refreshToken)) {
                    SessionSnapshot before = session.snapshot();
                    String baseUrl = (String) limiter.d();
                    // The endpoint path below has no leading slash, so the base is given a
                    // trailing '/' before the two are joined.
                    String baseUrlSlash = !kotlin.text.t_2.O0(baseUrl, '/') ? baseUrl + "/" : baseUrl;
                    n0_2 companion = o0_2.Companion;
                    String json = this.gson.toJson(new RefreshTokenRequest(refreshToken));
                    Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                    kotlin.text.r_2 pattern = wn.z_2.e;
                    wn.z_2 mediaType = wn.c_2.e("application/json");
                    companion.getClass();
                    m0_2 body = n0_2.a(json, mediaType);
                    g0_2 builder = new g0_2();
                    builder.f(baseUrlSlash + "api/auth/refresh-token");
                    builder.e(body);
                    h0_2 request = new h0_2(builder);
                    IOException networkError;
                    // These nested labelled blocks route each failure kind to its own log line
                    // below. Each one yields a RefreshFailure carrying the exception.
                    networkFailure: {
                        JsonSyntaxException parseError;
                        parseFailure: {
                            Exception unexpectedError;
                            unexpectedFailure: {
                                qw.a_2 logger;
                                q0_2 response;
                                try {
                                    // Keeps the IOException handler valid for the compiler.
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    logger = qw.c_2.a;
                                    logger.f("[Auth][Refresh] requestId=%s start before=%s", requestId, before);
                                    response = httpClient.a(request).execute();
                                } catch (IOException ex) {
                                    networkError = ex;
                                    break networkFailure;
                                } catch (CancellationException ex) {
                                    throw ex;
                                } catch (JsonSyntaxException ex) {
                                    parseError = ex;
                                    break parseFailure;
                                } catch (Exception ex) {
                                    unexpectedError = ex;
                                    break unexpectedFailure;
                                }
                                handled: {
                                    try {
                                        if (response.N) {
                                            u0_2 responseBody = response.E;
                                            String bodyString;
                                            if (responseBody != null) {
                                                bodyString = responseBody.string();
                                            } else {
                                                bodyString = null;
                                            }
                                            TokenResponse tokenResponse;
                                            if (bodyString != null) {
                                                tokenResponse = this.gson.fromJson(bodyString, TokenResponse.class);
                                            } else {
                                                tokenResponse = null;
                                            }
                                            String newAccess;
                                            if (tokenResponse != null) {
                                                newAccess = tokenResponse.getAccessToken();
                                            } else {
                                                newAccess = null;
                                            }
                                            // New tokens are stored only when both a new access
                                            // token and a new refresh token pass the check. A
                                            // payload missing either becomes a RefreshFailure with
                                            // the stored tokens unchanged.
                                            if (newAccess != null && !kotlin.text.t_2.V0(newAccess)) {
                                                String newRefresh;
                                                if (tokenResponse != null) {
                                                    newRefresh = tokenResponse.getRefreshToken();
                                                } else {
                                                    newRefresh = null;
                                                }
                                                if (newRefresh != null && !kotlin.text.t_2.V0(newRefresh)) {
                                                    // If the store changed since the generation was
                                                    // read, this response is discarded. resolveStale
                                                    // then decides from whatever the store now holds.
                                                    if (session.saveTokensIfCurrent(generation, tokenResponse.getAccessToken(), tokenResponse.getRefreshToken())) {
                                                        logger.f("[Auth][Refresh] requestId=%s success before=%s after=%s",
                                                                requestId, before, session.snapshot());
                                                        result = new TokenSuccess(tokenResponse.getAccessToken());
                                                        break handled;
                                                    }
                                                    result = resolveStale(requestId);
                                                    break handled;
                                                }
                                            }
                                            logger.n("[Auth][Refresh] requestId=%s invalid success payload snapshot=%s", requestId,
                                                    session.snapshot());
                                            result = new RefreshFailure(null);
                                        } else if (kotlin.collections.p_2.q0(new Integer[]{400, 401, 403})
                                                .contains(response.B)) {
                                            logger.n("[Auth][Refresh] requestId=%s rejected http=%d snapshot=%s", requestId, response.B,
                                                    session.snapshot());
                                            result = session.invalidateSessionIfCurrent(generation) ? RefreshRejected.INSTANCE : resolveStale(requestId);
                                        } else {
                                            logger.n("[Auth][Refresh] requestId=%s transient http=%d snapshot=%s", requestId, response.B,
                                                    session.snapshot());
                                            result = new RefreshFailure(null);
                                        }
                                    } catch (Throwable ex) {
                                        try {
                                            throw ex;
                                        } catch (Throwable rethrown) {
                                            try {
                                                io.g_2.o(response, ex);
                                                throw rethrown;
                                            } catch (IOException ex2) {
                                                networkError = ex2;
                                                break networkFailure;
                                            } catch (CancellationException ex2) {
                                                throw ex2;
                                            } catch (JsonSyntaxException ex2) {
                                                parseError = ex2;
                                                break parseFailure;
                                            } catch (Exception ex2) {
                                                unexpectedError = ex2;
                                                break unexpectedFailure;
                                            }
                                        }
                                    }
                                }
                                try {
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    // Reached only once result is set. A failure in this step is
                                    // still routed by type and replaces that result.
                                    io.g_2.o(response, null);
                                    break decided;
                                } catch (IOException ex) {
                                    networkError = ex;
                                    break networkFailure;
                                } catch (CancellationException ex) {
                                    throw ex;
                                } catch (JsonSyntaxException ex) {
                                    parseError = ex;
                                    break parseFailure;
                                } catch (Exception ex) {
                                    unexpectedError = ex;
                                }
                            }
                            qw.c_2.a.e(unexpectedError, "[Auth][Refresh] requestId=%s unexpected failure snapshot=%s", requestId, session.snapshot());
                            result = new RefreshFailure(unexpectedError);
                            break decided;
                        }
                        qw.c_2.a.o(parseError, "[Auth][Refresh] requestId=%s parse failure snapshot=%s", requestId, session.snapshot());
                        result = new RefreshFailure(parseError);
                        break decided;
                    }
                    qw.c_2.a.o(networkError, "[Auth][Refresh] requestId=%s network failure snapshot=%s", requestId, session.snapshot());
                    result = new RefreshFailure(networkError);
                } else {
                    qw.c_2.a.n("[Auth][Refresh] requestId=%s missing refresh token; requiring relogin snapshot=%s", requestId,
                            session.snapshot());
                    result = session.invalidateSessionIfCurrent(generation) ? RefreshRejected.INSTANCE : resolveStale(requestId);
                }
            }
        }
        return result;
    }

    /**
     * Called when a write was skipped because the generation moved. It returns the current access
     * token when one passes the check and no relogin is pending; otherwise it returns
     * RefreshRejected. It runs under refresh's lock.
     */
    public final RefreshResult resolveStale(String requestId) {
        TokenStore store = session;
        String currentAccess = store.accessToken();
        if (currentAccess != null && !kotlin.text.t_2.V0(currentAccess) && !store.needsRelogin()) {
            qw.c_2.a.f("[Auth][Refresh] requestId=%s discarded stale refresh result and reused current session", requestId);
            return new TokenSuccess(currentAccess);
        }
        qw.c_2.a.f("[Auth][Refresh] requestId=%s discarded stale refresh result because session ended", requestId);
        return RefreshRejected.INSTANCE;
    }
}
