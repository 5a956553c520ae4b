/*
 * Library code that stood among the cases of app/media6/SortKeyComparator, moved here whole and
 * unchanged: R8 merged into that comparator the tie-breaks of Ktor's Accept-header sorting by
 * content-type wildcards and parameter count (sortMode 3 and 4), an androidx.collection
 * ObjectIntMap-keyed entry order (8) and Compose UI's layout-node comparators (13, set by the
 * one-argument constructor, and the default branch). No project code builds those modes; the
 * libraries use their own classes. Kept out of the build (build/excluded.txt) as a copy.
 */
package app.media6;

import r2.o0_2;
import s.z_2;

abstract class SortKeyComparatorLibraryCopies {
    public final int compare(Object first, Object second) {
        switch (this.sortMode) {
            case 3: {
                int result = ((androidx.constraintlayout.core.h_2) this.delegate).compare(first, second);
                if (result == 0) {
                    // A wildcard type weighs 2, a wildcard subtype 1.
                    yg.g_2 firstType = ((sh.e_2) first).a;
                    // Example: if both fields are "*" the weight is 3, if only the second is "*"
                    // it is 1, and if neither is it is 0.
                    int firstWildcards = Intrinsics.areEqual(firstType.B, "*") ? 2 : 0;
                    if (Intrinsics.areEqual(firstType.C, "*")) {
                        firstWildcards++;
                    }
                    Integer firstCount = Integer.valueOf(firstWildcards);
                    yg.g_2 secondType = ((sh.e_2) second).a;
                    int secondWildcards = Intrinsics.areEqual(secondType.B, "*") ? 2 : 0;
                    if (Intrinsics.areEqual(secondType.C, "*")) {
                        secondWildcards++;
                    }
                    result = a_2.S(firstCount, Integer.valueOf(secondWildcards));
                }
                return result;
            }
            case 4: {
                int result = ((SortKeyComparator) this.delegate).compare(first, second);
                // This compares the sizes of the A lists, second item first. An A that is not a
                // List throws ClassCastException.
                return result == 0 ? a_2.S(Integer.valueOf(((List) ((sh.e_2) second).a.A).size()), Integer.valueOf(((List) ((sh.e_2) first).a.A).size())) : result;
            }
            case 8: {
                // This mode runs no prior comparator. The delegate is a z_2, and c() on each entry
                // key alone decides the order, second entry first.
                Map.Entry secondEntry = (Map.Entry) second;
                z_2 keys = (z_2) this.delegate;
                return a_2.S(keys.c(secondEntry.getKey()), keys.c(((Map.Entry) first).getKey()));
            }
            case 13: {
                int result = ((Comparator) this.delegate).compare(first, second);
                if (result == 0) {
                    o0_2 firstNode = ((y2.t_2) first).c;
                    o0_2 secondNode = ((y2.t_2) second).c;
                    // This is the only mode set by the one-argument constructor. Ties fall back to
                    // o0_2.t0 on the c fields.
                    result = o0_2.t0.compare(firstNode, secondNode);
                }
                return result;
            }
            default: {
                // Reached by 14, by negatives and by any other unlisted sortMode.
                int result = ((SortKeyComparator) this.delegate).compare(first, second);
                return result == 0 ? a_2.S(Integer.valueOf(((y2.t_2) first).g), Integer.valueOf(((y2.t_2) second).g)) : result;
            }
        }
    }

    /**
     * Fixes sortMode at 13, which pairs with the plain Comparator case.
     */
    public SortKeyComparator(Comparator comparator) {
        this.sortMode = 13;
        this.delegate = comparator;
    }
}
