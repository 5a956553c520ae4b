/*
 * Exposes an OkHttpClient as a SubtitleSource and keeps the client in source.
 */
package app.player2;

import okhttp3.OkHttpClient;

public final class RemoteSourceHolder implements SubtitleSource {
    public final OkHttpClient source;

    public RemoteSourceHolder(OkHttpClient httpClient) {
        this.source = httpClient;
    }
}
