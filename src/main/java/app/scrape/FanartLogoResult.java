/*
 * Immutable pair of a logo URL and an optional TVDB id, with value-based equals, hashCode and
 * toString so equal results can be compared or used as map keys.
 */
package app.scrape;

import kotlin.jvm.internal.Intrinsics;

public final class FanartLogoResult {
    public final String logoUrl;
    public final Integer tvdbId;

    public FanartLogoResult(String logoUrl, Integer tvdbId) {
        this.logoUrl = logoUrl;
        this.tvdbId = tvdbId;
    }

    public final Integer getTvdbId() {
        return this.tvdbId;
    }

    public final String getLogoUrl() {
        return this.logoUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FanartLogoResult)) {
                return false;
            } else {
                var other = (FanartLogoResult) obj;
                // Intrinsics.areEqual is null-safe, so two results with null URLs, or with null
                // ids, match on that field.
                if (!Intrinsics.areEqual(this.logoUrl, other.logoUrl)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.tvdbId, other.tvdbId)) {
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
        // logoUrl is dereferenced here, so hashing needs a non-null URL, and a null tvdbId adds 0;
        // for example, url "a" (hash 97) with id 5 gives 97*31+5 = 3012.
        int hash = this.logoUrl.hashCode() * 31;
        Integer id = this.tvdbId;
        var idHash = 0;
        if (id != null) {
            idHash = id.hashCode();
        }

        return hash + idHash;
    }

    @Override
    public final String toString() {
        return "FanartLogoResult(url=" + this.logoUrl + ", tvdbId=" + this.tvdbId + ")";
    }
}
