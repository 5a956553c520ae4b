/*
 * Immutable entry naming a file by path and name, with an integer priority score and a named
 * priority bucket. All four fields take part in equality and hashing, so two items for the same
 * file with different scores are distinct.
 */
package app.scrape;

import kotlin.jvm.internal.Intrinsics;

public final class ReasoningQueueItem {
    public final String path;
    public final String fileName;
    public final int priorityScore;

    public final String priorityBucket;

    /**
     * The constructor takes priorityScore first, unlike the field and toString order, so
     * positional calls must put the score before path. Every string argument is null-checked and
     * throws on null.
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
        if (this != obj) {
            if (!(obj instanceof ReasoningQueueItem)) {
                return false;
            } else {
                var other = (ReasoningQueueItem) obj;
                if (!Intrinsics.areEqual(this.path, other.path)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.fileName, other.fileName)) {
                    return false;
                } else if (this.priorityScore != other.priorityScore) {
                    return false;
                } else if (!Intrinsics.areEqual(this.priorityBucket, other.priorityBucket)) {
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
        var combined = (this.path.hashCode() * 31 + this.fileName.hashCode()) * 31;
        // The score enters before the final *31, so when the other fields are equal, raising it by
        // 1 raises the hash by exactly 31.
        combined = (combined + Integer.hashCode(this.priorityScore)) * 31;
        return this.priorityBucket.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return "ReasoningQueueItem(path=" + this.path + ", fileName=" + this.fileName + ", priorityScore=" + this.priorityScore + ", priorityBucket=" + this.priorityBucket + ")";
    }
}
