/*
 * Groups the episode list and season list of one series with the session, the series id and an
 * optional series name. All fields are final. equals, hashCode and toString cover all five fields
 * in constructor order.
 */
package app.emby;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class EmbyEpisodes {
    public final ArrayList episodes;
    public final String seriesId;
    public final String seriesName;
    public final ArrayList seasons;
    public final Session session;

    public EmbyEpisodes(Session session, String seriesId, String seriesName, ArrayList episodes, ArrayList seasons) {
        // Only session and seriesId are checked. episodes and seasons are dereferenced in equals
        // and hashCode, so they must be non-null too, while seriesName may be null.
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(seriesId, "seriesId");
        this.session = session;
        this.seriesId = seriesId;
        this.seriesName = seriesName;
        this.episodes = episodes;
        this.seasons = seasons;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EmbyEpisodes) {
                EmbyEpisodes embyEpisodes = (EmbyEpisodes) obj;
                if (Intrinsics.areEqual(this.session, embyEpisodes.session) && Intrinsics.areEqual(this.seriesId, embyEpisodes.seriesId) && Intrinsics.areEqual(this.seriesName, embyEpisodes.seriesName) && this.episodes.equals(embyEpisodes.episodes) && this.seasons.equals(embyEpisodes.seasons)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int f = (this.session.hashCode() * 31 + this.seriesId.hashCode()) * 31;
        String seriesName = this.seriesName;
        // seriesName adds 0 when null. episodes and then seasons are folded in, each after a
        // further multiplication by 31, and both hashes depend on list contents and order.
        return this.seasons.hashCode() + ((this.episodes.hashCode() + ((f + (seriesName == null ? 0 : seriesName.hashCode())) * 31)) * 31);
    }

    public final String toString() {
        return "EmbyEpisodes(session=" + this.session + ", seriesId=" + this.seriesId + ", seriesName=" + this.seriesName + ", episodes=" + this.episodes + ", seasons=" + this.seasons + ")";
    }
}
