/*
 * Immutable row model for one subtitle choice in the player UI. It carries the id and display
 * text, origin and selection flags, group and track indices, AI recommendation data, source,
 * rating and format, a type, an optional online candidate and a loading flag. The full constructor
 * stores all nineteen values. The shorter one replaces chosen values with defaults picked by a bit
 * mask and fixes the AI, candidate and loading fields. equals, hashCode and toString cover every
 * field, so items with the same content compare equal.
 */
package app.player2;

import app.subtitle.SubtitleCandidate;
import kotlin.jvm.internal.Intrinsics;

public final class SubtitleUiItem {
    public final String aiReason;
    public final Float aiConfidence;
    public final String format;
    public final int groupIndex;
    /**
     * id, label, origin and format are null-checked at construction; language, aiConfidence,
     * aiReason, source, onlineCandidate and info may be null and hash as 0.
     */
    public final String id;
    public final SubtitleInfo info;
    public final String label;
    public final String language;
    public final boolean isAiRecommended;
    public final boolean isExternal;
    public final boolean isLoading;
    public final boolean isSelected;
    public final boolean isSupported;
    public final SubtitleOrigin origin;
    public final SubtitleCandidate onlineCandidate;
    public final float rating;
    public final String source;
    public final RemoveFileContinuation type;
    public final int trackIndex;

    /**
     * Argument positions 0 to 18 are id, label, language, isExternal, origin, isSelected,
     * isSupported, groupIndex, trackIndex, isAiRecommended, aiConfidence, aiReason, source,
     * rating, format, type, onlineCandidate, isLoading and info; the short constructor numbers its
     * mask bits by these positions.
     */
    public SubtitleUiItem(String str, String str2, String str3, boolean z, SubtitleOrigin subtitleOrigin, boolean z2, boolean z3, int i, int i2, boolean z4, Float f, String str4, String str5, float f2, String str6, RemoveFileContinuation removeFileContinuation, SubtitleCandidate subtitleCandidate, boolean z5, SubtitleInfo subtitleInfo) {
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(str2, "label");
        Intrinsics.checkNotNullParameter(subtitleOrigin, "origin");
        Intrinsics.checkNotNullParameter(str6, "format");
        this.id = str;
        this.label = str2;
        this.language = str3;
        this.isExternal = z;
        this.origin = subtitleOrigin;
        this.isSelected = z2;
        this.isSupported = z3;
        this.groupIndex = i;
        this.trackIndex = i2;
        this.isAiRecommended = z4;
        this.aiConfidence = f;
        this.aiReason = str4;
        this.source = str5;
        this.rating = f2;
        this.format = str6;
        this.type = removeFileContinuation;
        this.onlineCandidate = subtitleCandidate;
        this.isLoading = z5;
        this.info = subtitleInfo;
    }

    /**
     * Bit k of i3 replaces argument k with its default: 64 (k=6) sets isSupported true, 2048 sets
     * aiReason null, 4096 sets source null, 8192 sets rating 0, 16384 sets format to empty and
     * 262144 (k=18) sets info null. isAiRecommended and isLoading are always false here, and
     * aiConfidence and onlineCandidate always null. Example: i3 = 64|16384 = 16448 gives
     * isSupported true and format empty, whatever z3 and format were passed.
     */
    public SubtitleUiItem(String id, String label, String language, boolean z, SubtitleOrigin origin, boolean z2, boolean z3, int i, int i2, String str, String str2, float f, String format, RemoveFileContinuation removeFileContinuation, SubtitleInfo subtitleInfo, int i3) {
        this(id, label, language, z, origin, z2, (i3 & 64) != 0 ? true : z3, i, i2, false, null, (i3 & 2048) != 0 ? null : str, (i3 & 4096) != 0 ? null : str2, (i3 & 8192) != 0 ? 0.0f : f, (i3 & 16384) != 0 ? "" : format, removeFileContinuation, null, false, (i3 & 262144) != 0 ? null : subtitleInfo);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubtitleUiItem)) {
            return false;
        }
        SubtitleUiItem subtitleUiItem = (SubtitleUiItem) other;
        if (!Intrinsics.areEqual(this.id, subtitleUiItem.id) || !Intrinsics.areEqual(this.label, subtitleUiItem.label) || !Intrinsics.areEqual(this.language, subtitleUiItem.language)) {
            return false;
        }
        // origin and type are compared by reference with !=, not equals. rating uses
        // Float.compare, so NaN matches NaN while 0.0f and -0.0f differ.
        if (this.isExternal != subtitleUiItem.isExternal || this.origin != subtitleUiItem.origin || this.isSelected != subtitleUiItem.isSelected || this.isSupported != subtitleUiItem.isSupported || this.groupIndex != subtitleUiItem.groupIndex || this.trackIndex != subtitleUiItem.trackIndex || this.isAiRecommended != subtitleUiItem.isAiRecommended || !Intrinsics.areEqual(this.aiConfidence, subtitleUiItem.aiConfidence) || !Intrinsics.areEqual(this.aiReason, subtitleUiItem.aiReason) || !Intrinsics.areEqual(this.source, subtitleUiItem.source) || Float.compare(this.rating, subtitleUiItem.rating) != 0 || !Intrinsics.areEqual(this.format, subtitleUiItem.format) || this.type != subtitleUiItem.type || !Intrinsics.areEqual(this.onlineCandidate, subtitleUiItem.onlineCandidate)) {
            return false;
        }
        if (this.isLoading != subtitleUiItem.isLoading) {
            return false;
        }
        return Intrinsics.areEqual(this.info, subtitleUiItem.info);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold over all nineteen fields in equals order; Float.hashCode
        // keeps rating consistent with the Float.compare used in equals.
        int iF = (this.id.hashCode() * 31 + this.label.hashCode()) * 31;
        String str = this.language;
        int iF2 = (((iF + (str == null ? 0 : str.hashCode())) * 31) + Boolean.hashCode(this.isExternal)) * 31;
        int iF3 = (((((this.origin.hashCode() + iF2) * 31) + Boolean.hashCode(this.isSelected)) * 31) + Boolean.hashCode(this.isSupported)) * 31;
        int iE = (iF3 + this.groupIndex) * 31;
        int iF4 = ((((iE + this.trackIndex) * 31) + Boolean.hashCode(this.isAiRecommended)) * 31);
        Float f = this.aiConfidence;
        int iHashCode = (iF4 + (f == null ? 0 : f.hashCode())) * 31;
        String str2 = this.aiReason;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.source;
        int iF5 = ((((((iHashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31) + Float.hashCode(this.rating)) * 31) + this.format.hashCode()) * 31);
        int iHashCode3 = (this.type.hashCode() + iF5) * 31;
        SubtitleCandidate subtitleCandidate = this.onlineCandidate;
        int iF6 = (((iHashCode3 + (subtitleCandidate == null ? 0 : subtitleCandidate.hashCode())) * 31) + Boolean.hashCode(this.isLoading)) * 31;
        SubtitleInfo subtitleInfo = this.info;
        return iF6 + (subtitleInfo != null ? subtitleInfo.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists every field in the same order, and StringBuilder prints null references as null.
        StringBuilder sbQ = new StringBuilder("SubtitleUiItem(id=").append(this.id).append(", label=").append(this.label).append(", language=");
        sbQ.append(this.language);
        sbQ.append(", isExternal=");
        sbQ.append(this.isExternal);
        sbQ.append(", origin=");
        sbQ.append(this.origin);
        sbQ.append(", isSelected=");
        sbQ.append(this.isSelected);
        sbQ.append(", isSupported=");
        sbQ.append(this.isSupported);
        sbQ.append(", groupIndex=");
        sbQ.append(this.groupIndex);
        sbQ.append(", trackIndex=");
        sbQ.append(this.trackIndex);
        sbQ.append(", isAiRecommended=");
        sbQ.append(this.isAiRecommended);
        sbQ.append(", aiConfidence=");
        sbQ.append(this.aiConfidence);
        sbQ.append(", aiReason=");
        sbQ.append(this.aiReason);
        sbQ.append(", source=");
        sbQ.append(this.source);
        sbQ.append(", rating=");
        sbQ.append(this.rating);
        sbQ.append(", format=");
        sbQ.append(this.format);
        sbQ.append(", type=");
        sbQ.append(this.type);
        sbQ.append(", onlineCandidate=");
        sbQ.append(this.onlineCandidate);
        sbQ.append(", isLoading=");
        sbQ.append(this.isLoading);
        sbQ.append(", info=");
        sbQ.append(this.info);
        sbQ.append(")");
        return sbQ.toString();
    }
}
