/*
 * Cache entry that pairs a TMDB season detail with the wall-clock time, in milliseconds, at which
 * the entry was created.
 */
package app.scraper;

import tmdb.model.TmdbSeasonDetail;
import kotlin.jvm.internal.Intrinsics;

public final class SeasonCacheEntry {
   public final long fetchedAt;
   public final TmdbSeasonDetail seasonDetail;

   public SeasonCacheEntry(TmdbSeasonDetail seasonDetail) {
      super();
      // The timestamp is taken when the entry is built, not supplied by the caller, so an entry
      // cannot be back-dated.
      long currentTimeMillis = System.currentTimeMillis();
      Intrinsics.checkNotNullParameter(seasonDetail, "seasonDetail");
      this.seasonDetail = seasonDetail;
      this.fetchedAt = currentTimeMillis;
   }


   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof SeasonCacheEntry)) {
         return false;
      } else {
         SeasonCacheEntry entry = (SeasonCacheEntry)other;
         if(Intrinsics.areEqual(this.seasonDetail, entry.seasonDetail)) {
            // fetchedAt takes part in equality, so two entries for the same season built a
            // millisecond apart are not equal.
            if(this.fetchedAt == entry.fetchedAt) {
               return true;
            }
         }

         return false;
      }
   }

   public int hashCode() {
      int hash = this.seasonDetail.hashCode() * 31;
      return Long.hashCode(this.fetchedAt) + hash;
   }

   public String toString() {
      TmdbSeasonDetail detail = this.seasonDetail;
      return "SeasonCacheEntry(seasonDetail=" + detail + ", fetchedAt=" + this.fetchedAt + ")";
   }
}
