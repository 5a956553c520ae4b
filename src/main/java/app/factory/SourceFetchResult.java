/*
 * Immutable fetch result made of a q_2 source, an optional MIME type and an h_2 data source, with
 * equals, hashCode and toString over all three fields.
 */
package app.factory;

import kotlin.jvm.internal.Intrinsics;
import s7.h_2;
import s7.q_2;

public final class SourceFetchResult implements FetchResult {
    public final q_2 source;
    public final String mimeType;
    public final h_2 dataSource;

    public SourceFetchResult(q_2 source, String mimeType, h_2 dataSource) {
        this.source = source;
        this.mimeType = mimeType;
        this.dataSource = dataSource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SourceFetchResult) {
                SourceFetchResult other = (SourceFetchResult) obj;
                // Source and MIME type are compared through null-tolerant areEqual, but the data
                // source must be the very same object, not merely an equal one.
                if (!Intrinsics.areEqual(source, other.source) || !Intrinsics.areEqual(mimeType, other.mimeType) || dataSource != other.dataSource) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = source.hashCode() * 31;
        // A null MIME type contributes 0, so such a result hashes as source*31*31 + dataSource
        // hash. Source and dataSource themselves must be non-null.
        String str = this.mimeType;
        return this.dataSource.hashCode() + ((i + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "SourceFetchResult(source=" + this.source + ", mimeType=" + this.mimeType + ", dataSource=" + this.dataSource + ')';
    }
}
