/*
 * Holds one playback report: an item id, a play-session id, a position in ticks, pause and seek
 * flags, a play method and an optional failure flag. The public constructor fixes canSeek to true
 * and failed to null. The mask constructor, fed by EmbyPlaybackReportBodySerializer, fills each
 * absent optional field with a default: isPaused false, canSeek true, playMethod "DirectPlay",
 * failed null. The serializer omits those same defaults when writing, so a body survives a round
 * trip unchanged. equals, hashCode and toString cover all seven fields.
 */
package app.emby;

import kotlin.jvm.internal.Intrinsics;

@kotlinx.serialization.Serializable
@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
public final class EmbyPlaybackReportBody
{
    /**
     * Gives access to the serializer through serializer().
     */
    @org.jetbrains.annotations.NotNull
    public static final EmbyPlaybackReportBodyCompanion Companion;
    public final String itemId;
    public final String playSessionId;
    public final long positionTicks;
    public final boolean isPaused;
    public final boolean canSeek;
    public final String playMethod;
    public final Boolean failed;
    
    static {
        Companion = new EmbyPlaybackReportBodyCompanion();
    }
    
    /**
     * Only ItemId and PlaySessionId are null-checked here, under their serial names. canSeek and
     * failed cannot be set through this constructor.
     */
    public EmbyPlaybackReportBody(final String itemId, final String playSessionId, final long positionTicks, final boolean isPaused, final String playMethod) {
        Intrinsics.checkNotNullParameter(itemId, "ItemId");
        Intrinsics.checkNotNullParameter(playSessionId, "PlaySessionId");
        this.itemId = itemId;
        this.playSessionId = playSessionId;
        this.positionTicks = positionTicks;
        this.isPaused = isPaused;
        this.canSeek = true;
        this.playMethod = playMethod;
        this.failed = null;
    }
    
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmbyPlaybackReportBody)) {
            return false;
        }
        final EmbyPlaybackReportBody embyPlaybackReportBody = (EmbyPlaybackReportBody)other;
        // canSeek and failed take part in equality, so a body decoded with CanSeek false never
        // equals one made by the public constructor from otherwise equal values.
        return Intrinsics.areEqual(this.itemId, embyPlaybackReportBody.itemId) && Intrinsics.areEqual(this.playSessionId, embyPlaybackReportBody.playSessionId) && this.positionTicks == embyPlaybackReportBody.positionTicks && this.isPaused == embyPlaybackReportBody.isPaused && this.canSeek == embyPlaybackReportBody.canSeek && Intrinsics.areEqual(this.playMethod, embyPlaybackReportBody.playMethod) && Intrinsics.areEqual(this.failed, embyPlaybackReportBody.failed);
    }
    
    @Override
    public int hashCode() {
        // Each field's hash is folded in as h * 31 + next. failed is null-guarded and contributes
        // 0 when null.
        final int n = (((((this.itemId.hashCode() * 31 + this.playSessionId.hashCode()) * 31 + Long.hashCode(this.positionTicks)) * 31 + Boolean.hashCode(this.isPaused)) * 31 + Boolean.hashCode(this.canSeek)) * 31 + this.playMethod.hashCode()) * 31;
        final Boolean failed = this.failed;
        return n + (failed == null ? 0 : failed.hashCode());
    }
    
    @Override
    public String toString() {
        // The labels use the serial names, such as ItemId, rather than the field names.
        final StringBuilder sb = new StringBuilder("EmbyPlaybackReportBody(ItemId=").append(this.itemId).append(", PlaySessionId=").append(this.playSessionId).append(", PositionTicks=");
        sb.append(this.positionTicks);
        sb.append(", IsPaused=");
        sb.append(this.isPaused);
        sb.append(", CanSeek=");
        sb.append(this.canSeek);
        sb.append(", PlayMethod=");
        sb.append(this.playMethod);
        sb.append(", Failed=");
        sb.append(this.failed);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The serializer's deserialize calls this with one mask bit per element present, bit i for
     * element i. For example, mask 0x27 (bits 0, 1, 2 and 5) keeps the decoded playMethod but sets
     * isPaused false, canSeek true and failed null.
     */
    public EmbyPlaybackReportBody(final int mask, final String itemId, final String playSessionId, final long positionTicks, final boolean isPaused, final boolean canSeek, final String playMethod, final Boolean failed) {
        // the first three fields are required
        if (7 != (mask & 7)) {
            // For example, mask 0x3B has bits 0, 1, 3, 4 and 5 but lacks bit 2 (PositionTicks), so
            // throwMissingFieldException gets that mask and the required pattern 7.
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(mask, 7, EmbyPlaybackReportBodySerializer.INSTANCE.getDescriptor());
            // Never reached, since throwMissingFieldException always throws. The statement lets
            // Java treat this branch as ending, so the final fields count as definitely assigned
            // below.
            throw null;
        }
        this.itemId = itemId;
        this.playSessionId = playSessionId;
        this.positionTicks = positionTicks;
        if ((mask & 0x8) != 0x0) {
            this.isPaused = isPaused;
        }
        else {
            this.isPaused = false;
        }
        if ((mask & 0x10) != 0x0) {
            this.canSeek = canSeek;
        }
        else {
            this.canSeek = true;
        }
        if ((mask & 0x20) != 0x0) {
            this.playMethod = playMethod;
        }
        else {
            this.playMethod = "DirectPlay";
        }
        if ((mask & 0x40) != 0x0) {
            this.failed = failed;
        }
        else {
            this.failed = null;
        }
    }
}
