package app.emby;

import android.app.Application;

import app.compose.pipeline.Strings;
import app.log.Logger2;
import app.log.Loggers;
import app.media.util.MediaUtilsKt;
import app.player2.SwitchLambda;
import app.text.StringBuilders;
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
     * Sends the credentials to /Users/AuthenticateByName and turns the reply into an AuthResult.
     * HTTP failures become FailedResult values, while I/O and decoding errors are thrown.
     */
    public static final AuthResult authenticate(String serverUrl, String username, String password, Application application, OkHttpClient httpClient, AuthAttempt auth)
            throws IOException {
        try {
            Object result;
            String url = vj.j_2.h(serverUrl, "/Users/AuthenticateByName");
            Logger2 logger = Loggers.NOP;
            logger.debug(StringBuilders.concatToBuilder("🔌 [Emby] Authenticating: url=", url, ", username=", username, ", compatibleMode=") + auth.compatibleMode);
            // A LinkedHashMap keeps Username ahead of Pw in the JSON body.
            Map map = new LinkedHashMap();
            JsonPrimitive usernameElement = JsonElementKt.b(username);
            JsonElement previousUsername = (JsonElement) map.put("Username", usernameElement);
            JsonPrimitive passwordElement = JsonElementKt.b(password);
            JsonElement previousPassword = (JsonElement) map.put("Pw", passwordElement);
            String requestJson = new JsonObject(map).toString();
            String authHeader = kotlin.reflect.c0_2.o(application, null);
            logger.debug(Strings.concat("🔌 [Emby] Auth header: ", authHeader));
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.f(url);
            RequestBody.Companion requestBodyCompanion = RequestBody.Companion;
            kotlin.text.r_2 mediaTypeFormat = MediaType.e;
            requestBuilder.e(requestBodyCompanion.create(requestJson, wn.c_2.e("application/json; charset=utf-8")));
            requestBuilder.a("X-Emby-Authorization", authHeader);
            requestBuilder.c("User-Agent", auth.userAgent);
            // execute() blocks the calling thread until the server answers.
            Response response = httpClient.newCall(new Request(requestBuilder)).execute();
            try {
                boolean isSuccessful = response.N;
                String message = response.A;
                int code = response.B;
                if (isSuccessful) {
                    ResponseBody responseBody = response.E;
                    String responseText = responseBody != null ? responseBody.string() : null;
                    if (responseText == null) {
                        responseText = "";
                    }
                    logger.debug("🔌 [Emby] Auth response: " + StringsKt.x1(200, responseText));
                    EmbyAuthResponse embyAuthResponse = (EmbyAuthResponse) MediaUtilsKt.buildJsonConfig(new SwitchLambda(16)).b(EmbyAuthResponse.Companion.serializer(), responseText);
                    String accessToken = embyAuthResponse.accessToken;
                    EmbyUser embyUser = embyAuthResponse.user;
                    String userId = embyUser != null ? embyUser.userId : null;
                    String serverName = embyAuthResponse.serverName;
                    // Server label order: serverName unless it is null or V0 holds, then serverId
                    // under the same test, then "Emby Server". A null serverName with serverId
                    // "abc" gives "abc".
                    String server = (serverName == null || StringsKt.V0(serverName)) ? null : serverName;
                    if (server == null) {
                        String serverId = embyAuthResponse.serverId;
                        if (serverId != null && !StringsKt.V0(serverId)) {
                            server = serverId;
                        }
                        if (server == null) {
                            server = "Emby Server";
                        }
                    }
                    // A 2xx reply still fails when the token or user id is null or V0 holds,
                    // because both are needed for a session.
                    if (accessToken == null || StringsKt.V0(accessToken) || userId == null || StringsKt.V0(userId)) {
                        logger.error("🔌 [Emby] Auth failed: Incomplete response data");
                        result = new FailedResult(new UnknownError("Authentication response data is incomplete"));
                    } else {
                        logger.info("🔌 [Emby] Auth success: userId=" + userId + ", server=" + server + ", compatibleMode=" + auth.compatibleMode);
                        result = new SuccessResult(userId, accessToken, server, auth.compatibleMode);
                    }
                } else if (code == 401) {
                    logger.warn("🔌 [Emby] Auth failed: Invalid credentials (401)");
                    result = new FailedResult(InvalidCredentials.INSTANCE);
                } else if (code == 403) {
                    logger.warn("🔌 [Emby] Auth failed: Forbidden (403), compatibleMode=" + auth.compatibleMode);
                    result = new FailedResult(new Forbidden());
                } else if (code != 404) {
                    if (code != 502 && code != 503 && code != 504) {
                        logger.error("🔌 [Emby] Auth failed: HTTP " + code + " - " + message);
                        result = new FailedResult(new UnknownError("HTTP " + code + ": " + message));
                    } else {
                        logger.error("🔌 [Emby] Auth failed: Gateway error (" + code + ")");
                        result = new FailedResult(new GatewayError(code));
                    }
                } else {
                    logger.warn("🔌 [Emby] Auth failed: Server not found (404)");
                    result = new FailedResult(ServerNotFound.INSTANCE);
                }
            } catch (Throwable failure) {
                try {
                    throw failure;
                } finally {
                    CloseableKt.closeFinally(response, failure);
                }
            }
            // The success path closes the response before returning.
            response.close();
            return (AuthResult) result;
        } catch (Throwable thrown) {
            // Lets checked exceptions pass through unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
