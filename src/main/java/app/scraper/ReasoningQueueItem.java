package app.scraper;

import app.text.LogFormat;

/**
 * A queue entry for one file. equals and hashCode use all four fields, so the same path with
 * another score or bucket counts as a different item.
 */
public final class ReasoningQueueItem {
    public final String path;
    public final String fileName;
    public final int priorityScore;
    public final String priorityBucket;

    public ReasoningQueueItem(int priorityScore, String path, String fileName, String priorityBucket) {
        uj.l_2.f("path", path);
        uj.l_2.f("fileName", fileName);
        uj.l_2.f("priorityBucket", priorityBucket);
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
        return this == obj || ((obj instanceof ReasoningQueueItem) && uj.l_2.a(this.path, ((ReasoningQueueItem) obj).path) && uj.l_2.a(this.fileName, ((ReasoningQueueItem) obj).fileName) && this.priorityScore == ((ReasoningQueueItem) obj).priorityScore && uj.l_2.a(this.priorityBucket, ((ReasoningQueueItem) obj).priorityBucket));
    }

    @Override
    public final int hashCode() {
        // The hash takes the fields in the order equals checks them: path, fileName,
        // priorityScore, then priorityBucket.
        return this.priorityBucket.hashCode() + uj.j_2.e(this.priorityScore, uj.j_2.f(this.path.hashCode() * 31, this.fileName, 31), 31);
    }

    @Override
    public final String toString() {
        return LogFormat.startBuilder("ReasoningQueueItem(path=", this.path, ", fileName=", this.fileName, ", priorityScore=").append(this.priorityScore).append(", priorityBucket=").append(this.priorityBucket).append(")").toString();
    }
}
