/*
 * Holds a ready episode-list state: the episodes, the current episode id, optional available
 * seasons and current season, and a switching flag. copy builds a new instance from an existing
 * one, taking each field from the arguments or from the source according to bits of a mask, and
 * equality compares all five fields.
 */
package app.player.ui2;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class EpisodeListReady extends x6.c_2 {
    public final List availableSeasons;
    public final String currentEpisodeId;
    public final Integer currentSeason;
    public final List episodes;
    public final boolean isSwitching;

    /**
     * episodes and currentEpisodeId must be non-null; availableSeasons and currentSeason may be
     * null.
     */
    public EpisodeListReady(List episodes, String currentEpisodeId, List availableSeasons, Integer currentSeason, boolean isSwitching) {
        super();
        Intrinsics.checkNotNullParameter(episodes, "episodes");
        Intrinsics.checkNotNullParameter(currentEpisodeId, "currentEpisodeId");
        this.episodes = episodes;
        this.currentEpisodeId = currentEpisodeId;
        this.availableSeasons = availableSeasons;
        this.currentSeason = currentSeason;
        this.isSwitching = isSwitching;
    }

    /**
     * A set mask bit keeps the source's value: 1 for episodes, 2 for currentEpisodeId, 8 for
     * currentSeason, 16 for isSwitching. For example, mask 11 (1+2+8) with isSwitching true
     * returns the same list, id and season, and only the switching flag comes from the argument.
     */
    public static EpisodeListReady copy(EpisodeListReady source, ArrayList episodes, String currentEpisodeId, Integer currentSeason, boolean isSwitching, int mask) {
        List list = episodes;
        if ((mask & 1) != 0) {
            list = source.episodes;
        }
        String episodeId = currentEpisodeId;
        if ((mask & 2) != 0) {
            episodeId = source.currentEpisodeId;
        }
        // availableSeasons is always taken from the source; no argument or mask bit replaces it.
        List seasons = source.availableSeasons;
        Integer season = currentSeason;
        if ((mask & 8) != 0) {
            season = source.currentSeason;
        }
        boolean switching = isSwitching;
        if ((mask & 16) != 0) {
            switching = source.isSwitching;
        }
        source.getClass();
        // A null episodes or currentEpisodeId argument passes only when its bit pulls the value
        // from the source; otherwise these checks throw.
        Intrinsics.checkNotNullParameter(list, "episodes");
        Intrinsics.checkNotNullParameter(episodeId, "currentEpisodeId");
        return new EpisodeListReady(list, episodeId, seasons, season, switching);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EpisodeListReady)) {
            return false;
        }
        EpisodeListReady episodeListReady = (EpisodeListReady) obj;
        if (!Intrinsics.areEqual(this.episodes, episodeListReady.episodes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentEpisodeId, episodeListReady.currentEpisodeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.availableSeasons, episodeListReady.availableSeasons)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentSeason, episodeListReady.currentSeason)) {
            return false;
        }
        return this.isSwitching == episodeListReady.isSwitching;
    }

    @Override
    public final int hashCode() {
        int hash = uj.j_2.f(this.episodes.hashCode() * 31, this.currentEpisodeId, 31);
        List list = this.availableSeasons;
        int withSeasons = androidx.work.impl.background.systemjob.c_2.c(list, hash, 31);
        Integer num = this.currentSeason;
        // A null currentSeason adds 0 to the hash.
        return Boolean.hashCode(this.isSwitching) + ((withSeasons + (num == null ? 0 : num.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        // The text form starts with Ready( rather than the class name, so printed states read
        // Ready(episodes=...).
        return "Ready(episodes=" + this.episodes + ", currentEpisodeId=" + this.currentEpisodeId + ", availableSeasons=" + this.availableSeasons + ", currentSeason=" + this.currentSeason + ", isSwitching=" + this.isSwitching + ")";
    }
}
