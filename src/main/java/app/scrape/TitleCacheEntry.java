/*
 * Caches a set of English titles with the time it was fetched; equality needs an equal set and the
 * same fetchedAt.
 */
package app.scrape;

import java.util.Objects;
import java.util.Set;

public final class TitleCacheEntry {
    public final Set englishTitles;
    public final long fetchedAt;

    public TitleCacheEntry(Set englishTitles, long fetchedAt) {
        this.englishTitles = englishTitles;
        this.fetchedAt = fetchedAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TitleCacheEntry)) {
            return false;
        }
        TitleCacheEntry that = (TitleCacheEntry) other;
        if (!Objects.equals(englishTitles, that.englishTitles)) {
            return false;
        }
        return fetchedAt == that.fetchedAt;
    }

    @Override
    public final int hashCode() {
        // The set's hash times 31, plus Long.hashCode(fetchedAt), which XORs the two halves of the
        // long; for fetchedAt 5 that adds 5.
        int result = englishTitles.hashCode() * 31;
        return Long.hashCode(fetchedAt) + result;
    }

    @Override
    public final String toString() {
        return "CacheEntry(englishTitles=" + englishTitles + ", fetchedAt=" + fetchedAt + ")";
    }
}
