/*
 * Identifies one watchable item by media type, numeric id and optional season and episode, and
 * turns it into a string key with toKey. Equality and hashing use all four fields, so two
 * identities can share a key yet differ, as a "movie" and a "tv" identity with the same id and no
 * episode data both get the movie-form key.
 */
package app.progress.sync;

import text.StringBuilders;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressSyncIdentity {
    public final Integer episode;
    public final String mediaType;
    public final Integer season;
    public final int tmdbId;

    public ProgressSyncIdentity(String mediaType, int tmdbId, Integer season, Integer episode) {
        // mediaType must be non-null; season and episode may be null.
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        this.mediaType = mediaType;
        this.tmdbId = tmdbId;
        this.season = season;
        this.episode = episode;
    }

    public final String toKey() {
        // Only the "tv" type with both season and episode set gets an episode key; for example id
        // 1399, season 2, episode 5 builds "tv:1399:S2E5".
        if (Intrinsics.areEqual(this.mediaType, "tv") && this.season != null && this.episode != null) {
            int id = this.tmdbId;
            Integer num = this.season;
            Integer num2 = this.episode;
            StringBuilder sb = new StringBuilder("tv:");
            sb.append(id);
            sb.append(":S");
            sb.append(num);
            sb.append("E");
            return sb.append(num2).toString();
        }
        // Every other case, including a "tv" identity missing season or episode, falls back to the
        // movie form built from the id alone.
        return StringBuilders.prefixInt(this.tmdbId, "movie:");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProgressSyncIdentity)) {
            return false;
        }
        ProgressSyncIdentity progressSyncIdentity = (ProgressSyncIdentity) other;
        if (!Intrinsics.areEqual(this.mediaType, progressSyncIdentity.mediaType)) {
            return false;
        }
        if (this.tmdbId != progressSyncIdentity.tmdbId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.season, progressSyncIdentity.season)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.episode, progressSyncIdentity.episode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null season or episode contributes 0 to the hash.
        int hc = (vj.j_2.e(this.tmdbId, this.mediaType.hashCode() * 31, 31) + (this.season == null ? 0 : this.season.hashCode())) * 31;
        Integer num = this.episode;
        return hc + (num != null ? num.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return StringBuilders.builderWithInt("ProgressSyncIdentity(mediaType=", this.mediaType, ", tmdbId=", this.tmdbId, ", season=").append(this.season).append(", episode=").append(this.episode).append(")").toString();
    }
}
