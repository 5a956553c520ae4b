/*
 * Immutable set of parameters for starting playback: the URL, an HLS flag, a start position in
 * milliseconds, whether to play when ready, and the PlayerContent held in exoStart.
 */
package app.engine;

import app.player.ui.PlayerContent;
import descriptors.Utils;

public final class StartRequest {
    public final String url;
    public final boolean hls;
    public final long startMs;
    public final boolean playWhenReady;
    public final PlayerContent exoStart;

    public StartRequest(String str, boolean z, long j, boolean z2, PlayerContent playerContent) {
        this.url = str;
        this.hls = z;
        this.startMs = j;
        this.playWhenReady = z2;
        this.exoStart = playerContent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StartRequest) {
                StartRequest startRequest = (StartRequest) obj;
                // All five fields must match; url and exoStart are dereferenced, so both are
                // expected to be non-null.
                if (this.url.equals(startRequest.url) && this.hls == startRequest.hls && this.startMs == startRequest.startMs && this.playWhenReady == startRequest.playWhenReady && this.exoStart.equals(startRequest.exoStart)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds url, hls, startMs and playWhenReady through the Utils helpers with factor 31, then
        // adds exoStart's hash last without a further multiply.
        return this.exoStart.hashCode() + Utils.hashBoolean(Utils.hashLong(Utils.hashBoolean(this.url.hashCode() * 31, 31, this.hls), 31, this.startMs), 31, this.playWhenReady);
    }

    @Override
    public final String toString() {
        return "StartRequest(url=" + this.url + ", hls=" + this.hls + ", startMs=" + this.startMs + ", playWhenReady=" + this.playWhenReady + ", exoStart=" + this.exoStart + ")";
    }
}
