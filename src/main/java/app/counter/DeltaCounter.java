/*
 * Mutable holder for a single int count with value equality: two counters are equal exactly when
 * their counts match, and the hash is the count's own hash.
 */
package app.counter;

import app.compose.pipeline.Strings;

/**
 * 计数器
 */
public final class DeltaCounter {
    /**
     * Public and mutable, so changing it while the counter is a hash-set member or map key changes
     * its hash and equality.
     */
    public int count;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeltaCounter)) {
            return false;
        }
        DeltaCounter other = (DeltaCounter) o;
        if (count != other.count) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(count);
    }

    @Override
    public final String toString() {
        return Strings.buildString(new StringBuilder("DeltaCounter(count="), count, ')');
    }
}
