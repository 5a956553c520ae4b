/*
 * Marks one scrape started for a path, stamped with the wall-clock time at construction. Equality
 * includes that time, so two tasks for the same path are equal only if they were created in the
 * same millisecond.
 */
package app.scrape;

import kotlin.jvm.internal.Intrinsics;

public final class ScrapeTask {
    public final String path;
    public final long startTimeMs;

    public ScrapeTask(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
        this.startTimeMs = System.currentTimeMillis();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ScrapeTask)) {
                return false;
            } else {
                var other = (ScrapeTask) obj;
                if (!Intrinsics.areEqual(this.path, other.path)) {
                    return false;
                } else if (this.startTimeMs != other.startTimeMs) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The path hash times 31, plus Long.hashCode of the start time, which XORs its upper and
        // lower 32 bits together.
        var hash = this.path.hashCode() * 31;
        return Long.hashCode(this.startTimeMs) + hash;
    }

    @Override
    public final String toString() {
        return "ScrapeTask(path=" + this.path + ", startTimeMs=" + this.startTimeMs + ")";
    }
}
