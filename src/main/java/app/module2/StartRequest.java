/*
 * An immutable description of one playback start: the media URL, whether it is HLS, the start
 * position in ms, whether to play when ready, and the deferred ExoPlayer start content. route
 * falls back to startMs and playWhenReady when no pending intent overrides them.
 */
package app.module2;

import app.media3.DeferredContent;

public final class StartRequest {

    public final String url;
    public final boolean hls;
    public final long startMs;
    public final boolean playWhenReady;
    public final DeferredContent exoStart;

    public StartRequest(
        String startUrl,
        boolean isHls,
        long startPositionMs,
        boolean shouldPlay,
        DeferredContent exoStart
    ) {
        this.url = startUrl;
        this.hls = isHls;
        this.startMs = startPositionMs;
        this.playWhenReady = shouldPlay;
        this.exoStart = exoStart;
    }

    @Override
    public final boolean equals(Object obj) {
        // url and exoStart are compared with equals directly, so both must be non-null; route
        // itself compares requests by reference, not with this method.
        boolean isSame = this == obj;
        if (!isSame) {
            isSame = obj instanceof StartRequest
                && this.url.equals(((StartRequest) obj).url)
                && this.hls == ((StartRequest) obj).hls
                && this.startMs == ((StartRequest) obj).startMs
                && this.playWhenReady == ((StartRequest) obj).playWhenReady
                && this.exoStart.equals(((StartRequest) obj).exoStart);
        }
        return isSame;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-based scheme as the other value types, with exoStart's hash added last
        // and no final multiply.
        int hashCode = this.url.hashCode() * 31;
        int hashCode2 = (hashCode + Boolean.hashCode(this.hls)) * 31;
        int hashCode3 = (hashCode2 + Long.hashCode(this.startMs)) * 31;
        int hashCode4 = (hashCode3 + Boolean.hashCode(this.playWhenReady)) * 31;
        return this.exoStart.hashCode() + hashCode4;
    }

    @Override
    public final String toString() {
        return "StartRequest(url=" + this.url
            + ", hls=" + this.hls
            + ", startMs=" + this.startMs
            + ", playWhenReady=" + this.playWhenReady
            + ", exoStart=" + this.exoStart
            + ")";
    }
}
