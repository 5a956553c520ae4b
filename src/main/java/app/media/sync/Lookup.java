/*
 * Result of one OMDb lookup: the response, which may be null, and a flag telling whether a miss is
 * final. Equality and hashing cover both fields.
 */
package app.media.sync;

import kotlin.jvm.internal.Intrinsics;
import tmdb.OmdbResponse;

public final class Lookup {
    public final OmdbResponse data;
    public final boolean definitiveMiss;

    public Lookup(OmdbResponse omdbResponse, boolean definitiveMiss) {
        this.data = omdbResponse;
        this.definitiveMiss = definitiveMiss;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Lookup)) {
            return false;
        }
        Lookup lookup = (Lookup) obj;
        return Intrinsics.areEqual(this.data, lookup.data) && this.definitiveMiss == lookup.definitiveMiss;
    }

    /**
     * A null response contributes 0, so (null, true) hashes to Boolean.hashCode(true), which is
     * 1231.
     */
    public final int hashCode() {
        OmdbResponse omdbResponse = this.data;
        return Boolean.hashCode(this.definitiveMiss) + ((omdbResponse == null ? 0 : omdbResponse.hashCode()) * 31);
    }

    public final String toString() {
        return "Lookup(data=" + this.data + ", definitiveMiss=" + this.definitiveMiss + ")";
    }
}
