/*
 * An immutable pair of poster and backdrop strings, either of which may be null, with value
 * equality over both.
 */
package app.images;

import kotlin.jvm.internal.Intrinsics;


public final class Artwork {
    public final String backdrop;
    public final String poster;

    /**
     * The argument order is poster then backdrop, the reverse of the field declarations.
     */
    public Artwork(String str, String str2) {
        this.poster = str;
        this.backdrop = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Artwork)) {
            return false;
        }
        Artwork artwork = (Artwork) obj;
        return Intrinsics.areEqual(this.poster, artwork.poster) && Intrinsics.areEqual(this.backdrop, artwork.backdrop);
    }

    public final int hashCode() {
        String str = this.poster;
        // A null string hashes as 0, so an Artwork whose strings are both null has hash 0.
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.backdrop;
        return iHashCode + (str2 != null ? str2.hashCode() : 0);
    }

    public final String toString() {
        return "Artwork(poster=" + this.poster + ", backdrop=" + this.backdrop + ")";
    }
}
