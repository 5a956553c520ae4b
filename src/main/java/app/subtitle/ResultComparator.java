/*
 * Orders search results in one of two ways, chosen by the constructor. Subtitle files are ordered
 * by a descending score, and media versions by a sort-key comparator with a version-key tie-break.
 * The mode field selects the branch in compare, while query and source hold that branch's inputs.
 */
package app.subtitle;

import app.media6.MediaVersion;
import app.media6.SortKeyComparator;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public final class ResultComparator implements Comparator {
   /**
    * 0 when built by the subtitle constructor and 1 when built by the version one; compare casts
    * source according to it.
    */
   public final int mode;
   public final String query;
   public final Object source;

   /**
    * query is the fallback language for files that carry none, and list holds the preferred
    * languages.
    */
   public ResultComparator(String query, List list) {
      this.mode = 0;
      this.query = query;
      this.source = list;
   }

   public ResultComparator(SortKeyComparator comparator, String key) {
      this.mode = 1;
      this.source = comparator;
      this.query = key;
   }

   @Override
   public final int compare(Object a, Object b) {
      if(this.mode == 0) {
            List preferredLanguages = (List)source;
         String lang1 = ((ExtractedSubtitleFile)b).language;

         if(lang1 == null) {
            lang1 = query;
         }

         // Score is the language part plus the format part. The language part is 100 if preferred,
         // 50 otherwise, and 0 only when both the file language and query are null. The format
         // part follows the enum ordinal: 100, 90, 70, 80, else 10.
         int score1_1 = preferredLanguages.contains(lang1) ? 100 : (lang1 != null ? 50 : 0);
         int score1_2 = 0;

         switch(((ExtractedSubtitleFile)b).format.ordinal()) {
            case 0:
               score1_2 = 0x64;
               break;
            case 1:
               score1_2 = 90;
               break;
            case 2:
               score1_2 = 70;
               break;
            case 3:
               score1_2 = 80;
               break;
            default:
               score1_2 = 10;
            }

         int score2 = score1_1 + score1_2;
         String lang2 = ((ExtractedSubtitleFile)a).language;

         if(lang2 == null) {
            lang2 = query;
         }

         int score2_2 = preferredLanguages.contains(lang2) ? 100 : (lang2 != null ? 50 : 0);
         int score2_3 = 0;

         switch(((ExtractedSubtitleFile)a).format.ordinal()) {
            case 0:
               score2_3 = 0x64;
               break;
            case 1:
               score2_3 = 90;
               break;
            case 2:
               score2_3 = 70;
               break;
            case 3:
               score2_3 = 80;
               break;
            default:
               score2_3 = 10;
            }

         // b's score is passed first, so higher scores sort earlier: b at 190 against a at 150
         // returns positive, and a goes after b.
         return kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(score2), Integer.valueOf(score2_2 + score2_3));
      } else {
         int result = ((SortKeyComparator) this.source).compare(a, b);

         if(result == 0) {
            boolean b_matches_version = Objects.equals(((MediaVersion)b).versionKey, this.query);
            boolean a_matches_version = Objects.equals(((MediaVersion)a).versionKey, this.query);
            // On a sort-key tie, false sorts before true and b's flag is passed first, so the
            // version whose key equals query comes first.
            return kotlin.comparisons.ComparisonsKt.compareValues(Boolean.valueOf(b_matches_version), Boolean.valueOf(a_matches_version));
         } else {
            return result;
         }

      }
   }
}
