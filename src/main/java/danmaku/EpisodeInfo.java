/*
 * Value holder for one episode: season id, episode id, title and number, where all but the episode
 * id may be null. equals and hashCode cover these four fields, and toString always prints
 * platform=null.
 */
package danmaku;

import kotlin.jvm.internal.Intrinsics;

public final class EpisodeInfo {
    public final String seasonId;
    public final String episodeId;
    public final String episodeTitle;
    public final String episodeNumber;

    public EpisodeInfo(String seasonId, String episodeId, String episodeTitle, String episodeNumber) {
        this.seasonId = seasonId;
        this.episodeId = episodeId;
        this.episodeTitle = episodeTitle;
        this.episodeNumber = episodeNumber;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof EpisodeInfo) {
            EpisodeInfo episodeInfo = (EpisodeInfo) obj;
            // episodeId is compared with equals directly, so it must be non-null on this object;
            // the other three fields go through the null-tolerant areEqual.
            if (Intrinsics.areEqual(this.seasonId, episodeInfo.seasonId) && this.episodeId.equals(episodeInfo.episodeId) && Intrinsics.areEqual(this.episodeTitle, episodeInfo.episodeTitle) && Intrinsics.areEqual(this.episodeNumber, episodeInfo.episodeNumber)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        int seasonHash;
        String season = this.seasonId;
        if (season == null) {
            seasonHash = 0;
        } else {
            seasonHash = season.hashCode();
        }
        // A null season, title or number contributes 0. The final value is (((season*31 +
        // episodeId)*31 + title)*31 + number)*31.
        int combined = (seasonHash * 31 + this.episodeId.hashCode()) * 31;
        int titleHash;
        String title = this.episodeTitle;
        if (title == null) {
            titleHash = 0;
        } else {
            titleHash = title.hashCode();
        }
        int hashCode = (combined + titleHash) * 31;
        String number = this.episodeNumber;
        int numberHash = 0;
        if (number != null) {
            numberHash = number.hashCode();
        }
        return (hashCode + numberHash) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("EpisodeInfo(seasonId=").append(this.seasonId).append(", episodeId=").append(this.episodeId).append(", episodeTitle=");
        sb.append(this.episodeTitle);
        sb.append(", episodeNumber=");
        sb.append(this.episodeNumber);
        sb.append(", platform=");
        // The platform part is always null, so the output ends with platform=null).
        sb.append((String) null);
        sb.append(")");
        return sb.toString();
    }
}
