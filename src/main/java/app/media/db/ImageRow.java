/*
 * Immutable value holding one row's image-related columns: a row id, five nullable path or URL
 * strings, a nullable id, a required media type, and nullable season and episode numbers.
 * Equality, hashing and text form all cover the same ten fields. Two rows read with identical
 * values therefore compare equal and behave as one key in hash maps and sets.
 */
package app.media.db;

import kotlin.jvm.internal.Intrinsics;

public final class ImageRow {
    public final long rowid;
    public final String posterPath;
    public final String backdropPath;
    public final String logoPath;
    public final String logoUrl;
    public final String stillPath;
    public final Integer tmdbId;
    public final String mediaType;
    public final Integer seasonNumber;
    public final Integer episodeNumber;

    /**
     * Only mediaType is checked, so a null there throws at construction; every other reference
     * argument may be null.
     */
    public ImageRow(long j, String str, String str2, String str3, String str4, String str5, Integer num, String str6, Integer num2, Integer num3) {
        Intrinsics.checkNotNullParameter(str6, "mediaType");
        this.rowid = j;
        this.posterPath = str;
        this.backdropPath = str2;
        this.logoPath = str3;
        this.logoUrl = str4;
        this.stillPath = str5;
        this.tmdbId = num;
        this.mediaType = str6;
        this.seasonNumber = num2;
        this.episodeNumber = num3;
    }

    /**
     * Compares all ten fields in declaration order and stops at the first difference; areEqual
     * treats two nulls as equal and a null against a value as different.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageRow)) {
            return false;
        }
        ImageRow imageRow = (ImageRow) obj;
        if (this.rowid != imageRow.rowid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.posterPath, imageRow.posterPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backdropPath, imageRow.backdropPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logoPath, imageRow.logoPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logoUrl, imageRow.logoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stillPath, imageRow.stillPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tmdbId, imageRow.tmdbId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaType, imageRow.mediaType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seasonNumber, imageRow.seasonNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.episodeNumber, imageRow.episodeNumber)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order as hash = hash * 31 + fieldHash, starting from the row
     * id's hash, and a null field adds 0. For example, rowid 1 gives 1, then 31 after the first
     * multiply, then 961 after a null posterPath is added and multiplied. Int overflow wraps
     * silently.
     */
    @Override
    public final int hashCode() {
        int rowidHash = Long.hashCode(this.rowid) * 31;
        int posterHash = (rowidHash + (this.posterPath == null ? 0 : this.posterPath.hashCode())) * 31;
        int backdropHash = (posterHash + (this.backdropPath == null ? 0 : this.backdropPath.hashCode())) * 31;
        int logoHash = (backdropHash + (this.logoPath == null ? 0 : this.logoPath.hashCode())) * 31;
        int logoUrlHash = (logoHash + (this.logoUrl == null ? 0 : this.logoUrl.hashCode())) * 31;
        int stillHash = (logoUrlHash + (this.stillPath == null ? 0 : this.stillPath.hashCode())) * 31;
        // mediaType is hashed without a null test because the constructor already rejects null;
        // the tmdbId term is folded into the same expression.
        int mediaTypeHash = (((stillHash + (this.tmdbId == null ? 0 : this.tmdbId.hashCode())) * 31) + this.mediaType.hashCode()) * 31;
        Integer num = this.seasonNumber;
        int iHashCode = (mediaTypeHash + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.episodeNumber;
        return iHashCode + (num2 != null ? num2.hashCode() : 0);
    }

    /**
     * Produces text such as ImageRow(rowid=5, posterPath=null, ...), with nulls printed as null,
     * in the same field order that equals uses.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ImageRow(rowid=").append(this.rowid).append(", posterPath=").append(this.posterPath);
        builder.append(", backdropPath=").append(this.backdropPath).append(", logoPath=").append(this.logoPath);
        builder.append(", logoUrl=").append(this.logoUrl).append(", stillPath=").append(this.stillPath);
        builder.append(", tmdbId=");
        builder.append(this.tmdbId);
        builder.append(", mediaType=");
        builder.append(this.mediaType);
        builder.append(", seasonNumber=");
        builder.append(this.seasonNumber);
        builder.append(", episodeNumber=");
        builder.append(this.episodeNumber);
        builder.append(")");
        return builder.toString();
    }
}
