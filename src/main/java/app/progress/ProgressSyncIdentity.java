/*
 * Identifies a media item for progress sync by mediaType, tmdbId and an optional season and
 * episode. syncKey turns it into a string key, while equals and hashCode compare all four fields.
 * Two identities can therefore differ yet share a key: ("tv", 42, null, null) and ("movie", 42,
 * null, null) both give "movie:42".
 */
package app.progress;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressSyncIdentity {
    public final String mediaType;
    public final int tmdbId;
    public final Integer season;
    public final Integer episode;

    public ProgressSyncIdentity(String mediaType, int tmdbId, Integer season, Integer episode) {
        // A null mediaType throws at construction; season and episode may be null.
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        this.mediaType = mediaType;
        this.tmdbId = tmdbId;
        this.season = season;
        this.episode = episode;
    }

    // "tv:<id>:S<season>E<episode>" for episodes, "movie:<id>" otherwise
    public final String syncKey() {
        int id = this.tmdbId;
        // Only the exact, case-sensitive type "tv" can produce an episode key.
        if (!Intrinsics.areEqual(this.mediaType, "tv")) {
            return "movie:" + id;
        }
        Integer num = this.season;
        if (num != null) {
            Integer num2 = this.episode;
            if (num2 != null) {
                // No padding is added: ("tv", 42, 1, 3) gives "tv:42:S1E3".
                return "tv:" + id + ":S" + num + "E" + num2;
            }
        }
        // A tv item missing its season or episode falls through to the movie form, so ("tv", 42,
        // 1, null) gives "movie:42".
        return "movie:" + id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressSyncIdentity)) {
            return false;
        }
        ProgressSyncIdentity progressSyncIdentity = (ProgressSyncIdentity) obj;
        return Intrinsics.areEqual(this.mediaType, progressSyncIdentity.mediaType) && this.tmdbId == progressSyncIdentity.tmdbId && Intrinsics.areEqual(this.season, progressSyncIdentity.season) && Intrinsics.areEqual(this.episode, progressSyncIdentity.episode);
    }

    @Override
    public final int hashCode() {
        int hash = (this.mediaType.hashCode() * 31 + Integer.hashCode(this.tmdbId)) * 31;
        Integer num = this.season;
        int hashCode = (hash + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.episode;
        return hashCode + (num2 != null ? num2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ProgressSyncIdentity(mediaType=").append(this.mediaType).append(", tmdbId=").append(this.tmdbId).append(", season=");
        sb.append(this.season);
        sb.append(", episode=");
        sb.append(this.episode);
        sb.append(")");
        return sb.toString();
    }
}
