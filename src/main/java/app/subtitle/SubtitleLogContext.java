/*
 * Structured log entry for a subtitle step. It holds a required selectionId and additionalData map
 * plus an optional mediaId, layer, step, durationMs, result and reasonCode. A second constructor
 * takes a defaults bit mask and blanks chosen optional values before delegating to the first.
 * Equality and hashing cover all eight fields.
 */
package app.subtitle;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
public final class SubtitleLogContext {
    public final String selectionId;
    public final String mediaId;
    public final HashLayer layer;
    public final ExtractionEvent step;
    public final long durationMs;
    public final HashResult result;
    public final String reasonCode;
    public final Map additionalData;

    public SubtitleLogContext(String selectionId, String mediaId, HashLayer layer, ExtractionEvent step, long durationMs, HashResult result, String reasonCode, Map additionalData) {
        // Only selectionId and additionalData are required; every other reference may be null.
        Intrinsics.checkNotNullParameter(selectionId, "selectionId");
        Intrinsics.checkNotNullParameter(additionalData, "additionalData");
        this.selectionId = selectionId;
        this.mediaId = mediaId;
        this.layer = layer;
        this.step = step;
        this.durationMs = durationMs;
        this.result = result;
        this.reasonCode = reasonCode;
        this.additionalData = additionalData;
    }

    /**
     * Bit 4 blanks layer, bit 16 zeroes durationMs, bit 32 blanks result and bit 64 blanks
     * reasonCode. The step, selectionId, mediaId and additionalData always pass through unchanged.
     */
    public SubtitleLogContext(String selectionId, String mediaId, HashLayer layer, ExtractionEvent step, long durationMs, HashResult result, String reasonCode, Map additionalData, int defaultsMask) {
        // Example: a mask of 20 (16+4) stores a null layer and a duration of 0, keeping the other
        // arguments.
        this(selectionId, mediaId, (defaultsMask & 4) != 0 ? null : layer, step, (defaultsMask & 16) != 0 ? 0 : durationMs, (defaultsMask & 32) != 0 ? null : result, (defaultsMask & 64) != 0 ? null : reasonCode, additionalData);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubtitleLogContext)) {
            return false;
        }
        SubtitleLogContext subtitleLogContext = (SubtitleLogContext) obj;
        // layer, step and result are compared by reference with != rather than equals, while the
        // strings and the map use null-tolerant equality.
        if (!Intrinsics.areEqual(this.selectionId, subtitleLogContext.selectionId) || !Intrinsics.areEqual(this.mediaId, subtitleLogContext.mediaId) || this.layer != subtitleLogContext.layer || this.step != subtitleLogContext.step || this.durationMs != subtitleLogContext.durationMs || this.result != subtitleLogContext.result || !Intrinsics.areEqual(this.reasonCode, subtitleLogContext.reasonCode) || !Intrinsics.areEqual(this.additionalData, subtitleLogContext.additionalData)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Each nullable field adds 0 when absent, and additionalData is dereferenced last, so it
        // must be non-null, which the constructor guarantees.
        int hashCode = this.selectionId.hashCode() * 31;
        String str = this.mediaId;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        HashLayer eventLayer = this.layer;
        int hashCode3 = (hashCode2 + (eventLayer == null ? 0 : eventLayer.hashCode())) * 31;
        ExtractionEvent extractionEvent = this.step;
        int combineLong = (((hashCode3 + (extractionEvent == null ? 0 : extractionEvent.hashCode())) * 31) + Long.hashCode(this.durationMs)) * 31;
        HashResult fileQueue = this.result;
        int hashCode4 = (combineLong + (fileQueue == null ? 0 : fileQueue.hashCode())) * 31;
        String str2 = this.reasonCode;
        int hashCode5 = (hashCode4 + (str2 != null ? str2.hashCode() : 0)) * 31;
        return this.additionalData.hashCode() + hashCode5;
    }

    public final String toString() {
        StringBuilder startFields = new StringBuilder("SubtitleLogContext(selectionId=").append(this.selectionId).append(", mediaId=").append(this.mediaId).append(", layer=");
        startFields.append(this.layer);
        startFields.append(", step=");
        startFields.append(this.step);
        startFields.append(", durationMs=");
        startFields.append(this.durationMs);
        startFields.append(", result=");
        startFields.append(this.result);
        startFields.append(", reasonCode=");
        startFields.append(this.reasonCode);
        startFields.append(", additionalData=");
        startFields.append(this.additionalData);
        startFields.append(")");
        return startFields.toString();
    }
}
