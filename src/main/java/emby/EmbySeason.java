/*
 * Describes one season of a series, holding its id, name, cover URL, number and episode count, as
 * an immutable value with field-by-field equality. Only name and seasonNumber have getters; the
 * other fields are read directly. hashCode and toString rely on shared HashUtil and Strings
 * helpers, and both follow the field order, starting with seasonNumber.
 */
package emby;

import androidx.work.impl.background.systemjob.c_2;

import format.Strings;

import runtime.HashUtil;
import kotlin.jvm.internal.Intrinsics;

public final class EmbySeason {
    public final String coverUrl;
    public final int episodeCount;
    public final String name;
    public final int seasonNumber;
    public final String seasonId;

    /**
     * Argument order differs from field order: seasonId, name and coverUrl come first, then
     * seasonNumber and episodeCount, so the two ints are easy to swap by mistake.
     */
    public EmbySeason(String seasonId, String name, String coverUrl, int seasonNumber, int episodeCount) {
        this.seasonNumber = seasonNumber;
        this.seasonId = seasonId;
        this.name = name;
        this.episodeCount = episodeCount;
        this.coverUrl = coverUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final int getSeasonNumber() {
        return this.seasonNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmbySeason)) {
            return false;
        }
        EmbySeason embySeason = (EmbySeason) obj;
        // The int fields are compared directly; the strings go through null-safe areEqual, so a
        // null id, name or cover URL equals another null.
        if (this.seasonNumber != embySeason.seasonNumber || !Intrinsics.areEqual(this.seasonId, embySeason.seasonId) || !Intrinsics.areEqual(this.name, embySeason.name) || this.episodeCount != embySeason.episodeCount || !Intrinsics.areEqual(this.coverUrl, embySeason.coverUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the season number; a null seasonId or coverUrl adds 0, while HashUtil folds
        // in name and episodeCount with factor 31.
        int numberHash = Integer.hashCode(this.seasonNumber) * 31;
        String seasonId = this.seasonId;
        int withName = HashUtil.addHash((numberHash + (seasonId == null ? 0 : seasonId.hashCode())) * 31, this.name, 31);
        int withCount = HashUtil.addIntHash(this.episodeCount, withName, 31);
        String coverUrl = this.coverUrl;
        return withCount + (coverUrl != null ? coverUrl.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = c_2.q(this.seasonNumber, "EmbySeason(seasonNumber=", ", seasonId=", this.seasonId, ", name=");
        Strings.appendWithInt(builder, this.name, ", episodeCount=", this.episodeCount, ", coverUrl=");
        return Strings.appendAndBuild(builder, this.coverUrl, ")");
    }
}
