/*
 * Orders media items for a chosen field and direction. compareWithOrder picks the field by ordinal
 * and passes cleaned values to SortOrder.compareNullable. Ties fall to a collator comparison of
 * trimmed titles and finally to a raw comparison of ids. Items with distinct ids therefore always
 * get a definite order, and the collator decides how titles are ordered by locale and case.
 */
package sorting;


import java.text.Collator;
import java.util.Comparator;

import kotlin.text.StringsKt;

import ordering.SortOrder;

/**
 * Compares by the selected field, then by trimmed title, then by id.
 * Non-positive numbers, non-finite ratings and missing values are passed on as null.
 */
public final class SortComparator implements Comparator<MediaSortValues> {

    /**
     * Only the field ordinal and the direction are read: the direction is applied here for ordinal
     * 0 and passed inside the selection to compareNullable for the others.
     */
    public final MediaSortSelection sortSelection;
    public final Collator collator;

    public SortComparator(MediaSortSelection sortSelection, Collator collator) {
        this.sortSelection = sortSelection;
        this.collator = collator;
    }

    @Override
    public final int compare(MediaSortValues a, MediaSortValues b) {
        int primary = compareWithOrder(a, b, sortSelection, collator);
        if (primary != 0) {
            return primary;
        }
        // This tie-break always sorts titles ascending, whatever the selected direction.
        int titleOrder = collator.compare(StringsKt.trim((CharSequence) a.title).toString(), StringsKt.trim((CharSequence) b.title).toString());
        Integer secondary = titleOrder != 0 ? Integer.valueOf(titleOrder) : null;
        if (secondary != null) {
            return secondary;
        }
        // String.compareTo orders by UTF-16 code unit, not by the collator.
        return a.mediaId.compareTo(b.mediaId);
    }

    private static int compareWithOrder(
            MediaSortValues a,
            MediaSortValues b,
            MediaSortSelection selection,
            Collator collator
    ) {
        int baseComparison;
        // Ordinal 0 compares titles; ordinals 1 to 4 read year, rating, first-added and last-added
        // values.
        switch (selection.field.ordinal()) {
            case 0:
                baseComparison = compareDefaultField(a, b, selection.direction, collator);
                break;
            case 1: {
                Integer aYear = a.year;
                // A year of 0 or below counts as missing; for example, 0 and -5 both become null.
                Integer nullableA = aYear == null || aYear.intValue() <= 0 ? null : aYear;
                Integer bYear = b.year;
                baseComparison = SortOrder.compareNullable(selection, nullableA,
                        bYear == null || bYear.intValue() <= 0 ? null : bYear);
                break;
            }
            case 2: {
                Double nullableA = a.rating;
                double aRating;
                // Zero, negative, NaN and infinite ratings become null: NaN fails the
                // greater-than-zero test, and infinity fails the MAX_VALUE bound.
                if (nullableA == null || !((aRating = nullableA.doubleValue()) > 0.0)
                        || !(Math.abs(aRating) <= Double.MAX_VALUE)) {
                    nullableA = null;
                }
                Double nullableB = b.rating;
                double bRating;
                if (nullableB == null || !((bRating = nullableB.doubleValue()) > 0.0)
                        || !(Math.abs(bRating) <= Double.MAX_VALUE)) {
                    nullableB = null;
                }
                baseComparison = SortOrder.compareNullable(selection, nullableA, nullableB);
                break;
            }
            case 3: {
                Long aFirst = a.firstAddedAt;
                Long nullableA = aFirst == null || aFirst.longValue() <= 0L ? null : aFirst;
                Long bFirst = b.firstAddedAt;
                baseComparison = SortOrder.compareNullable(selection, nullableA,
                        bFirst == null || bFirst.longValue() <= 0L ? null : bFirst);
                break;
            }
            case 4: {
                // The fallback happens before the non-positive check. With lastAddedAt null and
                // firstAddedAt 1000, the item compares as 1000. A lastAddedAt of 0 becomes null
                // without trying firstAddedAt.
                Long nullableA = a.lastAddedAt;
                if (nullableA == null) {
                    nullableA = a.firstAddedAt;
                }
                if (nullableA == null || nullableA.longValue() <= 0L) {
                    nullableA = null;
                }

                Long bTimestamp = b.lastAddedAt;
                if (bTimestamp == null) {
                    bTimestamp = b.firstAddedAt;
                }

                baseComparison = SortOrder.compareNullable(selection, nullableA,
                        bTimestamp == null || bTimestamp.longValue() <= 0L ? null : bTimestamp);
                break;
            }
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return baseComparison;
    }

    private static int compareDefaultField(
            MediaSortValues a,
            MediaSortValues b,
            SortDirection direction,
            Collator collator
    ) {
        int rawComparison = collator.compare(
                StringsKt.trim((CharSequence) a.title).toString(),
                StringsKt.trim((CharSequence) b.title).toString()
        );
        // For descending order, the collator result is negated.
        return direction == SortDirection.ascending ? rawComparison : -rawComparison;
    }
}
