/*
 * Immutable result that pairs a Source with an optional MIME type and its DataSource. Equality and
 * hashing cover all three fields.
 */
package app.factories;

import app.media.source.DataSource;
import app.media.source.Source;
import kotlin.jvm.internal.Intrinsics;

public final class SourceFetchResult implements FetchResult {
    public final Source source;
    public final String mimeType;
    public final DataSource dataSource;

    public SourceFetchResult(Source source, String str, DataSource dataSource) {
        this.source = source;
        this.mimeType = str;
        this.dataSource = dataSource;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceFetchResult)) {
            return false;
        }
        SourceFetchResult sourceFetchResult = (SourceFetchResult) obj;
        if (!Intrinsics.areEqual(this.source, sourceFetchResult.source)) {
            return false;
        }
        // mimeType may be null, and two null types count as equal.
        if (Intrinsics.areEqual(this.mimeType, sourceFetchResult.mimeType)) {
            return this.dataSource == sourceFetchResult.dataSource;
        }
        return false;
    }

    public final int hashCode() {
        // Computes ((source * 31) + mime) * 31 + dataSource, using 0 for a null mimeType. For
        // example, hashes 1, 0 and 2 give (31 + 0) * 31 + 2 = 963. A null source or dataSource
        // throws here.
        return this.dataSource.hashCode() + ((this.source.hashCode() * 31) + (this.mimeType == null ? 0 : this.mimeType.hashCode())) * 31;
    }

    public final String toString() {
        return "SourceFetchResult(source=" + this.source + ", mimeType=" + this.mimeType + ", dataSource=" + this.dataSource + ")";
    }
}
