/*
 * A SearchState holding the searched keyword and the list of anime found for it. Both must be
 * non-null at construction, and equality and hashing go by the keyword and the list contents.
 */
package danmaku;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
public final class AnimeSearchResults extends SearchState {
    public final List animes;
    public final String keyword;

    public AnimeSearchResults(String keyword, List animes) {
        // checkNotNullParameter throws at once on a null argument. This is why hashCode and
        // toString can dereference both fields without checks.
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        Intrinsics.checkNotNullParameter(animes, "animes");
        this.keyword = keyword;
        this.animes = animes;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimeSearchResults)) {
            return false;
        }
        AnimeSearchResults animeSearchResults = (AnimeSearchResults) obj;
        return Intrinsics.areEqual(this.keyword, animeSearchResults.keyword) && Intrinsics.areEqual(this.animes, animeSearchResults.animes);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Equals 31 * keyword.hashCode() + animes.hashCode(). Under the java.util.List contract,
        // an empty list contributes 1.
        return this.animes.hashCode() + (this.keyword.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "AnimeSearchResults(keyword=" + this.keyword + ", animes=" + this.animes + ")";
    }
}
