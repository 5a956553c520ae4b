/*
 * Immutable value that names one episode by source id, path, season and episode number. equals and
 * hashCode use all four fields, so two instances match only when every field matches. Both strings
 * are checked for null when it is built.
 */
package app.episodes;

import kotlin.jvm.internal.Intrinsics;

public final class EpisodeFocusIdentity {
    public final int episode;
    public final String path;
    public final int season;
    public final String sourceId;

    public EpisodeFocusIdentity(String sourceId, int season, int episode, String path) {
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        Intrinsics.checkNotNullParameter(path, "path");
        this.sourceId = sourceId;
        this.path = path;
        this.season = season;
        this.episode = episode;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EpisodeFocusIdentity)) return false;
        EpisodeFocusIdentity that = (EpisodeFocusIdentity) other;
        return Intrinsics.areEqual(this.sourceId, that.sourceId) && Intrinsics.areEqual(this.path, that.path) && this.season == that.season && this.episode == that.episode;
    }

    public int hashCode() {
        // Fields are folded in the order sourceId, path, season, episode with multiplier 31, the
        // same set that equals compares.
        int result = ((this.sourceId.hashCode() * 31) + this.path.hashCode()) * 31;
        return ((result + Integer.hashCode(this.season)) * 31) + Integer.hashCode(this.episode);
    }

    public String toString() {
        return "EpisodeFocusIdentity(sourceId=" + this.sourceId + ", path=" + this.path + ", season=" + this.season + ", episode=" + this.episode + ")";
    }
}
