/*
 * Holds three track lists plus two lists of suppliers, whose combined results ChildrenCollector
 * computes lazily. trackItems and extraItems stay mutable because the collector overwrites them
 * once it has read them.
 */
package app.media.image;

import app.runtime.Lazy;

import kotlin.LazyKt;

import java.util.List;

public final class PlaylistTracks {
    public final Lazy extraItemsLazy;
    public final Lazy trackItemsLazy;
    public final List videoTracks;
    public final List audioTracks;
    public final List textTracks;
    public List trackItems;
    public List extraItems;

    public PlaylistTracks(List videoTracks, List audioTracks, List textTracks, List trackItems, List extraItems) {
        this.videoTracks = videoTracks;
        this.audioTracks = audioTracks;
        this.textTracks = textTracks;
        this.trackItems = trackItems;
        this.extraItems = extraItems;
        // The lazies read the fields only when a value is first requested, which is after the
        // constructor has set them.
        this.trackItemsLazy = LazyKt.lazy(new ChildrenCollector(this, 0));
        this.extraItemsLazy = LazyKt.lazy(new ChildrenCollector(this, 1));
    }
}
