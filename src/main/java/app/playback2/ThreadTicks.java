/*
 * Immutable pair of a thread name and its CPU tick count, as built by ThreadStatsReader, compared
 * by value.
 */
package app.playback2;

import uj.Checks;

import descriptors.Utils;

public final class ThreadTicks {
    public final String name;
    public final long ticks;

    public ThreadTicks(long ticks, String name) {
        this.name = name;
        this.ticks = ticks;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThreadTicks)) {
            return false;
        }
        ThreadTicks other = (ThreadTicks) obj;
        if (!Checks.areEqual(this.name, other.name)) {
            return false;
        }
        return this.ticks == other.ticks;
    }

    @Override
    public final int hashCode() {
        // hashCode dereferences name directly, so name must not be null; readThreadTicks always
        // supplies either the parsed name or "?".
        int base = this.name.hashCode() * 31;
        return Long.hashCode(this.ticks) + base;
    }

    @Override
    public final String toString() {
        // Renders as "ThreadTicks(name=..., ticks=...)", with the name before the ticks even
        // though the constructor takes the ticks first.
        return Utils.appendStringLong("ThreadTicks(name=", this.name, ", ticks=", this.ticks).append(")").toString();
    }
}
