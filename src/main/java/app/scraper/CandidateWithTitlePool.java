package app.scraper;

import java.util.Set;
import tmdb.model.MediaItem;

/**
 * A candidate plus its title sets. All three fields must be non-null, because hashCode
 * dereferences each one.
 */
public final class CandidateWithTitlePool {
    public final MediaItem result;
    public final Set titlePool;
    public final Set englishTitles;

    public CandidateWithTitlePool(MediaItem result, Set titlePool, Set englishTitles) {
        uj.l_2.f("result", result);
        this.result = result;
        this.titlePool = titlePool;
        this.englishTitles = englishTitles;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this != obj) {
            if (obj instanceof CandidateWithTitlePool) {
                final CandidateWithTitlePool candidateWithTitlePool = (CandidateWithTitlePool) obj;
                if (uj.l_2.a(this.result, candidateWithTitlePool.result) && uj.l_2.a(this.titlePool, candidateWithTitlePool.titlePool) && uj.l_2.a(this.englishTitles, candidateWithTitlePool.englishTitles)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Set.hashCode is the sum of element hashes, so set iteration order never changes the
        // result.
        return this.englishTitles.hashCode() + ((this.titlePool.hashCode() + (this.result.hashCode() * 31)) * 31);
    }

    @Override
    public String toString() {
        return "CandidateWithTitlePool(result=" + this.result + ", titlePool=" + this.titlePool + ", englishTitles=" + this.englishTitles + ")";
    }
}
