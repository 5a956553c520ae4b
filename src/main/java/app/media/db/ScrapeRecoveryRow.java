/*
 * Holds one row of scrape-related media data, keyed by its rowid, as an immutable value compared
 * field by field. All ten fields are final and set once in the constructor. equals, hashCode and
 * toString each visit the fields in declaration order, so two rows built from the same values
 * compare equal and hash alike.
 */
package app.media.db;

import kotlin.jvm.internal.Intrinsics;

public final class ScrapeRecoveryRow {
    /**
     * rowid and fileSize are primitives compared with != in equals. lastScrapeDate is a boxed Long
     * that may be null.
     */
    public final long rowid;
    public final String localPath;
    public final String remoteUrl;
    public final String mediaType;
    public final long fileSize;
    public final String scrapeStatus;
    public final Long lastScrapeDate;
    public final String posterPath;
    public final String actorsJson;
    public final String directorsJson;

    /**
     * localPath, mediaType and scrapeStatus are the only fields passed to Intrinsics.checkNotNullParameter here. The other
     * five reference fields are the ones that equals and hashCode handle as possibly null.
     */
    public ScrapeRecoveryRow(long rowid, String localPath, String remoteUrl, String mediaType, long fileSize, String scrapeStatus, Long lastScrapeDate, String posterPath, String actorsJson, String directorsJson) {
        Intrinsics.checkNotNullParameter(localPath, "localPath");
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        Intrinsics.checkNotNullParameter(scrapeStatus, "scrapeStatus");
        this.rowid = rowid;
        this.localPath = localPath;
        this.remoteUrl = remoteUrl;
        this.mediaType = mediaType;
        this.fileSize = fileSize;
        this.scrapeStatus = scrapeStatus;
        this.lastScrapeDate = lastScrapeDate;
        this.posterPath = posterPath;
        this.actorsJson = actorsJson;
        this.directorsJson = directorsJson;
    }

    /**
     * Returns true for the same instance and false for any other type, including null. Otherwise
     * it compares the fields in order and stops at the first difference. Intrinsics.areEqual
     * treats two nulls as equal, so two rows that both lack a poster path still match.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScrapeRecoveryRow)) {
            return false;
        }
        ScrapeRecoveryRow scrapeRecoveryRow = (ScrapeRecoveryRow) other;
        if (this.rowid != scrapeRecoveryRow.rowid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localPath, scrapeRecoveryRow.localPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remoteUrl, scrapeRecoveryRow.remoteUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaType, scrapeRecoveryRow.mediaType)) {
            return false;
        }
        if (this.fileSize != scrapeRecoveryRow.fileSize) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scrapeStatus, scrapeRecoveryRow.scrapeStatus)) {
            return false;
        }
        // lastScrapeDate is compared by value through areEqual, not by reference, so two
        // separately boxed Long values for the same time are equal.
        if (!Intrinsics.areEqual(this.lastScrapeDate, scrapeRecoveryRow.lastScrapeDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.posterPath, scrapeRecoveryRow.posterPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actorsJson, scrapeRecoveryRow.actorsJson)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.directorsJson, scrapeRecoveryRow.directorsJson)) {
            return false;
        }
        return true;
    }

    /**
     * Folds all ten fields into one int with the usual multiply-by-31 scheme, using 0 for a null
     * nullable field. Long.hashCode(v) is (int)(v ^ (v >>> 32)), so a rowid of 5 contributes 5
     * before being multiplied by 31. The three fields checked in the constructor are hashed
     * without a null test.
     */
    @Override
    public final int hashCode() {
        int hashCode = Long.hashCode(this.rowid);
        int f = ((hashCode * 31) + this.localPath.hashCode()) * 31;
        String remoteUrl = this.remoteUrl;
        int f2 = ((((((((f + (remoteUrl == null ? 0 : remoteUrl.hashCode())) * 31) + this.mediaType.hashCode()) * 31) + Long.hashCode(this.fileSize)) * 31) + this.scrapeStatus.hashCode()) * 31);
        Long lastScrapeDate = this.lastScrapeDate;
        int hashCode2 = (f2 + (lastScrapeDate == null ? 0 : lastScrapeDate.hashCode())) * 31;
        String posterPath = this.posterPath;
        int hashCode3 = (hashCode2 + (posterPath == null ? 0 : posterPath.hashCode())) * 31;
        String actorsJson = this.actorsJson;
        int hashCode4 = (hashCode3 + (actorsJson == null ? 0 : actorsJson.hashCode())) * 31;
        String directorsJson = this.directorsJson;
        // The last field is added without a trailing multiply, which ends the fold.
        return hashCode4 + (directorsJson != null ? directorsJson.hashCode() : 0);
    }

    /**
     * Produces text such as ScrapeRecoveryRow(rowid=5, localPath=..., ...) listing all ten fields
     * in declaration order. StringBuilder.append writes a null field as the text null.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ScrapeRecoveryRow(rowid=").append(this.rowid).append(", localPath=").append(this.localPath);
        sb.append(", remoteUrl=").append(this.remoteUrl).append(", mediaType=").append(this.mediaType);
        sb.append(", fileSize=").append(this.fileSize).append(", scrapeStatus=");
        sb.append(this.scrapeStatus);
        sb.append(", lastScrapeDate=");
        sb.append(this.lastScrapeDate);
        sb.append(", posterPath=");
        sb.append(this.posterPath).append(", actorsJson=").append(this.actorsJson).append(", directorsJson=");
        return sb.append(this.directorsJson).append(")").toString();
    }
}
