/*
 * A filter result with no items: both counts zero and an empty rule list. Every EmptyResult equals
 * every other, and hashCode always returns 1, from (0 + 0 * 31) * 31 + 1.
 */
package app.subtitle;

import kotlin.collections.EmptyList;

public final class EmptyResult extends FilterResult {

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EmptyResult) {
                EmptyList emptyList = EmptyList.INSTANCE;
                if (emptyList.equals(emptyList)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = Integer.hashCode(0) * 31;
        // 1 is the hash code of the empty filter rule list
        return (Integer.hashCode(0) + i) * 31 + 1;
    }

    @Override
    public final String toString() {
        return "Empty(originalCount=0, filteredCount=0, filterRules=" + EmptyList.INSTANCE + ")";
    }
}
