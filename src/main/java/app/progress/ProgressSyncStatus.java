/*
 * Snapshot of progress sync state: login, whether local and server sync are enabled, an optional
 * reason text for the server side, and an optional last sync time. Equality covers all five
 * fields.
 */
package app.progress;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressSyncStatus {
    public final boolean isLoggedIn;
    public final boolean localEnabled;
    public final boolean serverEnabled;
    /**
     * This field is nullable; equals compares it null-safely and hashCode treats null as 0.
     */
    public final String serverReason;
    /**
     * A nullable boxed Long; null also hashes as 0 and prints as "null".
     */
    public final Long lastSyncAt;

    public ProgressSyncStatus(boolean isLoggedIn, boolean localEnabled, boolean serverEnabled, String serverReason, Long lastSyncAt) {
        this.isLoggedIn = isLoggedIn;
        this.localEnabled = localEnabled;
        this.serverEnabled = serverEnabled;
        this.serverReason = serverReason;
        this.lastSyncAt = lastSyncAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressSyncStatus)) {
            return false;
        }
        ProgressSyncStatus progressSyncStatus = (ProgressSyncStatus) obj;
        return this.isLoggedIn == progressSyncStatus.isLoggedIn && this.localEnabled == progressSyncStatus.localEnabled && this.serverEnabled == progressSyncStatus.serverEnabled && Intrinsics.areEqual(this.serverReason, progressSyncStatus.serverReason) && Intrinsics.areEqual(this.lastSyncAt, progressSyncStatus.lastSyncAt);
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31, with false counting as 1237. All three flags false
        // with both nullable fields null hashes to 1180435701.
        int hash = ((Boolean.hashCode(this.isLoggedIn) * 31 + Boolean.hashCode(this.localEnabled)) * 31 + Boolean.hashCode(this.serverEnabled)) * 31;
        String str = this.serverReason;
        int hashCode = (hash + (str == null ? 0 : str.hashCode())) * 31;
        Long l10 = this.lastSyncAt;
        return hashCode + (l10 != null ? l10.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ProgressSyncStatus(isLoggedIn=" + this.isLoggedIn + ", localEnabled=" + this.localEnabled + ", serverEnabled=" + this.serverEnabled + ", serverReason=" + this.serverReason + ", lastSyncAt=" + this.lastSyncAt + ")";
    }
}
