/*
 * Immutable value pairing an episode MediaEntity with a resume flag and a position in ticks;
 * equality, hash and text form use all three fields.
 */
package app.episodes;

import com.garretec.tv.data.database.entity.MediaEntity;


public final class PrimaryPlayInfo {

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PrimaryPlayInfo)) {
            return false;
        }
        PrimaryPlayInfo that = (PrimaryPlayInfo) other;
        // episode must be non-null, since equals and hashCode call its methods directly.
        if (!this.episode.equals(that.episode)) {
            return false;
        } else if (this.isResume != that.isResume) {
            return false;
        } else {
            return this.positionTicks == that.positionTicks;
        }
    }

    public final int hashCode() {
        int result;
        // Example: with an episode hash of 1, isResume false (Boolean hash 1237) and positionTicks
        // 0, the result is (31 + 1237) * 31 + 0 = 39308.
        result = (episode.hashCode() * 31 + Boolean.hashCode(isResume)) * 31;
        return Long.hashCode(positionTicks) + result;
    }

    public final String toString() {
        StringBuilder sb2;
        sb2 = new StringBuilder();
        sb2.append("PrimaryPlayInfo(episode=");
        sb2.append(this.episode);
        sb2.append(", isResume=");
        sb2.append(this.isResume);
        sb2.append(", positionTicks=");
        sb2.append(this.positionTicks);
        sb2.append(")");
        return sb2.toString();
    }

    public final MediaEntity episode;

    /**
     * z becomes isResume and l becomes positionTicks.
     */
    public PrimaryPlayInfo(MediaEntity episode, boolean z, long l) {
        this.episode = episode;
        this.isResume = z;
        this.positionTicks = l;
    }

    public final boolean isResume;

    public final long positionTicks;

}
