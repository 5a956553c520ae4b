/*
 * Wraps one EpisodeInfo as a DanmakuAction value; two instances are equal exactly when their
 * episodes are equal, and the hash is the episode's own hash.
 */
package app.player2;

import danmaku.EpisodeInfo;
import kotlin.jvm.internal.Intrinsics;

public final class LoadEpisode implements DanmakuAction {
    public final EpisodeInfo episode;

    public LoadEpisode(EpisodeInfo episodeInfo) {
        this.episode = episodeInfo;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadEpisode)) {
            return false;
        }
        LoadEpisode loadEpisode = (LoadEpisode) other;
        return Intrinsics.areEqual(this.episode, loadEpisode.episode);
    }

    @Override
    public final int hashCode() {
        // Calls episode.hashCode() directly, so hashing expects a non-null episode, while equals
        // tolerates null through areEqual.
        return this.episode.hashCode();
    }

    @Override
    public final String toString() {
        return "LoadEpisode(episode=" + this.episode + ")";
    }
}
