/*
 * Creates an EmbyClient from a server URL, access token and source id, giving every client the one
 * OkHttpClient held here. As a Function3, invoke takes untyped arguments, and getClient wraps it
 * with String parameters and an EmbyClient result.
 */
package app.di;

import app.emby.EmbyClient;

import kotlin.jvm.functions.Function3;

import okhttp3.OkHttpClient;

import kotlin.jvm.internal.Intrinsics;

public final class ServerSessionFactory implements Function3 {
    /**
     * Chooses a case in invoke, but every case, default included, runs the same three null checks,
     * so the value does not change the client built.
     */
    public final int kind;
    /**
     * Handed unchanged to each EmbyClient this factory creates.
     */
    public final OkHttpClient httpClient;

    public ServerSessionFactory(final OkHttpClient httpClient, final int i) {
        this.kind = i;
        this.httpClient = httpClient;
    }

    /** The typed form of invoke, for the Kotlin repositories that ask for a client by name. */
    public final EmbyClient getClient(String serverUrl, String accessToken, String sourceId) {
        // The cast always holds, since every path through invoke that returns ends by constructing
        // an EmbyClient.
        return (EmbyClient) invoke(serverUrl, accessToken, sourceId);
    }

    @Override
    public final Object invoke(Object url, Object token, Object source) {
        // Arguments are cast before any check: a non-String argument fails here with
        // ClassCastException, while null passes the cast and is caught by the checks below.
        String serverUrl = (String) url;
        String accessToken = (String) token;
        String sourceId = (String) source;
        switch (this.kind) {
            case 0:
                // checkNotNullParameter throws on null and names the parameter, so no client is
                // ever built with a null URL, token or source id.
                Intrinsics.checkNotNullParameter(serverUrl, "serverUrl");
                Intrinsics.checkNotNullParameter(accessToken, "accessToken");
                Intrinsics.checkNotNullParameter(sourceId, "sourceId");
                break;
            case 1:
                Intrinsics.checkNotNullParameter(serverUrl, "serverUrl");
                Intrinsics.checkNotNullParameter(accessToken, "accessToken");
                Intrinsics.checkNotNullParameter(sourceId, "sourceId");
                break;
            case 2:
                Intrinsics.checkNotNullParameter(serverUrl, "serverUrl");
                Intrinsics.checkNotNullParameter(accessToken, "accessToken");
                Intrinsics.checkNotNullParameter(sourceId, "sourceId");
                break;
            case 3:
                Intrinsics.checkNotNullParameter(serverUrl, "serverUrl");
                Intrinsics.checkNotNullParameter(accessToken, "accessToken");
                Intrinsics.checkNotNullParameter(sourceId, "sourceId");
                break;
            case 4:
                Intrinsics.checkNotNullParameter(serverUrl, "serverUrl");
                Intrinsics.checkNotNullParameter(accessToken, "accessToken");
                Intrinsics.checkNotNullParameter(sourceId, "sourceId");
                break;
            case 5:
                Intrinsics.checkNotNullParameter(serverUrl, "serverUrl");
                Intrinsics.checkNotNullParameter(accessToken, "accessToken");
                Intrinsics.checkNotNullParameter(sourceId, "sourceId");
                break;
            case 6:
                Intrinsics.checkNotNullParameter(serverUrl, "serverUrl");
                Intrinsics.checkNotNullParameter(accessToken, "accessToken");
                Intrinsics.checkNotNullParameter(sourceId, "sourceId");
                break;
            case 7:
                Intrinsics.checkNotNullParameter(serverUrl, "serverUrl");
                Intrinsics.checkNotNullParameter(accessToken, "accessToken");
                Intrinsics.checkNotNullParameter(sourceId, "sourceId");
                break;
            // Any kind outside 0 to 7, negative values included, gets the same checks.
            default:
                Intrinsics.checkNotNullParameter(serverUrl, "serverUrl");
                Intrinsics.checkNotNullParameter(accessToken, "accessToken");
                Intrinsics.checkNotNullParameter(sourceId, "sourceId");
                break;
        }
        // Each call builds a fresh client. Only the OkHttpClient passed to the constructor is shared
        // between them.
        return new EmbyClient(serverUrl, accessToken, sourceId, this.httpClient);
    }
}
