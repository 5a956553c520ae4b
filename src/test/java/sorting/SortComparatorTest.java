/*
 * One plain JUnit test sorts four MediaSortValues by year in both directions through a helper,
 * compares the resulting ids, and then checks the key a sort selection turns into.
 */
package sorting;

import static org.junit.Assert.assertEquals;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

/**
 * Media grid sorting: the selected field decides, a missing or non-positive year goes last in
 * either direction, and equal values fall back to the trimmed title.
 */
public class SortComparatorTest {
    /**
     * Copies the arguments into a mutable list, sorts it with a root-locale Collator for titles
     * and returns the ids in sorted order.
     */
    private static List<String> sortedIds(SortField field, SortDirection direction, MediaSortValues... values) {
        List<MediaSortValues> list = new ArrayList<>(Arrays.asList(values));
        list.sort(new SortComparator(new MediaSortSelection(field, direction), Collator.getInstance(Locale.ROOT)));
        List<String> ids = new ArrayList<>();
        for (MediaSortValues value : list) {
            ids.add(value.mediaId);
        }
        return ids;
    }

    @Test
    public void yearSortPutsMissingYearsLastAndBreaksTiesByTitle() {
        MediaSortValues old = new MediaSortValues("a", "Zulu", 1999, null, null, null);
        MediaSortValues recent = new MediaSortValues("b", "Alpha", 2020, null, null, null);
        MediaSortValues sameYear = new MediaSortValues("c", "  Bravo", 2020, null, null, null);
        MediaSortValues unknown = new MediaSortValues("d", "Echo", 0, null, null, null);

        // Ascending: a (1999), then the 2020 tie with b (Alpha) before c (Bravo, once its leading
        // spaces are trimmed), and d with year 0 last.
        assertEquals(Arrays.asList("a", "b", "c", "d"),
                sortedIds(SortField.year, SortDirection.ascending, unknown, sameYear, recent, old));
        // Descending puts b, c before a, yet d stays last and the tie keeps b before c, so the
        // title fallback is not reversed.
        assertEquals(Arrays.asList("b", "c", "a", "d"),
                sortedIds(SortField.year, SortDirection.descending, unknown, old, sameYear, recent));
        assertEquals("year:descending", new MediaSortSelection(SortField.year, SortDirection.descending).toKey());
    }
}
