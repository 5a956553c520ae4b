/*
 * Gets a fresh access token for a request whose tokens were rejected: it posts the stored refresh
 * token to the refresh-token endpoint and writes the returned pair back to the TokenStore. provide
 * runs wholly under this object's lock, so refreshes are serialized. It first reads the store's
 * generation and tokens under the store's own lock, then checks the relogin marker and whether a
 * peer already rotated the tokens. Saving and invalidating are both tied to that generation, and
 * discardStale picks the answer when the session moved on meanwhile.
 */
package api;

import app.di2.AppUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import func.Supplier;

import http.ClientBuilder;
import http.CoroutineContextProvider;
import http.HttpRequest;
import http.HttpRequestBuilder;
import http.HttpResponse;
import http.MediaType;
import http.MediaTypeCompanion;
import http.RequestBody;
import http.RequestBodyFactory;
import http.ResponseBody;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

import model.RefreshTokenRequest;
import model.TokenPayload;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class AuthRefresher implements CredentialProvider {

    /**
     * HTTP client built from a builder with 15-second connect, read and write timeouts.
     */
    public final CoroutineContextProvider client;

    public final Gson gson;

    /**
     * Supplies the base URL at each refresh; with kind 0 the ProviderFactory returns the default
     * API address.
     */
    public final Supplier defaults;

    /**
     * Monitor held for a whole provide call, network request included, so one instance runs at
     * most one refresh at a time.
     */
    public final Object lock;

    public final TokenStore session;

    public AuthRefresher(TokenStore session) {
        super();

        ProviderFactory providerFactory = new ProviderFactory(0);
        ClientBuilder builder = new ClientBuilder();
        builder.connectTimeout(
                15L,
                TimeUnit.SECONDS
        );
        builder.readTimeout(
                15L,
                TimeUnit.SECONDS
        );
        builder.writeTimeout(
                15L,
                TimeUnit.SECONDS
        );

        this.session = session;
        this.defaults = providerFactory;
        this.client = new CoroutineContextProvider(builder);
        this.lock = new Object();
        this.gson = new Gson();
    }

    @Override
    public final AccessTokenResult provide(
            String requestId,
            String rejectedAccessToken,
            String rejectedRefreshToken
    ) {
        AccessTokenResult result;

        // Callers that wait here usually find the tokens already rotated once they get in, and
        // they take the peer-reuse branch below without a network call.
        synchronized (lock) {
            TokenStore store = session;
            long generation;
            String currentAccess;
            String currentRefresh;
            // Reading the generation and both tokens under the store's lock gives one consistent
            // view. That generation later guards every write, so a refresh begun in an older
            // session cannot overwrite a newer one.
            synchronized (store.lock) {
                generation = store.generation;
                currentAccess = session.getAccessToken();
                currentRefresh = session.getRefreshToken();
            }

            // Once relogin is marked, no refresh is tried and the caller gets AccessTokenExpired.
            if (session.getNeedsRelogin()) {
                Timber
                        .w(
                                "[Auth][Refresh] requestId=%s blocked by relogin marker snapshot=%s",
                                requestId,
                                session.snapshot()
                        );
                result = AccessTokenExpired.INSTANCE;
                return result;
            }

            // Another caller already rotated the tokens; reuse the current access token.
            if ((currentAccess != null) && (
                    ((rejectedAccessToken != null) && !currentAccess.equals(rejectedAccessToken))
                            || ((rejectedAccessToken == null) && (rejectedRefreshToken != null) && !Intrinsics.areEqual(
                            currentRefresh,
                            rejectedRefreshToken
                    ))
            )) {
                Timber
                        .i(
                                "[Auth][Refresh] requestId=%s reusing token rotated by peer snapshot=%s",
                                requestId,
                                session.snapshot()
                        );

                // Example: a request rejected with access token "a1", while the store now holds
                // "a2", gets Success("a2"). When no rejected access token is given, a stored
                // refresh token that differs from the rejected one counts the same way.
                AccessTokenSuccess success = new AccessTokenSuccess(currentAccess);

                return success;
            }

            // A null refresh token, or one for which the X0 check holds, cannot be refreshed, so
            // the session is ended instead.
            if ((currentRefresh == null) || kotlin.text.t_2.X0(currentRefresh)) {
                Timber
                        .w(
                                "[Auth][Refresh] requestId=%s missing refresh token; requiring relogin snapshot=%s",
                                requestId,
                                session.snapshot()
                        );
                // If invalidateSessionIfCurrent returns false for the generation read above, the
                // result comes from discardStale; otherwise the caller gets AccessTokenExpired.
                return (!session.invalidateSessionIfCurrent(generation)) ? discardStale(requestId) : AccessTokenExpired.INSTANCE;
            }

            // Taken before the request so the success log can show the state before and after.
            TokenSnapshot before = session.snapshot();

            String baseUrl = (String) defaults.invoke();

            // A '/' is appended whenever Q0 with '/' is false, so that joining
            // "api/auth/refresh-token" leaves one separator between base and path.
            if (!kotlin.text.t_2.Q0(
                    baseUrl,
                    '/'
            )) {
                baseUrl = baseUrl + "/";
            }

            // The JSON body is the current refresh token, serialized by Gson from a
            // RefreshTokenRequest.
            String bodyJson =
                    gson.toJson(new RefreshTokenRequest(currentRefresh));

            MediaType mediaType =
                    MediaTypeCompanion.parse("application/json");

            RequestBody requestBody =
                    RequestBodyFactory.create(bodyJson, mediaType);

            HttpRequestBuilder requestBuilder =
                    new HttpRequestBuilder();

            requestBuilder.url(baseUrl + "api/auth/refresh-token");
            requestBuilder.post(requestBody);

            HttpRequest request =
                    new HttpRequest(requestBuilder);

            try {
                Timber
                        .i("[Auth][Refresh] requestId=%s start before=%s", requestId, before);

                // execute() blocks this thread, which still holds the lock, until the response
                // arrives or a timeout is hit.
                HttpResponse response = client.newCall(request).execute();

                AccessTokenResult candidate;
                // The response is closed on every path out of this block. When something throws,
                // the error goes to closeFinally and is then rethrown to the outer handlers.
                try {
                    if (response.successful) {

                        TokenPayload payload;
                        ResponseBody responseBody = response.body;

                        String rawPayload = (responseBody != null) ? responseBody.string() : null;

                        if (rawPayload != null) {
                            payload = gson.fromJson(rawPayload, TokenPayload.class);
                        } else {
                            payload = null;
                        }
                        // Both tokens must be non-null and fail the X0 check; a payload missing
                        // either one is treated as a retryable failure, not as expiry.
                        if ((payload != null ? payload.getAccessToken() : null) != null
                                && !kotlin.text.t_2.X0(payload.getAccessToken())
                                && (payload != null ? payload.getRefreshToken() : null) != null
                                && !kotlin.text.t_2.X0(payload.getRefreshToken())) {
                            // Tokens are only stored if the session is still the one the refresh started from.
                            if (session.saveTokensIfCurrentSession(generation, payload.getAccessToken(), payload.getRefreshToken())) {
                                Timber
                                        .i(
                                                "[Auth][Refresh] requestId=%s success before=%s after=%s",
                                                requestId,
                                                before,
                                                session.snapshot()
                                        );
                                candidate = new AccessTokenSuccess(payload.getAccessToken());
                            } else {
                                // The save returned false because the generation changed during
                                // the request, so the new tokens are dropped and discardStale
                                // decides the result.
                                candidate = discardStale(requestId);
                            }
                        } else {
                            Timber
                                    .w(
                                            "[Auth][Refresh] requestId=%s invalid success payload snapshot=%s",
                                            requestId,
                                            session.snapshot()
                                    );

                            AccessTokenFailure failure =
                                    new AccessTokenFailure(null);

                            candidate = failure;
                        }
                    } else if (kotlin.collections.q_2.q0(new Integer[]{
                            400,
                            401,
                            403
                    })
                            .contains(
                                    response.code
                            )) {
                        // For 400, 401 and 403 the refresh token itself was refused, so the
                        // session is ended if it is still current. Example: a 401 while the
                        // generation is unchanged gives AccessTokenExpired.
                        Timber
                                .w(
                                        "[Auth][Refresh] requestId=%s rejected http=%d snapshot=%s",
                                        requestId,
                                        response.code,
                                        session.snapshot()
                                );

                        candidate = (!session.invalidateSessionIfCurrent(generation)) ? discardStale(requestId) : AccessTokenExpired.INSTANCE;
                    } else {
                        // Any other status, such as 500 or 429, gives a failure with no cause; the
                        // session and stored tokens are left untouched, so the caller may retry.
                        Timber
                                .w(
                                        "[Auth][Refresh] requestId=%s transient http=%d snapshot=%s",
                                        requestId,
                                        response.code,
                                        session.snapshot()
                                );

                        AccessTokenFailure failure =
                                new AccessTokenFailure(null);

                        candidate = failure;
                    }
                } catch (Throwable error) {
                    AppUtils.closeFinally(response, error);
                    throw error;
                }

                AppUtils.closeFinally(response, null);
                return candidate;

            } catch (IOException error) {

                // Network errors keep the session and return a failure that carries the exception.
                Timber
                        .w(
                                error,
                                "[Auth][Refresh] requestId=%s network failure snapshot=%s",
                                requestId,
                                session.snapshot()
                        );

                AccessTokenFailure failure =
                        new AccessTokenFailure(error);

                return failure;
            } catch (CancellationException error) {
                // Cancellation is rethrown so it propagates and does not become a failure result.
                throw error;
            } catch (JsonSyntaxException error) {

                // Malformed JSON in a success body ends up here as a retryable failure.
                Timber
                        .w(
                                error,
                                "[Auth][Refresh] requestId=%s parse failure snapshot=%s",
                                requestId,
                                session.snapshot()
                        );

                AccessTokenFailure failure =
                        new AccessTokenFailure(error);

                return failure;

            } catch (Exception error) {
                // Any other exception is logged at error level but is still returned as a failure,
                // never as expiry.
                Timber
                        .e(
                                error,
                                "[Auth][Refresh] requestId=%s unexpected failure snapshot=%s",
                                requestId,
                                session.snapshot()
                        );
                AccessTokenFailure failure =
                        new AccessTokenFailure(error);
                return failure;
            }
        }
    }

    /**
     * Decides the result when a refresh outcome could not be applied. It returns the current
     * access token if one exists, fails the X0 check and no relogin is pending; otherwise it
     * returns AccessTokenExpired. It reads the store without taking the store's lock.
     */
    public final AccessTokenResult discardStale(String requestId) {
        String currentAccess = session.getAccessToken();

        if ((currentAccess != null) && !kotlin.text.t_2.X0(currentAccess) && !session.getNeedsRelogin()) {
            Timber.i(
                    "[Auth][Refresh] requestId=%s discarded stale refresh result and reused current session",
                    requestId
            );
            AccessTokenSuccess success = new AccessTokenSuccess(currentAccess);
            return success;
        }

        Timber.i(
                "[Auth][Refresh] requestId=%s discarded stale refresh result because session ended",
                requestId
        );
        AccessTokenExpired expired = AccessTokenExpired.INSTANCE;
        return expired;
    }
}
