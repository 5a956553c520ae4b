/*
 * Id filter that accepts 2 through 5 and any value in the inclusive range 3000 to 3999; e.g. 3999
 * passes, while 4000 and 1 do not.
 */
package app.home2;

import kotlin.ranges.LongRange;

public abstract class ItemIdRangeFilter {
    public static final LongRange embyIdRange = new LongRange(3000L, 3999L);

    public static boolean isAllowedId(long l) {
        return l == 2 || l == 3 || l == 4 || l == 5 || (l <= embyIdRange.getLast() && embyIdRange.getFirst() <= l);
    }
}
