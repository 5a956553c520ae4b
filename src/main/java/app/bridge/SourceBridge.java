/*
 * Adapts a MediaFetcher to the PlaybackSource interface by keeping it in the public final field
 * source.
 */
package app.bridge;

import playback.PlaybackSource;

import app.media8.MediaFetcher;

public final class SourceBridge implements PlaybackSource {
    public final MediaFetcher source;

    public SourceBridge(MediaFetcher mediaFetcher) {
        this.source = mediaFetcher;
    }
}
