/*
 * Carries the outcome of loading online episodes: episode and season lists, counts, failed,
 * pending and loaded seasons, a truncation flag and air dates. It behaves like a Kotlin data
 * class: equals and hashCode cover all ten fields in declaration order, and toString prints each
 * one. The constructor stores the given collections as they are, so later changes to them show
 * here and alter equality and hash.
 */
package app.episodes;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class OnlineEpisodeBundle {
   public final HashMap airDates;
   public final int episodeCount;
   public final List episodes;
   public final ArrayList failedSeasons;
   public final Set loadedSeasons;
   public final List pendingSeasons;
   public final int requestedSeasonCount;
   public final int seasonCount;
   public final ArrayList seasons;
   public final boolean truncated;

   /**
    * Every collection argument must be non-null, because equals and hashCode call methods on them
    * without checks.
    */
   public OnlineEpisodeBundle(List episodes, ArrayList seasons, int seasonCount, int episodeCount, int requestedSeasonCount, ArrayList failedSeasons, boolean truncated, List pendingSeasons, Set loadedSeasons, HashMap airDates) {
      this.episodes = episodes;
      this.seasons = seasons;
      this.seasonCount = seasonCount;
      this.episodeCount = episodeCount;
      this.requestedSeasonCount = requestedSeasonCount;
      this.failedSeasons = failedSeasons;
      this.truncated = truncated;
      this.pendingSeasons = pendingSeasons;
      this.loadedSeasons = loadedSeasons;
      this.airDates = airDates;
   }

   public final int getEpisodeCount() {
      return this.episodeCount;
   }

   /**
    * Returns the stored ArrayList itself typed as List, so a caller can still modify it.
    */
   public final List getFailedSeasons() {
      return this.failedSeasons;
   }

   public final int getSeasonCount() {
      return this.seasonCount;
   }

   public final List getSeasons() {
      return this.seasons;
   }

   @Override
   public boolean equals(Object other) {
      // An identical reference returns true without comparing fields.
      if(this != other) {
         if(!(other instanceof OnlineEpisodeBundle)) {
            return false;
         }

         OnlineEpisodeBundle bundle = (OnlineEpisodeBundle)other;
         // List equality is element by element in order, so the same episodes in a different order
         // make the bundles unequal.
         if(!this.episodes.equals(bundle.episodes) || !this.seasons.equals(bundle.seasons)) {
            return false;
         }

         if(this.seasonCount != bundle.seasonCount) {
            return false;
         }

         if(this.episodeCount != bundle.episodeCount) {
            return false;
         }

         if(this.requestedSeasonCount != bundle.requestedSeasonCount) {
            return false;
         }

         if(!this.failedSeasons.equals(bundle.failedSeasons)) {
            return false;
         }

         if(this.truncated != bundle.truncated) {
            return false;
         }

         // loadedSeasons is a Set, so its comparison ignores order; pendingSeasons, a List, does
         // not.
         if(!this.pendingSeasons.equals(bundle.pendingSeasons) || !this.loadedSeasons.equals(bundle.loadedSeasons)) {
            return false;
         }

         // Map equality compares key-value pairs regardless of insertion order.
         if(!this.airDates.equals(bundle.airDates)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Folds each field in the same order as equals with multiplier 31, in int arithmetic that
      // wraps on overflow; an empty episodes list (hash 1) gives 31 here. Equal bundles must hash
      // equally, so both methods must cover the same fields.
      int episodesHash = this.episodes.hashCode() * 31;
      int seasonsHash = (this.seasons.hashCode() + episodesHash) * 31;
      int seasonCountHash = (seasonsHash + Integer.hashCode(this.seasonCount)) * 31;
      int episodeCountHash = (seasonCountHash + Integer.hashCode(this.episodeCount)) * 31;
      int requestedHash = (episodeCountHash + Integer.hashCode(this.requestedSeasonCount)) * 31;
      // failedSeasons and truncated are folded in one expression, still in declaration order.
      int truncatedHash = ((this.failedSeasons.hashCode() + requestedHash) * 31 + Boolean.hashCode(this.truncated)) * 31;
      int pendingHash = (truncatedHash + this.pendingSeasons.hashCode()) * 31;
      int loadedHash = (this.loadedSeasons.hashCode() + pendingHash) * 31;
      return this.airDates.hashCode() + loadedHash;
   }

   @Override
   public String toString() {
      // Produces text such as OnlineEpisodeBundle(episodes=[...], seasons=[...], seasonCount=2,
      // ...), each collection printed by its own toString.
      StringBuilder builder = new StringBuilder("OnlineEpisodeBundle(episodes=");
      builder.append(this.episodes);
      builder.append(", seasons=");
      builder.append(this.seasons);
      builder.append(", seasonCount=");
      builder.append(this.seasonCount).append(", episodeCount=").append(this.episodeCount).append(", requestedSeasonCount=");
      builder.append(this.requestedSeasonCount);
      builder.append(", failedSeasons=");
      builder.append(this.failedSeasons);
      builder.append(", truncated=");
      builder.append(this.truncated);
      builder.append(", pendingSeasons=");
      builder.append(this.pendingSeasons);
      builder.append(", loadedSeasons=");
      builder.append(this.loadedSeasons);
      builder.append(", airDates=");
      builder.append(this.airDates);
      builder.append(')');
      return builder.toString();
   }
}
