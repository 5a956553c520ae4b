/*
 * Pairs a row id with the media entity read alongside it, as a value type whose equality, hash and
 * text form cover both fields.
 */
package app.media.db;

import com.garretec.tv.data.database.entity.MediaEntity;

import kotlin.jvm.internal.Intrinsics;

public final class PosterCardPageRow {
    public final long rowid;
    public final MediaEntity media;

    public PosterCardPageRow(long rowid, MediaEntity mediaEntity) {
        this.rowid = rowid;
        this.media = mediaEntity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PosterCardPageRow)) {
            return false;
        }
        PosterCardPageRow posterCardPageRow = (PosterCardPageRow) obj;
        return this.rowid == posterCardPageRow.rowid && Intrinsics.areEqual(this.media, posterCardPageRow.media);
    }

    @Override
    public final int hashCode() {
        // Equivalent to 31 * Long.hashCode(rowid) + media.hashCode(), which stays consistent with
        // equals because both fields feed each.
        return this.media.hashCode() + (Long.hashCode(this.rowid) * 31);
    }

    @Override
    public final String toString() {
        return "PosterCardPageRow(rowid=" + this.rowid + ", media=" + this.media + ")";
    }
}
