/*
 * Immutable snapshot of an episode panel whose list has loaded: the episodes, the current episode
 * id, optional seasons, the current season and whether a switch is in progress. copy builds a
 * changed snapshot from an existing one, choosing each field by a bit mask. equals and hashCode
 * cover all five fields, so snapshots compare by content.
 */
package app.player2;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ReadyState extends app.state.EpisodePanelState {
    public final String currentEpisodeId;
    public final Integer currentSeason;
    public final List episodes;
    public final boolean isSwitching;
    public final List availableSeasons;

    /**
     * Only episodes and currentEpisodeId are null-checked; currentSeason may be null, and hashCode
     * maps a null season to 0.
     */
    public ReadyState(List list, String str, List list2, Integer num, boolean z) {
        super();
        Intrinsics.checkNotNullParameter(list, "episodes");
        Intrinsics.checkNotNullParameter(str, "currentEpisodeId");
        this.episodes = list;
        this.currentEpisodeId = str;
        this.availableSeasons = list2;
        this.currentSeason = num;
        this.isSwitching = z;
    }

    // Copies the state; fields whose bit is set in mask come from the original. The seasons always do.
    public static ReadyState copy(ReadyState readyState, ArrayList list, String str, Integer num, boolean z, int mask) {
        // Bit values follow parameter positions: 1 episodes, 2 currentEpisodeId, 8 currentSeason,
        // 0x10 isSwitching. Example: mask 1|2|8 = 11 with z true yields the same snapshot except
        // that isSwitching is true.
        List episodes = (mask & 1) != 0 ? readyState.episodes : list;
        String currentEpisodeId = (mask & 2) != 0 ? readyState.currentEpisodeId : str;
        List availableSeasons = readyState.availableSeasons;
        Integer currentSeason = (mask & 8) != 0 ? readyState.currentSeason : num;
        boolean isSwitching = (mask & 0x10) != 0 ? readyState.isSwitching : z;
        return new ReadyState(episodes, currentEpisodeId, availableSeasons, currentSeason, isSwitching);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReadyState)) {
            return false;
        }
        ReadyState readyState = (ReadyState) other;
        if (!Intrinsics.areEqual(this.episodes, readyState.episodes) || !Intrinsics.areEqual(this.currentEpisodeId, readyState.currentEpisodeId) || !Intrinsics.areEqual(this.availableSeasons, readyState.availableSeasons) || !Intrinsics.areEqual(this.currentSeason, readyState.currentSeason)) {
            return false;
        }
        boolean z = this.isSwitching;
        boolean z2 = readyState.isSwitching;
        // Reduces to z == z2: true exactly when both flags match.
        return z == z2 ? z == z2 : !(z ^ z2);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in equals order with multiplier 31, so equal snapshots always hash
        // alike.
        int iF = (((this.episodes.hashCode() * 31 + this.currentEpisodeId.hashCode()) * 31) + this.availableSeasons.hashCode()) * 31;
        Integer num = this.currentSeason;
        return Boolean.hashCode(this.isSwitching) + ((iF + (num == null ? 0 : num.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "Ready(episodes=" + this.episodes + ", currentEpisodeId=" + this.currentEpisodeId + ", availableSeasons=" + this.availableSeasons + ", currentSeason=" + this.currentSeason + ", isSwitching=" + this.isSwitching + ")";
    }
}
