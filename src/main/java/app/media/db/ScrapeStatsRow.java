/*
 * Immutable value holding a rowid, a local path, an optional remote URL, a media type, a file size
 * and a scrape status as text. Its equality, hashing and text form are built from all six fields
 * in constructor order.
 */
package app.media.db;

import kotlin.jvm.internal.Intrinsics;

public final class ScrapeStatsRow {
    public final long fileSize;
    public final String localPath;
    public final String mediaType;
    public final String remoteUrl;
    public final String scrapeStatus;
    public final long rowid;

    /**
     * localPath, mediaType and scrapeStatus are checked and throw on null. remoteUrl is the only
     * reference field allowed to be null.
     */
    public ScrapeStatsRow(long rowid, String localPath, String remoteUrl, String mediaType, long fileSize, String scrapeStatus) {
        Intrinsics.checkNotNullParameter(localPath, "localPath");
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        Intrinsics.checkNotNullParameter(scrapeStatus, "scrapeStatus");
        this.rowid = rowid;
        this.localPath = localPath;
        this.remoteUrl = remoteUrl;
        this.mediaType = mediaType;
        this.fileSize = fileSize;
        this.scrapeStatus = scrapeStatus;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrapeStatsRow)) {
            return false;
        }
        ScrapeStatsRow myEq = (ScrapeStatsRow) obj;
        if (this.rowid != myEq.rowid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localPath, myEq.localPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remoteUrl, myEq.remoteUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaType, myEq.mediaType)) {
            return false;
        }
        if (this.fileSize != myEq.fileSize) {
            return false;
        }
        return Intrinsics.areEqual(this.scrapeStatus, myEq.scrapeStatus);
    }

    @Override
    public final int hashCode() {
        // Hashes with multiplier 31 in constructor order. A null remoteUrl contributes 0, which is
        // why it alone gets a null test; the other strings cannot be null because the constructor
        // checks them.
        int combineString = ((Long.hashCode(this.rowid) * 31) + this.localPath.hashCode()) * 31;
        String str = this.remoteUrl;
        return this.scrapeStatus.hashCode() + ((((((combineString + (str == null ? 0 : str.hashCode())) * 31) + this.mediaType.hashCode()) * 31) + Long.hashCode(this.fileSize)) * 31);
    }

    @Override
    public final String toString() {
        // When remoteUrl is null it prints as the text null, because StringBuilder.append writes
        // null references that way.
        StringBuilder myEq = new StringBuilder("ScrapeStatsRow(rowid=").append(this.rowid).append(", localPath=").append(this.localPath);
        myEq.append(", remoteUrl=").append(this.remoteUrl).append(", mediaType=").append(this.mediaType);
        myEq.append(", fileSize=").append(this.fileSize).append(", scrapeStatus=");
        return myEq.append(this.scrapeStatus).append(")").toString();
    }
}
