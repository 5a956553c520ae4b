/*
 * Holds a list of results with the time it was saved; two entries are equal only with an equal
 * list and the same savedAt.
 */
package app.scrape;

import java.util.List;
import java.util.Objects;

public final class ResultsCacheEntry {
    public final List results;
    public final long savedAt;

    /**
     * Takes savedAt before results, the reverse of the field order.
     */
    public ResultsCacheEntry(long savedAt, List results) {
        this.results = results;
        this.savedAt = savedAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResultsCacheEntry)) {
            return false;
        }
        ResultsCacheEntry that = (ResultsCacheEntry) other;
        if (!Objects.equals(results, that.results)) {
            return false;
        }
        return savedAt == that.savedAt;
    }

    @Override
    public final int hashCode() {
        int result = results.hashCode() * 31;
        return Long.hashCode(savedAt) + result;
    }

    @Override
    public final String toString() {
        // Output starts with CacheEntry, the same prefix TitleCacheEntry prints; the field names
        // tell the two apart in logs.
        return "CacheEntry(results=" + results + ", savedAt=" + savedAt + ")";
    }
}
