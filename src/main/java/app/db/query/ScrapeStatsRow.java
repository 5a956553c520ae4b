/*
 * Holds a summary of one media row: its row id, local path, optional remote URL, media type, file
 * size and scrape status. It gives that summary value semantics: equals compares all six fields,
 * hashCode mixes the same fields, and toString prints them in declaration order.
 */
package app.db.query;

import kotlin.jvm.internal.Intrinsics;

public final class ScrapeStatsRow {
    public final long rowId;

    public final String localPath;

    public final String remoteUrl;

    public final String mediaType;

    public final long fileSize;
    public final String scrapeStatus;

    /**
     * localPath, mediaType and scrapeStatus must be non-null, and the checks throw on null;
     * remoteUrl alone may be null.
     */
    public ScrapeStatsRow(final long rowId, final String localPath, final String remoteUrl, final String mediaType, final long fileSize, final String scrapeStatus) {
        Intrinsics.checkNotNullParameter(localPath, "localPath");
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        Intrinsics.checkNotNullParameter(scrapeStatus, "scrapeStatus");
        this.rowId = rowId;
        this.localPath = localPath;
        this.remoteUrl = remoteUrl;
        this.mediaType = mediaType;
        this.fileSize = fileSize;
        this.scrapeStatus = scrapeStatus;
    }

    /**
     * Fields are compared in declaration order, and the first difference returns false.
     * Intrinsics.areEqual treats two null remoteUrl values as equal.
     */
    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScrapeStatsRow)) {
            return false;
        }
        final var that = (ScrapeStatsRow) other;
        if (this.rowId != that.rowId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localPath, that.localPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remoteUrl, that.remoteUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaType, that.mediaType)) {
            return false;
        }
        if (this.fileSize != that.fileSize) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scrapeStatus, that.scrapeStatus)) {
            return false;
        }
        return true;
    }

    /**
     * Starts from the rowId hash and folds in the fields in the same order equals compares them,
     * with 31 as the multiplier at each step. A null remoteUrl adds 0 to the sum.
     */
    @Override
    public final int hashCode() {
        final var rowIdHash = Long.hashCode(this.rowId);
        final var result = uj.j_2.f((rowIdHash * 31), this.localPath, 31);
        final var remoteUrl = this.remoteUrl;
        final var remoteUrlHash = (remoteUrl == null) ? 0 : remoteUrl.hashCode();
        final var result2 = uj.j_2.f(((result + remoteUrlHash) * 31), this.mediaType, 31);
        return (jk.b_2.e(result2, 31, this.fileSize) + this.scrapeStatus.hashCode());
    }

    /**
     * The label for rowId reads rowid=, in lower case, so any text matching on this output must
     * use that spelling.
     */
    @Override
    public final String toString() {
        final StringBuilder builder = jk.b_2.u("ScrapeStatsRow(rowid=", this.rowId, ", localPath=", this.localPath);
        a4.c_2.y(builder, ", remoteUrl=", this.remoteUrl, ", mediaType=", this.mediaType);
        a4.c_2.w(builder, ", fileSize=", this.fileSize, ", scrapeStatus=");
        return a4.c_2.l(builder, this.scrapeStatus, ")");
    }
}
