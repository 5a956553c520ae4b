package ordering;

import sorting.MediaSortSelection;
import sorting.SortDirection;

/**
 * Ordering of one optional sort value of a media grid (SortComparator): a missing value goes after
 * every present one in either direction; present values follow the selection's direction.
 */
public final class SortOrder {
    private SortOrder() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int compareNullable(MediaSortSelection selection, Comparable a, Comparable b) {
        if (a == null) {
            return b == null ? 0 : 1;
        }
        if (b == null) {
            return -1;
        }
        int order = a.compareTo(b);
        return selection.direction == SortDirection.ascending ? order : -order;
    }
}
