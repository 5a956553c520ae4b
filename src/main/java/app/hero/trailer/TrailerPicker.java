/*
 * Chooses one trailer from a list in three passes. It first keeps YouTube entries whose key is an
 * 11-character id not in the excluded set. It then keeps those whose type is trailer or teaser,
 * ignoring case. Finally it returns the highest scorer: 100 for a trailer or 40 otherwise, plus 10
 * if official. Ties keep the earliest entry, and null is returned when nothing passes the filters.
 */
package app.hero.trailer;

import app.items.TrailerInfo;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class TrailerPicker {
   /**
    * Shared set backed by a ConcurrentHashMap, so threads may add to it concurrently;
    * pickBestTrailer neither reads nor writes it.
    */
   public static final ConcurrentHashMap.KeySetView seenIds = ConcurrentHashMap.newKeySet();

   public static TrailerInfo pickBestTrailer(List trailers, Set excluded) {
      Intrinsics.checkNotNullParameter(trailers, "trailers");
      Intrinsics.checkNotNullParameter(excluded, "excluded");
      ArrayList youtubeTrailers = new ArrayList();
      Iterator iterator = trailers.iterator();

      Object element;
      while(iterator.hasNext()) {
         element = iterator.next();
         TrailerInfo trailer = (TrailerInfo)element;
         if (StringsKt.equals(trailer.getSite(), "YouTube", true)) {
            String key = trailer.getKey();
            // The site check ignores case. The key must be exactly 11 letters, digits, underscores
            // or hyphens, because matches() requires the whole string to fit.
            Pattern pattern = Pattern.compile("[A-Za-z0-9_-]{11}");
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
            Intrinsics.checkNotNullParameter(key, "input");
            // Exclusion compares the raw key, so a listed key is dropped even when it is a valid
            // id.
            if (pattern.matcher(key).matches() && !excluded.contains(trailer.getKey())) {
               youtubeTrailers.add(element);
            }
         }
      }

      ArrayList typedTrailers = new ArrayList();
      Iterator typedIterator = youtubeTrailers.iterator();

      while(typedIterator.hasNext()) {
         element = typedIterator.next();
         TrailerInfo candidate = (TrailerInfo)element;
         Set allowedTypes = SetsKt.setOf(new String[]{"trailer", "teaser"});
         String type = candidate.getType();
         Locale locale = Locale.ROOT;
         Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
         // Lowercasing with Locale.ROOT keeps the check independent of the device locale, so
         // "Trailer" and "TEASER" both pass.
         type = type.toLowerCase(locale);
         Intrinsics.checkNotNullExpressionValue(type, "toLowerCase(...)");
         if (allowedTypes.contains(type)) {
            typedTrailers.add(element);
         }
      }

      // Highest score wins: trailers beat teasers, official ones get a bonus
      Iterator bestIterator = typedTrailers.iterator();
      if (bestIterator.hasNext()) {
         element = bestIterator.next();
         // A single surviving candidate is returned without being scored.
         if (bestIterator.hasNext()) {
            TrailerInfo first = (TrailerInfo)element;
            int bestScore;
            if (StringsKt.equals(first.getType(), "trailer", true)) {
               bestScore = 100;
            } else {
               bestScore = 40;
            }

            if (first.getOfficial()) {
               bestScore += 10;
            } else {
               bestScore += 0;
            }

            do {
               Object next = bestIterator.next();
               TrailerInfo nextTrailer = (TrailerInfo)next;
               int score;
               if (StringsKt.equals(nextTrailer.getType(), "trailer", true)) {
                  score = 100;
               } else {
                  score = 40;
               }

               if (nextTrailer.getOfficial()) {
                  score += 10;
               } else {
                  score += 0;
               }

               // Strict less-than keeps the earlier entry on ties. An unofficial trailer (100)
               // beats a later official teaser (50), and a later official trailer (110) replaces
               // both.
               if (bestScore < score) {
                  element = next;
                  bestScore = score;
               }
            } while(bestIterator.hasNext());
         }

         return (TrailerInfo)element;
      } else {
         return null;
      }
   }
}
