/*
 * Records a path to scrape together with the time its task was created in milliseconds. Equality
 * includes that time, so two tasks for one path created in different milliseconds are unequal.
 */
package app.scraper;

import descriptors.Utils;
import kotlin.jvm.internal.Intrinsics;

public final class ScrapeTask {
    public final String path;
    public final long startTimeMs;

    public ScrapeTask(String path) {
        // The clock is read first, so startTimeMs is the construction time.
        long currentTimeMillis = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
        this.startTimeMs = currentTimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrapeTask)) {
            return false;
        }
        ScrapeTask scrapeTask = (ScrapeTask) obj;
        return Intrinsics.areEqual(this.path, scrapeTask.path) && this.startTimeMs == scrapeTask.startTimeMs;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals: path times 31 plus the hash of the start time.
        return Long.hashCode(this.startTimeMs) + (this.path.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return Utils.appendStringLong("ScrapeTask(path=", this.path, ", startTimeMs=", this.startTimeMs).append(")").toString();
    }
}
