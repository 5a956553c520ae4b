/*
 * Holds the input, display name, parsed SearchQuery and source label of a cloud scrape, with value
 * equality over the four fields.
 */
package app.scraper;

import app.media3.SearchQuery;
import kotlin.jvm.internal.Intrinsics;

public final class CloudScrapeFallback {
    public final String displayName;
    public final String parseInput;
    public final SearchQuery parsedInfo;
    public final String source;

    /**
     * The arguments run parseInput, displayName, parsedInfo, source, which differs from the field
     * declaration order, so callers should go by this signature and not the field list.
     */
    public CloudScrapeFallback(String parseInput, String displayName, SearchQuery parsedInfo, String source) {
        // Only source is checked; the other three may be null and are compared null-safely in
        // equals.
        Intrinsics.checkNotNullParameter(source, "source");
        this.parseInput = parseInput;
        this.displayName = displayName;
        this.parsedInfo = parsedInfo;
        this.source = source;
    }

    /**
     * Only displayName has a getter; the other fields are public and read directly.
     */
    public final String getDisplayName() {
        return this.displayName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CloudScrapeFallback)) {
            return false;
        }
        CloudScrapeFallback other2 = (CloudScrapeFallback) other;
        // Fields are compared in constructor order, and the first mismatch returns false at once.
        if (!Intrinsics.areEqual(this.parseInput, other2.parseInput)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, other2.displayName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parsedInfo, other2.parsedInfo)) {
            return false;
        }
        return Intrinsics.areEqual(this.source, other2.source);
    }

    @Override
    public int hashCode() {
        // source is dereferenced here, so it must be non-null for hashing.
        return this.source.hashCode() + ((java.util.Objects.hashCode(this.parsedInfo) + uj.j_2.f(java.util.Objects.hashCode(this.parseInput) * 31, this.displayName, 31)) * 31);
    }

    @Override
    public String toString() {
        // Copies each field to a local, then appends them in constructor order.
        String parseInput = this.parseInput;
        String displayName = this.displayName;
        SearchQuery parsedInfo = this.parsedInfo;
        String source = this.source;
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        sb.append("CloudScrapeFallback(parseInput=");
        sb.append(parseInput);
        sb.append(", displayName=");
        sb.append(displayName);
        sb.append(", parsedInfo=");
        sb.append(parsedInfo);
        sb.append(", source=");
        sb.append(source);
        sb.append(")");
        return sb.toString();
    }
}
