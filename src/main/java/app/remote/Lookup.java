/*
 * Pairs an optional OmdbResponse with a definitiveMiss flag and gives the pair value equality,
 * hashing and a readable string.
 */
package app.remote;

import tmdb.OmdbResponse;
import kotlin.jvm.internal.Intrinsics;

public final class Lookup {
    public final OmdbResponse data;

    public final boolean definitiveMiss;

    public Lookup(OmdbResponse data, boolean definitiveMiss) {
        this.data = data;
        this.definitiveMiss = definitiveMiss;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Lookup)) {
            return false;
        }
        Lookup o = (Lookup) other;
        // Intrinsics.areEqual treats two null data values as equal, so two misses without data
        // compare equal when their flags match.
        if (!Intrinsics.areEqual(this.data, o.data)) {
            return false;
        }
        return this.definitiveMiss == o.definitiveMiss;
    }

    public final int hashCode() {
        OmdbResponse omdbResponse = this.data;
        // Null data contributes 0: with null data and definitiveMiss true, the hash is 0 * 31 +
        // 1231 = 1231.
        int hashCode = (omdbResponse == null ? 0 : omdbResponse.hashCode()) * 31;
        boolean z = this.definitiveMiss;
        return Boolean.hashCode(z) + hashCode;
    }

    public final String toString() {
        return "Lookup(data=" + this.data + ", definitiveMiss=" + this.definitiveMiss + ")";
    }
}
