/*
 * Holds one immutable snapshot of scan and scrape progress. It covers flags and counts for the
 * file scan, flags and counts for scraping, the scrape phase, and counts of items waiting for or
 * undergoing reasoning. A full constructor takes every field, and a second constructor fills
 * defaults from a bit mask. copy derives a new snapshot that keeps or replaces the scrape fields.
 * Value equality and a field-by-field toString make snapshots comparable and readable in logs.
 */
package app.files;

import app.media.model.ProgressStatus;
import kotlin.jvm.internal.Intrinsics;

public final class ScanState {
    public final boolean isScanning;
    public final int scannedCount;
    public final boolean isDone;
    public final int newCount;
    /**
     * The only nullable field. scrapePhase is the only field the constructor null-checks.
     */
    public final String error;
    public final boolean isScraping;
    public final boolean isScrapeDone;
    public final int pendingCount;
    public final int successCount;
    public final int failedCount;
    public final int totalCount;
    public final int skippedCount;
    public final ProgressStatus scrapePhase;
    public final int reasoningPendingCount;
    public final int reasoningInProgressCount;

    public ScanState(boolean isScanning, int scannedCount, boolean isDone, int newCount, String error, boolean isScraping, boolean isScrapeDone, int pendingCount, int successCount, int failedCount, int totalCount, int skippedCount, ProgressStatus scrapePhase, int reasoningPendingCount, int reasoningInProgressCount) {
        // Throws on a null phase, so callers of the full constructor must always pass one.
        Intrinsics.checkNotNullParameter(scrapePhase, "scrapePhase");
        this.isScanning = isScanning;
        this.scannedCount = scannedCount;
        this.isDone = isDone;
        this.newCount = newCount;
        this.error = error;
        this.isScraping = isScraping;
        this.isScrapeDone = isScrapeDone;
        this.pendingCount = pendingCount;
        this.successCount = successCount;
        this.failedCount = failedCount;
        this.totalCount = totalCount;
        this.skippedCount = skippedCount;
        this.scrapePhase = scrapePhase;
        this.reasoningPendingCount = reasoningPendingCount;
        this.reasoningInProgressCount = reasoningInProgressCount;
    }

    /**
     * Mask bits keep the old value instead of the argument, but only bits 32 through 16384 do so.
     * Those bits cover the scrape flags and counts, the phase and the reasoning counts.
     */
    public static ScanState copy(ScanState scanState, boolean scraping, boolean scrapeDone, int pending, int success, int failed, int total, int skipped, ProgressStatus progressStatus, int reasoningPending, int reasoningInProgress, int mask) {
        // There is no argument for isScanning or isDone. Bit 1 clear forces isScanning false and
        // bit 4 clear forces isDone true, so mask 0 marks the scan finished while taking every
        // scrape value from the arguments.
        boolean scanning = (mask & 1) != 0 ? scanState.isScanning : false;
        // scannedCount, newCount and error always come from the old snapshot, whatever bits 2, 8
        // and 16 say.
        int scanned = scanState.scannedCount;
        boolean done = (mask & 4) != 0 ? scanState.isDone : true;
        int newItems = scanState.newCount;
        String str = scanState.error;
        boolean scraping2 = (mask & 32) != 0 ? scanState.isScraping : scraping;
        boolean scrapeDone2 = (mask & 64) != 0 ? scanState.isScrapeDone : scrapeDone;
        int pending2 = (mask & 128) != 0 ? scanState.pendingCount : pending;
        int success2 = (mask & 256) != 0 ? scanState.successCount : success;
        int failed2 = (mask & 512) != 0 ? scanState.failedCount : failed;
        int total2 = (mask & 1024) != 0 ? scanState.totalCount : total;
        int skipped2 = (mask & 2048) != 0 ? scanState.skippedCount : skipped;
        ProgressStatus progressStatus2 = (mask & 4096) != 0 ? scanState.scrapePhase : progressStatus;
        int reasoningPending2 = (mask & 8192) != 0 ? scanState.reasoningPendingCount : reasoningPending;
        // With every bit from 1 to 16384 set (mask 32767), the result equals the original, since
        // all fields are kept.
        int reasoningInProgress2 = (mask & 16384) != 0 ? scanState.reasoningInProgressCount : reasoningInProgress;
        scanState.getClass();
        // The phase check runs after masking, so a null progressStatus is accepted when bit 4096
        // keeps the old phase.
        Intrinsics.checkNotNullParameter(progressStatus2, "scrapePhase");
        return new ScanState(scanning, scanned, done, newItems, str, scraping2, scrapeDone2, pending2, success2, failed2, total2, skipped2, progressStatus2, reasoningPending2, reasoningInProgress2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScanState)) {
            return false;
        }
        ScanState scanState = (ScanState) obj;
        if (this.isScanning != scanState.isScanning) {
            return false;
        }
        if (this.scannedCount != scanState.scannedCount) {
            return false;
        }
        if (this.isDone != scanState.isDone) {
            return false;
        }
        if (this.newCount != scanState.newCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, scanState.error)) {
            return false;
        }
        if (this.isScraping != scanState.isScraping) {
            return false;
        }
        if (this.isScrapeDone != scanState.isScrapeDone) {
            return false;
        }
        if (this.pendingCount != scanState.pendingCount) {
            return false;
        }
        if (this.successCount != scanState.successCount) {
            return false;
        }
        if (this.failedCount != scanState.failedCount) {
            return false;
        }
        if (this.totalCount != scanState.totalCount) {
            return false;
        }
        if (this.skippedCount != scanState.skippedCount) {
            return false;
        }
        // The phase is compared by reference, while error uses areEqual so two nulls match.
        if (this.scrapePhase != scanState.scrapePhase) {
            return false;
        }
        if (this.reasoningPendingCount != scanState.reasoningPendingCount) {
            return false;
        }
        if (this.reasoningInProgressCount != scanState.reasoningInProgressCount) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int f2 = (((Boolean.hashCode(this.isScanning) * 31 + this.scannedCount) * 31 + Boolean.hashCode(this.isDone)) * 31 + this.newCount) * 31;
        String str = this.error;
        // Mixes fields in declaration order with factor 31; a null error adds 0.
        return Integer.hashCode(this.reasoningInProgressCount) + ((this.scrapePhase.hashCode() + ((((((((f2 + (str == null ? 0 : str.hashCode())) * 31 + Boolean.hashCode(this.isScraping)) * 31 + Boolean.hashCode(this.isScrapeDone)) * 31 + this.pendingCount) * 31 + this.successCount) * 31 + this.failedCount) * 31 + this.totalCount) * 31 + this.skippedCount) * 31) * 31 + this.reasoningPendingCount) * 31;
    }

    @Override
    public final String toString() {
        // Lists every field in the same order as the constructor parameters.
        StringBuilder sb = new StringBuilder("ScanState(isScanning=");
        sb.append(this.isScanning);
        sb.append(", scannedCount=");
        sb.append(this.scannedCount);
        sb.append(", isDone=");
        sb.append(this.isDone);
        sb.append(", newCount=");
        sb.append(this.newCount);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", isScraping=");
        sb.append(this.isScraping);
        sb.append(", isScrapeDone=");
        sb.append(this.isScrapeDone);
        sb.append(", pendingCount=");
        sb.append(this.pendingCount);
        sb.append(", successCount=");
        sb.append(this.successCount).append(", failedCount=").append(this.failedCount).append(", totalCount=");
        sb.append(this.totalCount).append(", skippedCount=").append(this.skippedCount).append(", scrapePhase=");
        sb.append(this.scrapePhase);
        sb.append(", reasoningPendingCount=");
        sb.append(this.reasoningPendingCount);
        sb.append(", reasoningInProgressCount=");
        return sb.append(this.reasoningInProgressCount).append(")").toString();
    }

    /**
     * Each set mask bit replaces the argument with a default: false for flags, 0 for counts, null
     * for error and ProgressStatus.FAST for the phase. For example, mask 10 (2+8) zeroes
     * scannedCount and newCount. Setting bit 4096 lets a null phase pass the check in the full
     * constructor.
     */
    public ScanState(boolean isScanning, int scannedCount, boolean isDone, int newCount, String error, boolean isScraping, boolean isScrapeDone, int pendingCount, int successCount, int failedCount, int totalCount, int skippedCount, ProgressStatus scrapePhase, int reasoningPendingCount, int reasoningInProgressCount, int mask) {
        this((mask & 1) != 0 ? false : isScanning, (mask & 2) != 0 ? 0 : scannedCount, (mask & 4) != 0 ? false : isDone, (mask & 8) != 0 ? 0 : newCount, (mask & 16) != 0 ? null : error, (mask & 32) != 0 ? false : isScraping, (mask & 64) != 0 ? false : isScrapeDone, (mask & 128) != 0 ? 0 : pendingCount, (mask & 256) != 0 ? 0 : successCount, (mask & 512) != 0 ? 0 : failedCount, (mask & 1024) != 0 ? 0 : totalCount, (mask & 2048) != 0 ? 0 : skippedCount, (mask & 4096) != 0 ? ProgressStatus.FAST : scrapePhase, (mask & 8192) != 0 ? 0 : reasoningPendingCount, (mask & 16384) != 0 ? 0 : reasoningInProgressCount);
    }
}
