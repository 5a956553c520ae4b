/*
 * Immutable entry for a reasoning queue that carries a path, a file name, an integer priority
 * score and a named priority bucket. All three strings are checked for null on construction.
 * Equality covers all four fields, so the same path queued with a different score or bucket counts
 * as a separate item.
 */
package app.scraper;

import app.text.LogFormat;
import kotlin.jvm.internal.Intrinsics;

public final class ReasoningQueueItem {
    public final String path;
    public final String fileName;
    public final int priorityScore;
    public final String priorityBucket;

    /**
     * The score comes first in the argument list, ahead of the strings, unlike the field order;
     * callers must pass it in this position.
     */
    public ReasoningQueueItem(int priorityScore, String path, String fileName, String priorityBucket) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(priorityBucket, "priorityBucket");
        this.path = path;
        this.fileName = fileName;
        this.priorityScore = priorityScore;
        this.priorityBucket = priorityBucket;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final String getPriorityBucket() {
        return this.priorityBucket;
    }

    public final int getPriorityScore() {
        return this.priorityScore;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares path, file name, score and bucket; the score is compared by value and the
        // strings with null-aware equality.
        return this == obj || ((obj instanceof ReasoningQueueItem) && Intrinsics.areEqual(this.path, ((ReasoningQueueItem) obj).path) && Intrinsics.areEqual(this.fileName, ((ReasoningQueueItem) obj).fileName) && this.priorityScore == ((ReasoningQueueItem) obj).priorityScore && Intrinsics.areEqual(this.priorityBucket, ((ReasoningQueueItem) obj).priorityBucket));
    }

    @Override
    public final int hashCode() {
        // The hash draws on the same four fields equals compares, so equal items hash alike.
        return this.priorityBucket.hashCode() + uj.j_2.e(this.priorityScore, uj.j_2.f(this.path.hashCode() * 31, this.fileName, 31), 31);
    }

    @Override
    public final String toString() {
        return LogFormat.startBuilder("ReasoningQueueItem(path=", this.path, ", fileName=", this.fileName, ", priorityScore=").append(this.priorityScore).append(", priorityBucket=").append(this.priorityBucket).append(")").toString();
    }
}
