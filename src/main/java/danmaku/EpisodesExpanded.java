/*
 * A SearchState for one anime whose episode list is open, holding the episodes and a loading flag.
 * Equality and hashing cover all three fields, so a change in isLoading alone gives an unequal
 * state.
 */
package danmaku;

import java.util.List;


public final class EpisodesExpanded extends SearchState {
    public final AnimeSearchResult anime;
    public final boolean isLoading;
    public final List episodes;

    public EpisodesExpanded(AnimeSearchResult animeSearchResult, List episodes, boolean isLoading) {
        this.anime = animeSearchResult;
        this.episodes = episodes;
        this.isLoading = isLoading;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EpisodesExpanded)) {
            return false;
        }
        EpisodesExpanded episodesExpanded = (EpisodesExpanded) obj;
        // anime and episodes are compared with their own equals, so both must be non-null here.
        // The episode lists must match element by element in order.
        return this.anime.equals(episodesExpanded.anime) && this.episodes.equals(episodesExpanded.episodes) && this.isLoading == episodesExpanded.isLoading;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Equals (31 * anime.hashCode() + episodes.hashCode()) * 31 + Boolean.hashCode(isLoading).
        return Boolean.hashCode(this.isLoading) + (this.anime.hashCode() * 31 + this.episodes.hashCode()) * 31;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "EpisodesExpanded(anime=" + this.anime + ", episodes=" + this.episodes + ", isLoading=" + this.isLoading + ")";
    }
}
