/*
 * Signs a user in to an Emby server and turns the HTTP outcome into an AuthResult. It posts a JSON
 * body holding the username and password to the server's /Users/AuthenticateByName endpoint, with
 * an X-Emby-Authorization header and the attempt's user agent. A 2xx body is decoded into
 * EmbyAuthResponse, and the result is a SuccessResult only when both the access token and the user
 * id are non-blank. Other statuses map to typed failures. The call is synchronous, the response is
 * closed on both normal and exceptional paths, and any throwable leaves unchanged through rethrow.
 */
package app.emby;

import android.app.Application;

import timber.log.Timber;
import app.player2.SwitchLambda;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class EmbyAuthenticator {
    /**
     * Blocks the calling thread until the server answers. The auth attempt supplies the User-Agent
     * value, and its compatibleMode is only logged and copied into a SuccessResult.
     */
    public static final AuthResult authenticate(String serverUrl, String username, String password, Application application, OkHttpClient httpClient, AuthAttempt auth)
            throws IOException {
        try {
            Object result;
            String url = serverUrl + "/Users/AuthenticateByName";
            Timber.Forest logger = Timber.Forest;
            logger.d("🔌 [Emby] Authenticating: url=" + url + ", username=" + username + ", compatibleMode=" + auth.compatibleMode);
            // LinkedHashMap keeps insertion order, so the body is {"Username":...,"Pw":...}. The
            // map is fresh, so both previous values returned by put are null.
            Map map = new LinkedHashMap();
            JsonPrimitive usernameElement = JsonElementKt.JsonPrimitive(username);
            JsonElement previousUsername = (JsonElement) map.put("Username", usernameElement);
            JsonPrimitive passwordElement = JsonElementKt.JsonPrimitive(password);
            JsonElement previousPassword = (JsonElement) map.put("Pw", passwordElement);
            String requestJson = new JsonObject(map).toString();
            String authHeader = pr.MiscUtils.buildAuthorizationHeader(application, null);
            logger.d("🔌 [Emby] Auth header: " + authHeader);
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            RequestBody.Companion requestBodyCompanion = RequestBody.Companion;
            requestBuilder.post(requestBodyCompanion.create(requestJson, MediaType.get("application/json; charset=utf-8")));
            // header replaces any earlier value of that name, while addHeader below appends.
            requestBuilder.header("X-Emby-Authorization", authHeader);
            requestBuilder.addHeader("User-Agent", auth.userAgent);
            // Network failures throw IOException here, before any response exists to close.
            Response response = httpClient.newCall(requestBuilder.build()).execute();
            try {
                boolean isSuccessful = response.isSuccessful();
                String message = response.message();
                int code = response.code();
                if (isSuccessful) {
                    ResponseBody responseBody = response.body();
                    // A missing body becomes an empty string, so the decoder gets text rather than
                    // null.
                    String responseText = responseBody != null ? responseBody.string() : null;
                    if (responseText == null) {
                        responseText = "";
                    }
                    // Logs at most the first 200 characters of the body.
                    logger.d("🔌 [Emby] Auth response: " + StringsKt.take(responseText, 200));
                    // Decoding errors are thrown, not mapped to a FailedResult, and reach the
                    // caller through the outer catch.
                    EmbyAuthResponse embyAuthResponse = (EmbyAuthResponse) kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, new SwitchLambda(16)).decodeFromString(EmbyAuthResponse.Companion.serializer(), responseText);
                    String accessToken = embyAuthResponse.accessToken;
                    EmbyUser embyUser = embyAuthResponse.user;
                    String userId = embyUser != null ? embyUser.userId : null;
                    String serverName = embyAuthResponse.serverName;
                    // The server label falls back in order: serverName, then serverId, then "Emby
                    // Server". For example, serverName "  " with serverId "abc" gives "abc", and
                    // both blank gives "Emby Server".
                    String server = (serverName == null || StringsKt.isBlank(serverName)) ? null : serverName;
                    if (server == null) {
                        String serverId = embyAuthResponse.serverId;
                        if (serverId != null && !StringsKt.isBlank(serverId)) {
                            server = serverId;
                        }
                        if (server == null) {
                            server = "Emby Server";
                        }
                    }
                    // A response without a User object leaves userId null, which also lands here
                    // as UnknownError.
                    if (accessToken == null || StringsKt.isBlank(accessToken) || userId == null || StringsKt.isBlank(userId)) {
                        logger.e("🔌 [Emby] Auth failed: Incomplete response data");
                        result = new FailedResult(new UnknownError("Authentication response data is incomplete"));
                    } else {
                        logger.i("🔌 [Emby] Auth success: userId=" + userId + ", server=" + server + ", compatibleMode=" + auth.compatibleMode);
                        result = new SuccessResult(userId, accessToken, server, auth.compatibleMode);
                    }
                } else if (code == 401) {
                    logger.w("🔌 [Emby] Auth failed: Invalid credentials (401)");
                    result = new FailedResult(InvalidCredentials.INSTANCE);
                } else if (code == 403) {
                    logger.w("🔌 [Emby] Auth failed: Forbidden (403), compatibleMode=" + auth.compatibleMode);
                    result = new FailedResult(new Forbidden());
                } else if (code != 404) {
                    if (code != 502 && code != 503 && code != 504) {
                        logger.e("🔌 [Emby] Auth failed: HTTP " + code + " - " + message);
                        result = new FailedResult(new UnknownError("HTTP " + code + ": " + message));
                    } else {
                        logger.e("🔌 [Emby] Auth failed: Gateway error (" + code + ")");
                        result = new FailedResult(new GatewayError(code));
                    }
                } else {
                    logger.w("🔌 [Emby] Auth failed: Server not found (404)");
                    result = new FailedResult(ServerNotFound.INSTANCE);
                }
            } catch (Throwable failure) {
                try {
                    throw failure;
                } finally {
                    // closeFinally closes the response and, if close itself throws, attaches that
                    // error to the original failure as suppressed.
                    CloseableKt.closeFinally(response, failure);
                }
            }
            // Only reached on the normal path, since the catch above always rethrows.
            response.close();
            return (AuthResult) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type lets callers write "throw rethrow(...)" so the compiler
        // sees the method end.
        throw (T) thrown;
    }
}
