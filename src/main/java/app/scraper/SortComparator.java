/*
 * Compares two candidates by the match rank each title gets against a fixed key, ranked by the
 * owning TmdbScraper. The mode chosen at construction fixes which item type is expected. Both
 * items are cast to that type, so passing the other kind throws ClassCastException.
 */
package app.scraper;

import tmdb.model.SortableEntry;
import tmdb.model.SortableFile;

import java.util.Comparator;

/**
 * Orders candidates by how well their titles match {@link #key}; mode 0 compares
 * {@link SortableEntry} items, any other mode {@link SortableFile} items.
 */
public final class SortComparator implements Comparator<Object> {
    /**
     * 0 selects SortableEntry handling; every other value selects SortableFile.
     */
    public final int mode;
    public final TmdbScraper owner;
    public final String key;

    /**
     * The key is the title each candidate is ranked against, and it stays the same for every
     * comparison this instance makes.
     */
    public SortComparator(TmdbScraper tmdbScraper, String key, int mode) {
        this.mode = mode;
        this.owner = tmdbScraper;
        this.key = key;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            case 0: {
                String title = ((SortableEntry) first).getTitle();
                TmdbScraper scraper = this.owner;
                String target = this.key;
                // Both entry titles are ranked with matchRankForEntry against the same key, and
                // the two ranks are compared to give the order.
                return fp.a_2.l(TmdbScraper.matchRankForEntry(scraper, title, target), TmdbScraper.matchRankForEntry(scraper, ((SortableEntry) second).getTitle(), target));
            }
            default: {
                String title = ((SortableFile) first).getTitle();
                TmdbScraper scraper = this.owner;
                String target = this.key;
                // Same as mode 0, but the titles are ranked with matchRankForFile.
                return fp.a_2.l(TmdbScraper.matchRankForFile(scraper, title, target), TmdbScraper.matchRankForFile(scraper, ((SortableFile) second).getTitle(), target));
            }
        }
    }
}
