/*
 * SortKeyComparator's sortMode 6 (a tie-break on the label of app.server3.LinkTarget), moved here
 * verbatim with its import (NOTES 22): no file builds a SortKeyComparator in that mode, and
 * LinkTarget is a class the tree lacks. Kept out of the build (build/excluded.txt) as a leftover.
 */
package app.media6;

import app.server3.LinkTarget;

abstract class SortKeyComparatorLeftovers {
    public final int compare(Object first, Object second) {
        switch (this.sortMode) {
            case 6: {
                int result = ((SortComparator) this.delegate).compare(first, second);
                return result == 0 ? ComparisonsKt.compareValues(((LinkTarget) first).label, ((LinkTarget) second).label) : result;
            }
        }
    }
}
