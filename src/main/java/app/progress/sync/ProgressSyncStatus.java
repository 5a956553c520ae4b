/*
 * Immutable value holding whether the user is logged in, whether local and server progress sync
 * are enabled, an optional server reason and an optional last-sync time. equals, hashCode and
 * toString cover all five fields, so two statuses with the same values compare equal and hash
 * alike.
 */
package app.progress.sync;

import input.BoolHashHelper;

import kotlin.jvm.internal.Intrinsics;
public final class ProgressSyncStatus {
    public final boolean isLoggedIn;
    public final Long lastSyncAt;
    public final boolean localEnabled;
    public final boolean serverEnabled;
    public final String serverReason;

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
        // Intrinsics.areEqual counts two nulls as equal, so statuses whose serverReason or
        // lastSyncAt are both null still match.
        return this.isLoggedIn == progressSyncStatus.isLoggedIn && this.localEnabled == progressSyncStatus.localEnabled && this.serverEnabled == progressSyncStatus.serverEnabled && Intrinsics.areEqual(this.serverReason, progressSyncStatus.serverReason) && Intrinsics.areEqual(this.lastSyncAt, progressSyncStatus.lastSyncAt);
    }

    @Override
    public final int hashCode() {
        // The hash starts from isLoggedIn's hash times 31, then folds in localEnabled and then
        // serverEnabled through BoolHashHelper.combine with multiplier 31.
        int hash = BoolHashHelper.combine(BoolHashHelper.combine(Boolean.hashCode(this.isLoggedIn) * 31, 31, this.localEnabled), 31, this.serverEnabled);
        String str = this.serverReason;
        // A null serverReason adds 0, and the sum is multiplied by 31 before lastSyncAt is added.
        int withReason = (hash + (str == null ? 0 : str.hashCode())) * 31;
        Long l = this.lastSyncAt;
        // A null lastSyncAt adds 0, so nulls in either field never throw.
        return withReason + (l != null ? l.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ProgressSyncStatus(isLoggedIn=" + this.isLoggedIn + ", localEnabled=" + this.localEnabled + ", serverEnabled=" + this.serverEnabled + ", serverReason=" + this.serverReason + ", lastSyncAt=" + this.lastSyncAt + ")";
    }
}
