/*
 * Pairs a set of English titles with the time it was fetched, with value equality over both
 * fields.
 */
package app.scraper;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class CacheEntry {
        public final Set<String> englishTitles;
        /**
         * Compared exactly in equals, so two entries with the same titles but different times are
         * unequal.
         */
        public final long fetchedAt;

        public CacheEntry(Set<String> englishTitles, long fetchedAt) {
            this.englishTitles = englishTitles;
            this.fetchedAt = fetchedAt;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof CacheEntry)) return false;
            CacheEntry that = (CacheEntry) other;
            if (!Intrinsics.areEqual(englishTitles, that.englishTitles)) return false;
            return fetchedAt == that.fetchedAt;
        }

        @Override
        public int hashCode() {
            // englishTitles is dereferenced here, so hashing needs a non-null set even though
            // equals accepts null.
            int result = englishTitles.hashCode();
            result = 31 * result + Long.hashCode(fetchedAt);
            return result;
        }

        @Override
        public String toString() {
            return "CacheEntry(englishTitles=" + englishTitles + ", fetchedAt=" + fetchedAt + ")";
        }
    }
