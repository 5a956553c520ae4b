package app.media6;

/**
 * A local-file version identified by its [localPath] and [sourceId].
 */
public final class LocalSource implements PlaybackTarget {

    public final String localPath;

    public final String sourceId;

    public LocalSource(final String localPath, final String sourceId) {
        // Both fields are required, and MediaVersion.toSourceRef reads localPath as the identity
        // of a local version.
        vj.l_2.f("localPath", localPath);
        vj.l_2.f("sourceId", sourceId);

        this.localPath = localPath;
        this.sourceId = sourceId;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof LocalSource)) return false;

        LocalSource that = (LocalSource) other;

        // The same localPath under a different sourceId is a different target, since both fields
        // take part in equality and hashing.
        if (!vj.l_2.a(this.localPath, that.localPath)) return false;
        if (!vj.l_2.a(this.sourceId, that.sourceId)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = this.localPath.hashCode();

        result = result * 31 + this.sourceId.hashCode();

        return result;
    }

    @Override
    public String toString() {
        return "Local(localPath=" + this.localPath + ", sourceId=" + this.sourceId + ")";
    }
}
