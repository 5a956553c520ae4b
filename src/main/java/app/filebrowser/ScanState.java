/*
 * Immutable progress snapshot of library scanning, scraping and reasoning work. It is built from
 * sixteen constructor values, plus seven extra fields assigned after construction. A defaults
 * constructor fills omitted values from a bit mask, and copy$default derives a new snapshot from
 * an existing one, also steered by a mask. equals compares every field, including the seven
 * extras, while hashCode and toString use only the sixteen constructor values.
 */
package app.filebrowser;

import app.scan.ScanPhase;
import kotlin.jvm.internal.Intrinsics;
/**
 * 刮削状态
 */
public final class ScanState {
    public final boolean isDone;
    public final boolean isScanning;
    public final boolean isScrapeDone;
    public final boolean isScrapePaused;
    public final boolean isScraping;
    /**
     * Null means there is no error. equals compares it null-safely, and hashCode counts it as 0
     * when null.
     */
    public final String error;
    public final int failedCount;
    public final int newCount;
    public final int pendingCount;
    public final int reasoningInProgressCount;
    public final int reasoningPendingCount;
    public final int scannedCount;
    /**
     * Never null: the full constructor rejects null with NullPointerException, and the defaults
     * constructor substitutes ScanPhase.FAST when bit 8192 is set.
     */
    public final ScanPhase scrapePhase;
    public final int skippedCount;
    public final int successCount;
    public final int totalCount;
    /**
     * The Files tab view model's reasoning and progress tracking (FilesViewModel, through
     * FilesStates.kt): set once on a new state and compared by equals.
     */
    public boolean reasoningDone;
    /**
     * Like reasoningDone, these six stay at Java defaults (false, 0, null) after every constructor
     * and after copy$default, so a copied state drops them unless they are assigned again.
     */
    public boolean reasoningRunning;
    public boolean reasoningPending;
    public boolean isPlaying;
    public boolean hasProgress;
    public int queuedFileCount;
    public ScanProgressKind progressKind;

    /**
     * Only scrapePhase is checked for null. error is stored as given, and no count is
     * range-checked, so negative values are kept.
     */
    public ScanState(boolean isScanning, int scannedCount, boolean isDone, int newCount, String str, boolean isScraping, boolean isScrapeDone, boolean isScrapePaused, int pendingCount, int successCount, int failedCount, int totalCount, int skippedCount, ScanPhase scrapePhase, int reasoningPendingCount, int reasoningInProgressCount) {
        Intrinsics.checkNotNullParameter(scrapePhase, "scrapePhase");
        this.isScanning = isScanning;
        this.scannedCount = scannedCount;
        this.isDone = isDone;
        this.newCount = newCount;
        this.error = str;
        this.isScraping = isScraping;
        this.isScrapeDone = isScrapeDone;
        this.isScrapePaused = isScrapePaused;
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
     * Each set bit in the last argument replaces one value with its default, in constructor order:
     * 1 isScanning, 2 scannedCount, 4 isDone, 8 newCount, 16 error, up to 32768
     * reasoningInProgressCount. Bit 128 is not read, and isScrapePaused has no parameter, so it
     * always starts false. For example, mask 3 gives isScanning false and scannedCount 0 and takes
     * the rest from the arguments.
     */
    public ScanState(boolean z, int i, boolean z2, int i2, String str, boolean z3, boolean z4, int i3, int i4, int i5, int i6, int i7, ScanPhase scanPhase, int i8, int i9, int i10) {
        this((i10 & 1) != 0 ? false : z, (i10 & 2) != 0 ? 0 : i, (i10 & 4) != 0 ? false : z2, (i10 & 8) != 0 ? 0 : i2, (i10 & 16) != 0 ? null : str, (i10 & 32) != 0 ? false : z3, (i10 & 64) != 0 ? false : z4, false, (i10 & 256) != 0 ? 0 : i3, (i10 & 512) != 0 ? 0 : i4, (i10 & 1024) != 0 ? 0 : i5, (i10 & 2048) != 0 ? 0 : i6, (i10 & 4096) != 0 ? 0 : i7, (i10 & 8192) != 0 ? ScanPhase.FAST : scanPhase, (i10 & 16384) != 0 ? 0 : i8, (i10 & 32768) != 0 ? 0 : i9);
    }

    /**
     * A set mask bit keeps the old value, and a clear bit takes the argument. isScanning, isDone
     * and isScrapePaused have no argument, so clearing bit 1, 4 or 128 yields false, true and
     * true. scannedCount, newCount and error are always kept. For example, mask 65439 (all bits
     * except 32 and 64) takes only isScraping and isScrapeDone from z and z2.
     */
    public static ScanState copy$default(ScanState scanState, boolean z, boolean z2, int i, int i2, int i3, int i4, int i5, ScanPhase scanPhase, int i6, int i7, int i8) {
        boolean z3 = (i8 & 1) != 0 ? scanState.isScanning : false;
        int i9 = scanState.scannedCount;
        boolean z4 = (i8 & 4) != 0 ? scanState.isDone : true;
        int i10 = scanState.newCount;
        String str = scanState.error;
        boolean z5 = (i8 & 32) != 0 ? scanState.isScraping : z;
        boolean z6 = (i8 & 64) != 0 ? scanState.isScrapeDone : z2;
        boolean z7 = (i8 & 128) != 0 ? scanState.isScrapePaused : true;
        int i11 = (i8 & 256) != 0 ? scanState.pendingCount : i;
        int i12 = (i8 & 512) != 0 ? scanState.successCount : i2;
        int i13 = (i8 & 1024) != 0 ? scanState.failedCount : i3;
        int i14 = (i8 & 2048) != 0 ? scanState.totalCount : i4;
        int i15 = (i8 & 4096) != 0 ? scanState.skippedCount : i5;
        ScanPhase scanPhase2 = (i8 & 8192) != 0 ? scanState.scrapePhase : scanPhase;
        scanState.getClass();
        int i16 = (i8 & 16384) != 0 ? scanState.reasoningPendingCount : i6;
        int i17 = (i8 & 32768) != 0 ? scanState.reasoningInProgressCount : i7;
        Intrinsics.checkNotNullParameter(scanPhase2, "scrapePhase");
        // The seven extra fields of the new state start at their defaults rather than being
        // copied.
        return new ScanState(z3, i9, z4, i10, str, z5, z6, z7, i11, i12, i13, i14, i15, scanPhase2, i16, i17);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScanState)) {
            return false;
        }
        ScanState scanState = (ScanState) other;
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
        if (this.isScrapePaused != scanState.isScrapePaused) {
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
        if (this.scrapePhase != scanState.scrapePhase) {
            return false;
        }
        if (this.reasoningPendingCount != scanState.reasoningPendingCount) {
            return false;
        }
        if (this.reasoningInProgressCount != scanState.reasoningInProgressCount) {
            return false;
        }
        // The extras take part in equality, so two states with identical constructor values still
        // differ when, for instance, isPlaying differs.
        if (this.reasoningDone != scanState.reasoningDone || this.reasoningRunning != scanState.reasoningRunning
                || this.reasoningPending != scanState.reasoningPending || this.isPlaying != scanState.isPlaying
                || this.hasProgress != scanState.hasProgress || this.queuedFileCount != scanState.queuedFileCount
                || this.progressKind != scanState.progressKind) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int iHashCode = Boolean.hashCode(this.isScanning) * 31;
        // Only the sixteen constructor values are hashed. Because equals checks those plus the
        // extras, equal states always hash alike.
        return Integer.hashCode(this.reasoningInProgressCount) + (((this.scrapePhase.hashCode() + (((((((((((((((((((((((iHashCode) + Integer.hashCode(this.scannedCount)) * 31) + Boolean.hashCode(this.isDone)) * 31) + Integer.hashCode(this.newCount)) * 31 + (this.error == null ? 0 : this.error.hashCode())) * 31) + Boolean.hashCode(this.isScraping)) * 31) + Boolean.hashCode(this.isScrapeDone)) * 31) + Boolean.hashCode(this.isScrapePaused)) * 31) + Integer.hashCode(this.pendingCount)) * 31) + Integer.hashCode(this.successCount)) * 31) + Integer.hashCode(this.failedCount)) * 31) + Integer.hashCode(this.totalCount)) * 31) + Integer.hashCode(this.skippedCount)) * 31) * 31) + Integer.hashCode(this.reasoningPendingCount)) * 31;
    }

    /**
     * The output omits the seven extra fields, so two states that print identically can still be
     * unequal.
     */
    public final String toString() {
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
        sb.append(", isScrapePaused=");
        sb.append(this.isScrapePaused);
        sb.append(", pendingCount=");
        sb.append(this.pendingCount).append(", successCount=").append(this.successCount).append(", failedCount=");
        sb.append(this.failedCount).append(", totalCount=").append(this.totalCount).append(", skippedCount=");
        sb.append(this.skippedCount);
        sb.append(", scrapePhase=");
        sb.append(this.scrapePhase);
        sb.append(", reasoningPendingCount=");
        sb.append(this.reasoningPendingCount);
        sb.append(", reasoningInProgressCount=");
        sb.append(this.reasoningInProgressCount);
        sb.append(")");
        return sb.toString();
    }
}
