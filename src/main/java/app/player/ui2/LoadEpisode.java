/*
 * Carries one Episode as a RemoteFavorites value. equals, hashCode and toString all defer to the
 * episode, so wrappers of equal episodes are interchangeable as set members or map keys.
 */
package app.player.ui2;

import app.danmaku.Episode;
import kotlin.jvm.internal.Intrinsics;

public final class LoadEpisode implements RemoteFavorites {
    public final Episode episode;

    public LoadEpisode(Episode episode) {
        this.episode = episode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadEpisode)) {
            return false;
        }
        LoadEpisode loadEpisode = (LoadEpisode) obj;
        return Intrinsics.areEqual(this.episode, loadEpisode.episode);
    }

    @Override
    public final int hashCode() {
        // A null episode passes the constructor and equals but throws here.
        return this.episode.hashCode();
    }

    @Override
    public final String toString() {
        return "LoadEpisode(episode=" + this.episode + ")";
    }
}
