/*
 * Bundles a MediaItem search result with two title sets, with value equality over all three
 * fields.
 */
package app.scraper;

import java.util.Set;
import tmdb.model.MediaItem;
import kotlin.jvm.internal.Intrinsics;

public final class CandidateWithTitlePool {
    public final MediaItem result;
    public final Set titlePool;
    public final Set englishTitles;

    public CandidateWithTitlePool(MediaItem result, Set titlePool, Set englishTitles) {
        // Only result is checked for null; the two sets are not, yet hashCode dereferences them,
        // so they must be non-null for hashing.
        Intrinsics.checkNotNullParameter(result, "result");
        this.result = result;
        this.titlePool = titlePool;
        this.englishTitles = englishTitles;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this != obj) {
            if (obj instanceof CandidateWithTitlePool) {
                final CandidateWithTitlePool candidateWithTitlePool = (CandidateWithTitlePool) obj;
                if (Intrinsics.areEqual(this.result, candidateWithTitlePool.result) && Intrinsics.areEqual(this.titlePool, candidateWithTitlePool.titlePool) && Intrinsics.areEqual(this.englishTitles, candidateWithTitlePool.englishTitles)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the hashes as (result * 31 + titlePool) * 31 + englishTitles, in the same field
        // order that equals compares.
        return this.englishTitles.hashCode() + ((this.titlePool.hashCode() + (this.result.hashCode() * 31)) * 31);
    }

    @Override
    public String toString() {
        return "CandidateWithTitlePool(result=" + this.result + ", titlePool=" + this.titlePool + ", englishTitles=" + this.englishTitles + ")";
    }
}
