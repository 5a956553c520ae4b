package app.player2;

import app.net.HttpClient;

/**
 * A subtitle source that keeps the given HttpClient exactly as passed.
 */
public final class RemoteSourceHolder implements SubtitleSource {
    public final HttpClient source;

    public RemoteSourceHolder(HttpClient httpClient) {
        this.source = httpClient;
    }
}
