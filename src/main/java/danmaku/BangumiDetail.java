/*
 * An immutable detail record for one show: numeric anime id, bangumi id, title and an ArrayList of
 * episodes. equals and hashCode use all four fields, and only bangumiId is treated as nullable in
 * them.
 */
package danmaku;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
public final class BangumiDetail {
    public final String animeTitle;
    public final long animeId;
    public final String bangumiId;
    public final ArrayList episodes;

    public BangumiDetail(long animeId, String bangumiId, String animeTitle, ArrayList episodes) {
        this.animeId = animeId;
        this.bangumiId = bangumiId;
        this.animeTitle = animeTitle;
        this.episodes = episodes;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The animeId comparison is folded into the type check, so mismatched ids return false
        // before any string or list comparison.
        if (!(obj instanceof BangumiDetail) || this.animeId != ((BangumiDetail) obj).animeId) {
            return false;
        }
        BangumiDetail bangumiDetail = (BangumiDetail) obj;
        // ArrayList.equals compares elements pairwise in order, so the same episodes in another
        // order make two details unequal.
        return Intrinsics.areEqual(this.bangumiId, bangumiDetail.bangumiId) && this.animeTitle.equals(bangumiDetail.animeTitle) && this.episodes.equals(bangumiDetail.episodes);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int result = Long.hashCode(this.animeId) * 31;
        String bangumiId = this.bangumiId;
        // Amounts to ((hash(animeId) * 31 + hash(bangumiId or 0)) * 31 + hash(animeTitle)) * 31 +
        // hash(episodes).
        return this.episodes.hashCode() + ((result + (bangumiId == null ? 0 : bangumiId.hashCode())) * 31 + this.animeTitle.hashCode()) * 31;
    }

    @Override // java.lang.Object
    public final String toString() {
        return new StringBuilder("BangumiDetail(animeId=").append(this.animeId).append(", bangumiId=").append(this.bangumiId)
                .append(", animeTitle=").append(this.animeTitle)
                .append(", episodes=").append(this.episodes).append(")").toString();
    }
}
