/*
 * Groups the episodes and seasons loaded for one series within a session into an immutable value
 * with field-by-field equality. The two lists are raw ArrayLists compared with ArrayList.equals,
 * so both element order and element equality matter.
 */
package emby;

import java.util.ArrayList;

import runtime.HashUtil;
import kotlin.jvm.internal.Intrinsics;

public final class EmbyEpisodes {
    public final ArrayList episodes;
    public final ArrayList seasons;
    public final Session session;
    public final String seriesId;
    public final String seriesName;

    public EmbyEpisodes(Session session, String seriesId, String seriesName, ArrayList episodes, ArrayList seasons) {
        this.session = session;
        this.seriesId = seriesId;
        this.seriesName = seriesName;
        this.episodes = episodes;
        this.seasons = seasons;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmbyEpisodes)) {
            return false;
        }
        EmbyEpisodes embyEpisodes = (EmbyEpisodes) obj;
        if (Intrinsics.areEqual(this.session, embyEpisodes.session) && Intrinsics.areEqual(this.seriesId, embyEpisodes.seriesId) && Intrinsics.areEqual(this.seriesName, embyEpisodes.seriesName) && this.episodes.equals(embyEpisodes.episodes) && this.seasons.equals(embyEpisodes.seasons)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // session is dereferenced here, so hashCode needs a non-null session even though equals
        // compares it null-safely; seriesId is folded in through HashUtil.addHash.
        int seriesHash = HashUtil.addHash(this.session.hashCode() * 31, this.seriesId, 31);
        String seriesName = this.seriesName;
        // A null seriesName adds 0, which matches equals, where two null names compare equal.
        int withName = (seriesHash + (seriesName == null ? 0 : seriesName.hashCode())) * 31;
        // Episodes and then seasons are mixed in with the multiply-by-31 chain, so swapping the
        // contents of the two lists changes the hash.
        int withEpisodes = (this.episodes.hashCode() + withName) * 31;
        return this.seasons.hashCode() + withEpisodes;
    }

    @Override
    public final String toString() {
        return "EmbyEpisodes(session=" + this.session + ", seriesId=" + this.seriesId + ", seriesName=" + this.seriesName + ", episodes=" + this.episodes + ", seasons=" + this.seasons + ")";
    }
}
