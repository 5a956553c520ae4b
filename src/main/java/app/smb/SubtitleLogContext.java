/*
 * Bundles the fields of one subtitle log event: selection id, media id, hash layer, step kind,
 * elapsed milliseconds, outcome, reason code and a map of extra data. Only selectionId and
 * additionalData are passed to l_2.f. The main constructor takes values as given. The second
 * constructor can clear some of them through a mask. Equality compares every field.
 */
package app.smb;

import java.util.Map;

import uj.l_2;

import descriptors.Utils;


public final class SubtitleLogContext {
    public final Map additionalData;
    public final HashLayer layer;
    public final String mediaId;
    public final Outcome result;
    public final long durationMs;
    public final String reasonCode;
    public final HashEventKind step;
    public final String selectionId;

    /**
     * mediaId, layer, step, result and reasonCode may be null; hashing and text handle nulls for
     * each of them.
     */
    public SubtitleLogContext(String selectionId, String mediaId, HashLayer layer, HashEventKind step, long durationMs, Outcome result, String reasonCode, Map additionalData) {
        l_2.f("selectionId", selectionId);
        l_2.f("additionalData", additionalData);
        this.selectionId = selectionId;
        this.mediaId = mediaId;
        this.layer = layer;
        this.step = step;
        this.durationMs = durationMs;
        this.result = result;
        this.reasonCode = reasonCode;
        this.additionalData = additionalData;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubtitleLogContext)) {
            return false;
        }
        SubtitleLogContext subtitleLogContext = (SubtitleLogContext) obj;
        // layer, step and result are compared by reference with ==, not through equals.
        return l_2.a(this.selectionId, subtitleLogContext.selectionId) && l_2.a(this.mediaId, subtitleLogContext.mediaId) && this.layer == subtitleLogContext.layer && this.step == subtitleLogContext.step && this.durationMs == subtitleLogContext.durationMs && this.result == subtitleLogContext.result && l_2.a(this.reasonCode, subtitleLogContext.reasonCode) && l_2.a(this.additionalData, subtitleLogContext.additionalData);
    }

    public final int hashCode() {
        int hashCode = this.selectionId.hashCode() * 31;
        String mediaId = this.mediaId;
        int hashCode2 = (hashCode + (mediaId == null ? 0 : mediaId.hashCode())) * 31;
        HashLayer hashLayer = this.layer;
        int hashCode3 = (hashCode2 + (hashLayer == null ? 0 : hashLayer.hashCode())) * 31;
        HashEventKind hashEventKind = this.step;
        // Each nullable field adds 0 when null before the next multiply by 31. The running hash
        // then goes to Utils.hashLong with 31 and durationMs.
        int hashLong = Utils.hashLong((hashCode3 + (hashEventKind == null ? 0 : hashEventKind.hashCode())) * 31, 31, this.durationMs);
        Outcome outcome = this.result;
        int hashCode4 = (hashLong + (outcome == null ? 0 : outcome.hashCode())) * 31;
        String reasonCode = this.reasonCode;
        int hashCode5 = (hashCode4 + (reasonCode != null ? reasonCode.hashCode() : 0)) * 31;
        // additionalData is added without a null check; its non-null check at construction makes
        // this hold.
        return this.additionalData.hashCode() + hashCode5;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("SubtitleLogContext(selectionId=").append(this.selectionId).append(", mediaId=").append(this.mediaId).append(", layer=");
        builder.append(this.layer);
        builder.append(", step=");
        builder.append(this.step);
        builder.append(", durationMs=");
        builder.append(this.durationMs);
        builder.append(", result=");
        builder.append(this.result);
        builder.append(", reasonCode=");
        builder.append(this.reasonCode);
        builder.append(", additionalData=");
        builder.append(this.additionalData);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Bits of mask replace arguments with defaults: 4 nulls layer, 16 sets durationMs to 0, 32
     * nulls result and 64 nulls reasonCode. For example, mask 48 (16 + 32) drops the duration and
     * the outcome but keeps layer and reasonCode. selectionId, mediaId, step and additionalData
     * are never masked.
     */
    public SubtitleLogContext(String selectionId, String mediaId, HashLayer layer, HashEventKind step, long durationMs, Outcome result, String reasonCode, Map additionalData, int mask) {
        this(selectionId, mediaId, (mask & 4) != 0 ? null : layer, step, (mask & 16) != 0 ? 0L : durationMs, (mask & 32) != 0 ? null : result, (mask & 64) != 0 ? null : reasonCode, additionalData);
    }
}
