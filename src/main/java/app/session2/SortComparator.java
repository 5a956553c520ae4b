/*
 * Comparator whose behaviour sortKind picks. Each kind casts both arguments to one element type
 * and orders them by one field, so comparing the wrong type throws ClassCastException. Several
 * kinds sort descending by passing obj2 first. Field comparisons go through compareValues, which
 * puts null before any non-null value. Kinds 0 and 4, and any value outside 1 to 23, throw
 * IllegalStateException.
 */
package app.session2;

import kotlin.Pair;

import app.items.UnifiedItem;
import app.smb.NetworkFile;

import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.data.database.entity.MediaSourceEntity;

import java.io.File;
import java.util.Comparator;
import java.util.Locale;

import org.acra.collector.Collector;

import tmdb.TmdbEpisodeBrief;
import tmdb.TmdbImage;
import tmdb.TmdbPersonWork;
import tmdb.TmdbSeasonSummary;
import kotlin.jvm.internal.Intrinsics;

public final class SortComparator implements Comparator {
    /**
     * Set only in the constructors, so one instance always sorts the same way.
     */
    public final int sortKind;

    public SortComparator(int sortKind) {
        this.sortKind = sortKind;
    }

    /**
     * The configuration is ignored, and this always builds kind 22, which orders collectors.
     */
    public SortComparator(org.acra.config.CoreConfiguration options) {
        this.sortKind = 22;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.sortKind) {
            case 1:
                // Largest first by the Long in each pair's second slot, because obj2 is compared
                // first.
                return kotlin.comparisons.ComparisonsKt.compareValues((Long) ((Pair) obj2).getSecond(), (Long) ((Pair) obj).getSecond());
            case 2:
                // Descending by dateAdded, so the most recently added entity comes first.
                return kotlin.comparisons.ComparisonsKt.compareValues(((MediaEntity) obj2).getDateAdded(), ((MediaEntity) obj).getDateAdded());
            case 3:
                // Ascending by file name in case-sensitive String order, so upper-case names sort
                // before lower-case ones.
                return kotlin.comparisons.ComparisonsKt.compareValues(((File) obj).getName(), ((File) obj2).getName());
            case 5:
                // Negating directory puts directories, whose key is false, before files, whose key
                // is true, since false is less than true.
                return kotlin.comparisons.ComparisonsKt.compareValues(!((NetworkFile) obj).directory, !((NetworkFile) obj2).directory);
            case 6:
                // Descending by dateAdded, newest source first.
                return kotlin.comparisons.ComparisonsKt.compareValues(((MediaSourceEntity) obj2).getDateAdded(), ((MediaSourceEntity) obj).getDateAdded());
            case 7:
                // Kinds 7 to 12 are identical: ascending by title, with any null title first.
                return kotlin.comparisons.ComparisonsKt.compareValues(((UnifiedItem) obj).getTitle(), ((UnifiedItem) obj2).getTitle());
            case 8:
                return kotlin.comparisons.ComparisonsKt.compareValues(((UnifiedItem) obj).getTitle(), ((UnifiedItem) obj2).getTitle());
            case 9:
                return kotlin.comparisons.ComparisonsKt.compareValues(((UnifiedItem) obj).getTitle(), ((UnifiedItem) obj2).getTitle());
            case 10:
                return kotlin.comparisons.ComparisonsKt.compareValues(((UnifiedItem) obj).getTitle(), ((UnifiedItem) obj2).getTitle());
            case 11:
                return kotlin.comparisons.ComparisonsKt.compareValues(((UnifiedItem) obj).getTitle(), ((UnifiedItem) obj2).getTitle());
            case 12:
                return kotlin.comparisons.ComparisonsKt.compareValues(((UnifiedItem) obj).getTitle(), ((UnifiedItem) obj2).getTitle());
            case 13:
                // Descending by id, because obj2 is passed first.
                return kotlin.comparisons.ComparisonsKt.compareValues(((UnifiedItem) obj2).getId(), ((UnifiedItem) obj).getId());
            case 14:
                String str4 = (String) obj;
                String str5 = (String) obj2;
                // Only indices from 4 up to the shorter length are compared. For example, zzzz1
                // sorts before aaaa2. For ab against abcd the loop never runs, so the shorter
                // string comes first.
                int min = Math.min(str4.length(), str5.length());
                // the first four characters are skipped
                for (int i2 = 4; i2 < min; i2++) {
                    char charAt = str4.charAt(i2);
                    char charAt2 = str5.charAt(i2);
                    if (charAt != charAt2) {
                        // Characters compare by UTF-16 code unit, not by locale.
                        return Intrinsics.compare(charAt, charAt2) < 0 ? -1 : 1;
                    }
                }
                int length = str4.length();
                int length2 = str5.length();
                if (length == length2) {
                    return 0;
                }
                return length < length2 ? -1 : 1;
            case 15:
                Integer episodeNumber = ((MediaEntity) obj).getEpisodeNumber();
                // A missing episode number counts as 0, so it ties with episode 0 and sorts before
                // episode 1.
                int intValue2 = episodeNumber != null ? episodeNumber.intValue() : 0;
                Integer episodeNumber2 = ((MediaEntity) obj2).getEpisodeNumber();
                return kotlin.comparisons.ComparisonsKt.compareValues(intValue2, episodeNumber2 != null ? episodeNumber2.intValue() : 0);
            case 16:
                // language rank: zh/cn 3, en 1, other 0, none 2
                String iso639_1 = ((TmdbImage) obj2).getIso639_1();
                // The rank of obj2 goes into num and the rank of obj into num2, so higher ranks
                // sort first. With obj zh and obj2 en, compareValues(1, 3) is negative, so zh
                // comes first.
                Integer num = 2;
                if (iso639_1 != null) {
                    // Locale.ROOT lowercasing makes ZH or Cn rank like zh or cn, whatever the
                    // device locale is.
                    String lowerCase5 = iso639_1.toLowerCase(Locale.ROOT);
                    // The hash switch only narrows the candidates and equals decides; any code
                    // that fails equals ranks 0.
                    switch (lowerCase5.hashCode()) {
                        case 3179:
                            if (lowerCase5.equals("cn")) {
                                num = 3;
                                break;
                            }
                            num = 0;
                            break;
                        case 3241:
                            if (lowerCase5.equals("en")) {
                                num = 1;
                                break;
                            }
                            num = 0;
                            break;
                        case 3886:
                            if (lowerCase5.equals("zh")) {
                                num = 3;
                                break;
                            }
                            num = 0;
                            break;
                        default:
                            num = 0;
                            break;
                    }
                }
                String iso639_12 = ((TmdbImage) obj).getIso639_1();
                Integer num2 = 2;
                if (iso639_12 != null) {
                    String lowerCase6 = iso639_12.toLowerCase(Locale.ROOT);
                    switch (lowerCase6.hashCode()) {
                        case 3179:
                            if (lowerCase6.equals("cn")) {
                                num2 = 3;
                                break;
                            }
                            num2 = 0;
                            break;
                        case 3241:
                            if (lowerCase6.equals("en")) {
                                num2 = 1;
                                break;
                            }
                            num2 = 0;
                            break;
                        case 3886:
                            if (lowerCase6.equals("zh")) {
                                num2 = 3;
                                break;
                            }
                            num2 = 0;
                            break;
                        default:
                            num2 = 0;
                            break;
                    }
                }
                // The resulting order is zh and cn, then no language, then en, then every other
                // language.
                return kotlin.comparisons.ComparisonsKt.compareValues(num, num2);
            case 17:
                Double popularity = ((TmdbPersonWork) obj2).getPopularity();
                // A missing popularity counts as 0.0, and obj2 goes first, so more popular works
                // sort earlier.
                Double valueOf = Double.valueOf(0.0d);
                if (popularity == null) {
                    popularity = valueOf;
                }
                Double popularity2 = ((TmdbPersonWork) obj).getPopularity();
                if (popularity2 != null) {
                    valueOf = popularity2;
                }
                return kotlin.comparisons.ComparisonsKt.compareValues(popularity, valueOf);
            case 18:
                // Ascending by season number, with a null season first.
                return kotlin.comparisons.ComparisonsKt.compareValues(((MediaEntity) obj).getSeasonNumber(), ((MediaEntity) obj2).getSeasonNumber());
            case 19:
                // Kinds 19 to 21 sort ascending by season or episode number, and kinds 20 and 21
                // are identical.
                return kotlin.comparisons.ComparisonsKt.compareValues(((TmdbSeasonSummary) obj).getSeasonNumber(), ((TmdbSeasonSummary) obj2).getSeasonNumber());
            case 20:
                return kotlin.comparisons.ComparisonsKt.compareValues(((TmdbEpisodeBrief) obj).getEpisodeNumber(), ((TmdbEpisodeBrief) obj2).getEpisodeNumber());
            case 21:
                return kotlin.comparisons.ComparisonsKt.compareValues(((TmdbEpisodeBrief) obj).getEpisodeNumber(), ((TmdbEpisodeBrief) obj2).getEpisodeNumber());
            case 22:
                Collector collector3 = (Collector) obj;
                Collector.Order order;
                try {
                    // getOrder may throw; such a collector falls back to NORMAL so the sort does
                    // not abort.
                    order = collector3.getOrder();
                } catch (Exception e) {
                    order = Collector.Order.NORMAL;
                }
                Collector collector4 = (Collector) obj2;
                Collector.Order order2;
                try {
                    order2 = collector4.getOrder();
                } catch (Exception e2) {
                    order2 = Collector.Order.NORMAL;
                }
                // Enum constants compare by their declaration order in Collector.Order.
                return kotlin.comparisons.ComparisonsKt.compareValues(order, order2);
            case 23:
                // Oldest first. File.lastModified gives 0 for a missing file, so missing files
                // sort first.
                return kotlin.comparisons.ComparisonsKt.compareValues(((File) obj).lastModified(), ((File) obj2).lastModified());
            default:
                // Kind 0 and the former default (LinkTarget and ScoredItem orders, which nothing builds) are in
                // SortComparatorLeftovers.
                throw new IllegalStateException("SortComparator kind " + this.sortKind + " is not built in this app");
        }
    }
}
