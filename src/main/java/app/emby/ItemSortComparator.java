/*
 * Orders EmbyItem values by indexNumber ascending, treating a missing index as 1, so an unnumbered
 * item sorts level with those numbered 1.
 */
package app.emby;

import java.util.Comparator;

public final class ItemSortComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Integer defaultIndex = 1;
        Integer firstIndex = ((EmbyItem) first).indexNumber;
        Integer firstValue = firstIndex == null ? defaultIndex : firstIndex;
        Integer secondIndex = ((EmbyItem) second).indexNumber;
        return kotlin.comparisons.ComparisonsKt.compareValues(firstValue, secondIndex != null ? secondIndex : defaultIndex);
    }
}
