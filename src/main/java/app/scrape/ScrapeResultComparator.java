/*
 * Orders image records by how well their language matches preferredLanguage. Kind 0 treats both
 * arguments as FanartImage and ranks getLang with CloudScraper.rankLanguageMatch; every other kind
 * treats them as TmdbImage and scores getIso639_1 with CloudScraper.scoreLanguageMatch. The two
 * values go to og.a_2.S, whose result is returned as the comparison.
 */
package app.scrape;

import tmdb.FanartImage;
import tmdb.TmdbImage;

import java.util.Comparator;

public final class ScrapeResultComparator implements Comparator {
    public final int kind;
    public final CloudScraper owner;
    public final String preferredLanguage;

    public ScrapeResultComparator(CloudScraper owner, String preferredLanguage, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.preferredLanguage = preferredLanguage;
    }

    /**
     * Passing records of the wrong type for this kind throws ClassCastException.
     */
    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 0:
                {
                    String lang = ((FanartImage) first).getLang();
                    CloudScraper owner = this.owner;
                    String preferred = preferredLanguage;
                    return og.a_2.S(CloudScraper.rankLanguageMatch(owner, lang, preferred),
                            CloudScraper.rankLanguageMatch(owner, ((FanartImage) second).getLang(), preferred));
                }
            default:
                {
                    String lang = ((TmdbImage) first).getIso639_1();
                    CloudScraper owner = this.owner;
                    String preferred = preferredLanguage;
                    return og.a_2.S(CloudScraper.scoreLanguageMatch(owner, lang, preferred),
                            CloudScraper.scoreLanguageMatch(owner, ((TmdbImage) second).getIso639_1(), preferred));
                }
        }
    }
}
