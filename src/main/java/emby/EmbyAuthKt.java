/*
 * Performs one blocking username/password login against the server's AuthenticateByName endpoint
 * and turns the reply into an ExtractionOutcome. It posts a JSON body with Username and Pw, and
 * sends the X-Emby-Authorization header plus the user agent from the AuthAttempt. A failing HTTP
 * status is mapped to a specific AuthError, while a successful body is decoded into an AuthSuccess
 * or an incomplete-data failure. The response is closed on every path, and anything thrown is
 * rethrown unchanged for the caller to classify.
 */
package emby;

import android.app.Application;

import app.decoding.AbstractDecoder;
import app.engine.LambdaMapper;
import errors.AuthError;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import logging.AppLog;
import logging.Logger2;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import pr.MiscUtils;

public final class EmbyAuthKt {
    public static final ExtractionOutcome authenticate(String baseUrl, String username, String password, Application context, OkHttpClient httpClient, AuthAttempt attempt)
            throws IOException {
        try {
            String url = baseUrl + "/Users/AuthenticateByName";
            Logger2 logger = AppLog.logger;
            boolean compatibleMode = attempt.compatibleMode;
            logger.debug(new StringBuilder("\ud83d\udd0c [Emby] Authenticating: url=").append(url).append(", username=").append(username)
                    .append(", compatibleMode=").append(compatibleMode).toString());
            // A LinkedHashMap keeps Username before Pw in the serialized JSON, giving
            // {"Username":"…","Pw":"…"}.
            Map<String, JsonElement> formElementMap = new LinkedHashMap<>();
            JsonPrimitive usernameElement = JsonElementKt.JsonPrimitive(username);
            formElementMap.put("Username", usernameElement);
            JsonPrimitive passwordElement = JsonElementKt.JsonPrimitive(password);
            formElementMap.put("Pw", passwordElement);
            String requestBody = new JsonObject(formElementMap).toString();
            String embyAuthHeader = MiscUtils.buildEmbyAuthHeader(context, null);
            logger.debug("\ud83d\udd0c [Emby] Auth header: " + embyAuthHeader);
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            MediaType mediaType = MediaType.get("application/json; charset=utf-8");
            requestBuilder.post(RequestBody.create(requestBody, mediaType));
            requestBuilder.header("X-Emby-Authorization", embyAuthHeader);
            // The user agent comes from the attempt, which is how the caller's retry switches to
            // the browser string.
            requestBuilder.addHeader("User-Agent", attempt.userAgent);
            // execute runs synchronously on the calling thread, and any IOException it throws
            // reaches the outer catch and is rethrown.
            Response httpResponse = httpClient.newCall(requestBuilder.build()).execute();
            Throwable cause;
            // The labelled blocks route control. Breaking out of handling means a throwable was
            // caught and must be rethrown after closing the response; breaking out of failed means
            // an HTTP error result is ready.
            handling: {
                boolean successful;
                try {
                    successful = httpResponse.isSuccessful();
                } catch (Throwable exception) {
                    cause = exception;
                    break handling;
                }
                String statusMessage = httpResponse.message();
                int statusCode = httpResponse.code();
                AuthFailure failure;
                failed: {
                    ExtractionOutcome outcome;
                    try {
                        if (!successful) {
                            AuthError error;
                            // Status mapping: 401 gives invalid credentials, and 403 gives a new
                            // Forbidden, which the caller checks by type to trigger its retry. 404
                            // gives server not found, and 502 to 504 give a gateway error carrying
                            // the code. Anything else gives UnknownError; for example, 500 with
                            // message "Internal Server Error" gives "HTTP 500: Internal Server
                            // Error".
                            if (statusCode != 401) {
                                if (statusCode != 403) {
                                    if (statusCode != 404) {
                                        switch (statusCode) {
                                            case 502:
                                            case 503:
                                            case 504:
                                                logger.error("\ud83d\udd0c [Emby] Auth failed: Gateway error (" + statusCode + ")");
                                                error = new MediaProgressInfo(statusCode);
                                                break;
                                            default:
                                                logger.error("\ud83d\udd0c [Emby] Auth failed: HTTP " + statusCode + " - " + statusMessage);
                                                error = new UnknownError("HTTP " + statusCode + ": " + statusMessage);
                                                break;
                                        }
                                    } else {
                                        logger.warning("\ud83d\udd0c [Emby] Auth failed: Server not found (404)");
                                        error = ServerNotFound.INSTANCE;
                                    }
                                } else {
                                    logger.warning("\ud83d\udd0c [Emby] Auth failed: Forbidden (403), compatibleMode=" + compatibleMode);
                                    error = new Forbidden();
                                }
                            } else {
                                logger.warning("\ud83d\udd0c [Emby] Auth failed: Invalid credentials (401)");
                                error = AuthUiState.INSTANCE;
                            }
                            failure = new AuthFailure(error);
                            break failed;
                        }
                        ResponseBody body = httpResponse.body();
                        String bodyText;
                        // A missing body is decoded as an empty string, and any decoding exception
                        // takes the cause path below.
                        if (body == null || (bodyText = body.string()) == null) {
                            bodyText = "";
                        }
                        // Only the first 200 characters of the body are logged.
                        logger.debug("\ud83d\udd0c [Emby] Auth response: ".concat(StringsKt.take(bodyText, 200)));
                        AuthResponse authResponse = (AuthResponse) AbstractDecoder.buildJson(new LambdaMapper(21))
                                .decodeFromString(AuthResponse.Companion.serializer(), bodyText);
                        String accessToken = authResponse.accessToken;
                        EmbyUser user = authResponse.user;
                        String userId;
                        if (user != null) {
                            userId = user.userId;
                        } else {
                            userId = null;
                        }
                        // Prefer the server name, then the fallback name, then a default
                        String serverName = authResponse.serverName;
                        // For example, a ServerName of "  " with a fallbackName of "Home" resolves
                        // to "Home"; if both are blank or null, the result is "Emby Server".
                        resolved: {
                            if (serverName != null) {
                                if (StringsKt.isBlank(serverName)) {
                                    serverName = null;
                                }
                                if (serverName != null) {
                                    break resolved;
                                }
                            }
                            serverName = authResponse.fallbackName;
                            if (serverName == null || StringsKt.isBlank(serverName)) {
                                serverName = null;
                            }
                            if (serverName == null) {
                                serverName = "Emby Server";
                            }
                        }
                        // Both the token and the user id must be non-blank. A successful reply
                        // missing either is returned as an UnknownError failure rather than
                        // thrown.
                        if (accessToken != null && !StringsKt.isBlank(accessToken) && userId != null && !StringsKt.isBlank(userId)) {
                            logger.info("\ud83d\udd0c [Emby] Auth success: userId=" + userId + ", server=" + serverName
                                    + ", compatibleMode=" + compatibleMode);
                            outcome = new AuthSuccess(userId, accessToken, serverName, compatibleMode);
                        } else {
                            logger.error("\ud83d\udd0c [Emby] Auth failed: Incomplete response data");
                            outcome = new AuthFailure(new UnknownError("Authentication response data is incomplete"));
                        }
                    } catch (Throwable exception) {
                        cause = exception;
                        break handling;
                    }
                    // The response is closed before each normal return.
                    httpResponse.close();
                    return outcome;
                }
                httpResponse.close();
                return failure;
            }
            // Rethrowing inside try lets closeFinally close the response and attach any error from
            // closing to the original cause.
            try {
                throw cause;
            } finally {
                CloseableKt.closeFinally(httpResponse, cause);
            }
        } catch (Throwable thrown) {
            // Passes the original throwable on unchanged, checked or not, so callers see the real
            // exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so it compiles without a throws clause, and at run time the
        // original object is thrown.
        throw (T) thrown;
    }
}
