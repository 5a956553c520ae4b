/*
 * Obtains a new access token from the server's refresh endpoint, writes it back to TokenStore, and
 * returns TokenSuccess, RefreshRejected or RefreshFailure. refresh runs entirely under one lock.
 * It reads a generation number and both tokens from the store, then does one of four things:
 * rejects at once for a relogin marker, reuses a token another caller already rotated, posts the
 * refresh token, or invalidates a session that has no refresh token. Store writes carry the
 * generation read at the start, and when such a write reports false, resolveStale decides from the
 * session that is current. Network, parse and other exceptions become RefreshFailure, which
 * AuthInterceptor treats as temporary.
 */
package app.auth;

import account.RefreshTokenRequest;
import account.TokenResponse;

import app.settings.DefaultProviders;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import timber.log.Timber;


import kotlin.jvm.internal.Intrinsics;

public final class HttpTokenRefresher implements TokenRefresher {
    public final TokenStore session;
    /**
     * Invoked on each network refresh and cast to String to give the server base URL.
     */
    public final kotlin.jvm.functions.Function0 limiter;
    public final OkHttpClient httpClient;
    /**
     * Serialises every refresh call on this instance, including its network round trip, so
     * concurrent callers can wait up to the client timeouts. A waiting caller whose token was
     * rotated in the meantime takes the reuse branch.
     */
    public final Object lock;
    public final Gson gson;

    /**
     * Builds its own OkHttpClient with 15-second connect, read and write timeouts and no
     * interceptors added, so the refresh call never passes back through AuthInterceptor.
     */
    public HttpTokenRefresher(TokenStore sessionStore) {
        DefaultProviders limiterImpl = new DefaultProviders(12);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(15L, unit);
        builder.readTimeout(15L, unit);
        builder.writeTimeout(15L, unit);
        OkHttpClient client = builder.build();
        session = sessionStore;
        limiter = limiterImpl;
        httpClient = client;
        lock = new Object();
        gson = new Gson();
    }

    @Override
    public final RefreshResult refresh(String requestId, String requestedAccess, String requestedRefresh) {
        // requestId is used only in log lines.
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        RefreshResult result;
        synchronized (lock) {
            TokenStore store = session;
            long generation;
            String accessToken;
            String refreshToken;
            // Generation and both tokens are read in one block under the store's lock. The
            // generation is later handed to saveTokensIfCurrent and invalidateSessionIfCurrent.
            synchronized (store.lock) {
                generation = store.generation;
                accessToken = session.accessToken();
                refreshToken = session.refreshToken();
            }
            decided: {
                // A relogin marker rejects without contacting the server.
                if (session.needsRelogin()) {
                    Timber.Forest.w("[Auth][Refresh] requestId=%s blocked by relogin marker snapshot=%s", requestId, session.snapshot());
                    result = RefreshRejected.INSTANCE;
                } else if (accessToken != null && (requestedAccess != null && !accessToken.equals(requestedAccess) || requestedAccess == null && requestedRefresh != null && !Intrinsics.areEqual(refreshToken, requestedRefresh))) {
                    Timber.Forest.i("[Auth][Refresh] requestId=%s reusing token rotated by peer snapshot=%s", requestId, session.snapshot());
                    result = new TokenSuccess(accessToken);
                } else if (refreshToken != null && !kotlin.text.StringsKt.isBlank(refreshToken)) {
                    // before is captured ahead of the call so the success log can show the state
                    // before and after.
                    SessionSnapshot before = session.snapshot();
                    String baseUrl = (String) limiter.invoke();
                    // Adds a trailing slash only when it is missing, so both base and base/ become
                    // base/api/auth/refresh-token.
                    String baseUrlSlash = !kotlin.text.StringsKt.endsWith(baseUrl, '/', false) ? baseUrl + "/" : baseUrl;
                    RequestBody.Companion companion = RequestBody.Companion;
                    // The body is Gson's JSON form of RefreshTokenRequest, posted as
                    // application/json.
                    String json = this.gson.toJson(new RefreshTokenRequest(refreshToken));
                    Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                    MediaType.Companion mediaTypes = MediaType.Companion;
                    MediaType mediaType = mediaTypes.get("application/json");
                    companion.getClass();
                    RequestBody body = companion.create(json, mediaType);
                    Request.Builder builder = new Request.Builder();
                    builder.url(baseUrlSlash + "api/auth/refresh-token");
                    builder.post(body);
                    Request request = builder.build();
                    // Each labelled block below is an exit for one kind of failure. Breaking out
                    // of networkFailure, parseFailure or unexpectedFailure jumps to that kind's
                    // log line and RefreshFailure, while break decided leaves with the result
                    // already set.
                    IOException networkError;
                    networkFailure: {
                        JsonSyntaxException parseError;
                        parseFailure: {
                            Exception unexpectedError;
                            unexpectedFailure: {
                                Timber.Forest logger;
                                Response response;
                                try {
                                    // Keeps the IOException handler valid for the compiler.
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    logger = Timber.Forest;
                                    logger.i("[Auth][Refresh] requestId=%s start before=%s", requestId, before);
                                    // execute blocks the calling thread while lock is held.
                                    response = httpClient.newCall(request).execute();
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
                                        if (response.isSuccessful()) {
                                            ResponseBody responseBody = response.body();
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
                                            // Both tokens must be non-blank. A 2xx response with
                                            // no body, or with either token missing or blank, is a
                                            // temporary RefreshFailure rather than a rejection, so
                                            // the interceptor keeps the tokens.
                                            if (newAccess != null && !kotlin.text.StringsKt.isBlank(newAccess)) {
                                                String newRefresh;
                                                if (tokenResponse != null) {
                                                    newRefresh = tokenResponse.getRefreshToken();
                                                } else {
                                                    newRefresh = null;
                                                }
                                                if (newRefresh != null && !kotlin.text.StringsKt.isBlank(newRefresh)) {
                                                    // Stores the pair only through the generation check.
                                                    // On a false return, resolveStale picks the result
                                                    // from the session as it now stands.
                                                    if (session.saveTokensIfCurrent(generation, tokenResponse.getAccessToken(), tokenResponse.getRefreshToken())) {
                                                        logger.i("[Auth][Refresh] requestId=%s success before=%s after=%s",
                                                                requestId, before, session.snapshot());
                                                        result = new TokenSuccess(tokenResponse.getAccessToken());
                                                        break handled;
                                                    }
                                                    result = resolveStale(requestId);
                                                    break handled;
                                                }
                                            }
                                            logger.w("[Auth][Refresh] requestId=%s invalid success payload snapshot=%s", requestId,
                                                    session.snapshot());
                                            result = new RefreshFailure(null);
                                        } else if (kotlin.collections.ArraysKt.asList(new Integer[]{400, 401, 403})
                                                .contains(response.code())) {
                                            logger.w("[Auth][Refresh] requestId=%s rejected http=%d snapshot=%s", requestId, response.code(),
                                                    session.snapshot());
                                            result = session.invalidateSessionIfCurrent(generation) ? RefreshRejected.INSTANCE : resolveStale(requestId);
                                        } else {
                                            logger.w("[Auth][Refresh] requestId=%s transient http=%d snapshot=%s", requestId, response.code(),
                                                    session.snapshot());
                                            result = new RefreshFailure(null);
                                        }
                                    } catch (Throwable ex) {
                                        try {
                                            throw ex;
                                        } catch (Throwable rethrown) {
                                            try {
                                                kotlin.io.CloseableKt.closeFinally(response, ex);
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
                                    // On the normal path the response is closed here. An
                                    // IOException from closing replaces the result already chosen
                                    // with a network RefreshFailure.
                                    kotlin.io.CloseableKt.closeFinally(response, null);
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
                            Timber.Forest.e(unexpectedError, "[Auth][Refresh] requestId=%s unexpected failure snapshot=%s", requestId, session.snapshot());
                            result = new RefreshFailure(unexpectedError);
                            break decided;
                        }
                        Timber.Forest.e(parseError, "[Auth][Refresh] requestId=%s parse failure snapshot=%s", requestId, session.snapshot());
                        result = new RefreshFailure(parseError);
                        break decided;
                    }
                    Timber.Forest.e(networkError, "[Auth][Refresh] requestId=%s network failure snapshot=%s", requestId, session.snapshot());
                    result = new RefreshFailure(networkError);
                } else {
                    Timber.Forest.w("[Auth][Refresh] requestId=%s missing refresh token; requiring relogin snapshot=%s", requestId,
                            session.snapshot());
                    // Uses the same invalidate-or-resolveStale rule as a refused refresh.
                    result = session.invalidateSessionIfCurrent(generation) ? RefreshRejected.INSTANCE : resolveStale(requestId);
                }
            }
        }
        return result;
    }

    /**
     * Decides the result when a generation-checked write reported false. A non-blank current
     * access token with no relogin marker is reused as TokenSuccess; anything else gives
     * RefreshRejected.
     */
    public final RefreshResult resolveStale(String requestId) {
        TokenStore store = session;
        String currentAccess = store.accessToken();
        if (currentAccess != null && !kotlin.text.StringsKt.isBlank(currentAccess) && !store.needsRelogin()) {
            Timber.Forest.i("[Auth][Refresh] requestId=%s discarded stale refresh result and reused current session", requestId);
            return new TokenSuccess(currentAccess);
        }
        Timber.Forest.i("[Auth][Refresh] requestId=%s discarded stale refresh result because session ended", requestId);
        return RefreshRejected.INSTANCE;
    }
}
