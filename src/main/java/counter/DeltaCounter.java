/*
 * Holds a mutable int count with value equality, so two counters are equal when their counts
 * match. Because hashCode follows count, changing it while the counter sits in a hash-based
 * collection leaves it filed under the old hash.
 */
package counter;

import androidx.work.impl.background.systemjob.c_2;

public final class DeltaCounter {

    public int count;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeltaCounter)) {
            return false;
        }
        DeltaCounter deltaCounter = (DeltaCounter) obj;
        return this.count == deltaCounter.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return c_2.k(new StringBuilder("DeltaCounter(count="), this.count, ')');
    }
}
