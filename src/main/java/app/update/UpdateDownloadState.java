/*
 * Immutable snapshot of an update download: its phase, the update info, bytes so far, an optional
 * total and a message, compared by value across all five fields. The six-argument constructor and
 * copy fill unspecified arguments from bit masks, and hasInfo reads only the info's forced and
 * allowSkip flags.
 */
package app.update;



import kotlin.jvm.internal.Intrinsics;
public final class UpdateDownloadState {
    public final long bytes;
    public final AppUpdateInfo info;
    public final String message;
    public final UpdatePhase phase;
    public final Long total;

    public UpdateDownloadState(UpdatePhase phase, AppUpdateInfo info, long bytes, Long total, String message) {
        Intrinsics.checkNotNullParameter(phase, "phase");
        this.phase = phase;
        this.info = info;
        this.bytes = bytes;
        this.total = total;
        this.message = message;
    }

    /**
     * Keeps info, bytes and total from state and always takes the given phase. The message comes
     * from state when mask bit 16 is set; otherwise the given message is used, even if it is null.
     */
    public static UpdateDownloadState copy(UpdateDownloadState state, UpdatePhase phase, String message, int mask) {
        AppUpdateInfo info = state.info;
        long bytes = state.bytes;
        Long total = state.total;
        if ((mask & 16) != 0) {
            message = state.message;
        }
        state.getClass();
        return new UpdateDownloadState(phase, info, bytes, total, message);
    }

    public final boolean hasInfo() {
        AppUpdateInfo appUpdateInfo = this.info;
        if (appUpdateInfo == null) {
            return false;
        }
        // True only when info is present and the update is forced or may not be skipped; info with
        // forced false and allowSkip true gives false.
        return appUpdateInfo.forced || !appUpdateInfo.allowSkip;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateDownloadState)) {
            return false;
        }
        UpdateDownloadState other = (UpdateDownloadState) obj;
        if (this.phase == other.phase && Intrinsics.areEqual(this.info, other.info) && this.bytes == other.bytes && Intrinsics.areEqual(this.total, other.total) && Intrinsics.areEqual(this.message, other.message)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in constructor order with a factor of 31, and a null info, total or
        // message adds 0.
        int withPhase = this.phase.hashCode() * 31;
        AppUpdateInfo appUpdateInfo = this.info;
        int withBytes = ((withPhase + (appUpdateInfo == null ? 0 : appUpdateInfo.hashCode())) * 31 + Long.hashCode(this.bytes)) * 31;
        Long total = this.total;
        int withTotal = (withBytes + (total == null ? 0 : total.hashCode())) * 31;
        String message = this.message;
        return withTotal + (message != null ? message.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("UpdateDownloadState(phase=").append(this.phase).append(", info=").append(this.info).append(", bytes=").append(this.bytes).append(", total=").append(this.total);
        return builder.append(", message=").append(this.message).append(")").toString();
    }

    // Each set bit of mask selects the default for the matching argument.
    public UpdateDownloadState(UpdatePhase phase, AppUpdateInfo info, long bytes, Long total, String message, int mask) {
        // Bits map in argument order: 1 sets phase to IDLE, 2 clears info, 4 sets bytes to 0, 8
        // clears total and 16 clears message. So mask 31 gives an IDLE state with no info, zero
        // bytes, no total and no message.
        this((mask & 1) != 0 ? UpdatePhase.IDLE : phase, (mask & 2) != 0 ? null : info, (mask & 4) != 0 ? 0L : bytes, (mask & 8) == 0 ? total : null, (mask & 16) != 0 ? null : message);
    }
}
