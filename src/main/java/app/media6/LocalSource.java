/*
 * Identifies a local-file version by path and source id. Both are required and both take part in
 * equality and hashing, and MediaVersion.toSourceRef uses this path as the history identity.
 */
package app.media6;

import kotlin.jvm.internal.Intrinsics;

/**
 * A local-file version identified by its [localPath] and [sourceId].
 */
public final class LocalSource implements PlaybackTarget {

    public final String localPath;

    public final String sourceId;

    public LocalSource(final String localPath, final String sourceId) {
        Intrinsics.checkNotNullParameter(localPath, "localPath");
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");

        this.localPath = localPath;
        this.sourceId = sourceId;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof LocalSource)) return false;

        LocalSource that = (LocalSource) other;

        if (!Intrinsics.areEqual(this.localPath, that.localPath)) return false;
        if (!Intrinsics.areEqual(this.sourceId, that.sourceId)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Both fields are non-null after the constructor, so the hash needs no null guards; it
        // folds localPath then sourceId, matching equals.
        int result = this.localPath.hashCode();

        result = result * 31 + this.sourceId.hashCode();

        return result;
    }

    @Override
    public String toString() {
        return "Local(localPath=" + this.localPath + ", sourceId=" + this.sourceId + ")";
    }
}
