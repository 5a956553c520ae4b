/*
 * A value record naming an artwork file path and its ArtworkKind, optionally with an ImageRow.
 * Equality, hashing and toString all cover the three fields.
 */
package app.images;

import kotlin.jvm.internal.Intrinsics;

import app.media.db.ImageRow;

import app.media5.ArtworkKind;

public final class MissingItem {
    public final ImageRow row;
    public final String path;
    public final ArtworkKind type;

    /**
     * A null path or type fails at construction; row may be null.
     */
    public MissingItem(String str, ArtworkKind artworkKind, ImageRow imageRow) {
        Intrinsics.checkNotNullParameter(str, "path");
        Intrinsics.checkNotNullParameter(artworkKind, "type");
        this.path = str;
        this.type = artworkKind;
        this.row = imageRow;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MissingItem)) {
            return false;
        }
        MissingItem missingItem = (MissingItem) obj;
        // type is compared with ==, by reference, while path and row use the null-aware
        // Intrinsics.areEqual.
        return Intrinsics.areEqual(this.path, missingItem.path) && this.type == missingItem.type && Intrinsics.areEqual(this.row, missingItem.row);
    }

    public final int hashCode() {
        // The hash is (path * 31 + type) * 31 + row, where a null row contributes 0, since
        // equals accepts a null row.
        int iHashCode = (this.type.hashCode() + (this.path.hashCode() * 31)) * 31;
        return (this.row == null ? 0 : this.row.hashCode()) + iHashCode;
    }

    public final String toString() {
        String str = this.path;
        ArtworkKind artworkKind = this.type;
        ImageRow imageRow = this.row;
        // The printed prefix is Missing, not the class name.
        StringBuilder sb = new StringBuilder("Missing(path=");
        sb.append(str);
        sb.append(", type=");
        sb.append(artworkKind);
        sb.append(", row=");
        sb.append(imageRow);
        sb.append(")");
        return sb.toString();
    }
}
