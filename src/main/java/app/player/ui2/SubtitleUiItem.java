/*
 * Value type for one subtitle choice in a list, with nineteen fields. They cover identity and
 * labels, origin and type, selection, support and loading flags, track indices, AI recommendation
 * data, source, rating, format, an online Candidate and a SubtitleInfo. The masked constructor
 * fills defaults for the optional fields and forwards to the full constructor, which null-checks
 * four references. equals, hashCode and toString each cover every field, so any change, even to
 * isLoading, gives an unequal value.
 */
package app.player.ui2;

import app.smb.Candidate;
import kotlin.jvm.internal.Intrinsics;

public final class SubtitleUiItem {
    public final Candidate onlineCandidate;
    public final float rating;
    public final boolean isAiRecommended;
    public final boolean isExternal;
    /**
     * Null unless it is given to the full constructor, or to the masked one without bit 2048.
     */
    public final String aiReason;
    /**
     * Boxed so that it can be null; only the full constructor can set a value.
     */
    public final Float aiConfidence;
    /**
     * Must be non-null; it is compared by reference in equals.
     */
    public final PanelItemType origin;
    public final boolean isSelected;
    public final boolean isLoading;
    /**
     * Never null, because the full constructor rejects a null format.
     */
    public final String format;
    public final SubtitleType type;
    public final boolean isSupported;
    public final SubtitleInfo info;
    /**
     * groupIndex and trackIndex locate the track, and the masked constructor passes them through
     * unchanged.
     */
    public final int trackIndex;
    public final String label;
    public final String id;
    public final String source;
    public final int groupIndex;
    public final String language;

    /**
     * Mask bits replace arguments with defaults: 64 forces isSupported to true, 2048 sets aiReason
     * to null, 4096 sets source to null, 8192 sets rating to 0, 16384 sets format to an empty
     * string, and 262144 sets info to null. For example, mask 8256 (64+8192) keeps every argument
     * except isSupported, which becomes true, and rating, which becomes 0.
     */
    public SubtitleUiItem(
        String id,
        String label,
        String language,
        boolean isExternal,
        PanelItemType origin,
        boolean isSelected,
        boolean isSupported,
        int groupIndex,
        int trackIndex,
        String aiReason,
        String source,
        float rating,
        String format,
        SubtitleType type,
        SubtitleInfo info,
        int mask) {
        // This path always sets isAiRecommended to false, aiConfidence to null, onlineCandidate to
        // null and isLoading to false. Those four can only be given other values through the full
        // constructor.
        this(
            id,
            label,
            language,
            isExternal,
            origin,
            isSelected,
            (mask & 64) != 0 ? true : isSupported,
            groupIndex,
            trackIndex,
            false,
            null,
            (mask & 2048) != 0 ? null : aiReason,
            (mask & 4096) != 0 ? null : source,
            (mask & 8192) != 0 ? 0.0f : rating,
            (mask & 16384) != 0 ? "" : format,
            type,
            null,
            false,
            (mask & 262144) != 0 ? null : info);
    }

    /**
     * id, label, origin and format must be non-null, and every other reference may be null. The
     * masked constructor replaces format only when bit 16384 is set, so a null format without that
     * bit throws here.
     */
    public SubtitleUiItem(String id, String label, String language, boolean isExternal, PanelItemType origin, boolean isSelected, boolean isSupported, int groupIndex, int trackIndex, boolean isAiRecommended, Float aiConfidence, String aiReason, String source, float rating, String format, SubtitleType type, Candidate onlineCandidate, boolean isLoading, SubtitleInfo info) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(origin, "origin");
        Intrinsics.checkNotNullParameter(format, "format");
        this.id = id;
        this.label = label;
        this.language = language;
        this.isExternal = isExternal;
        this.origin = origin;
        this.isSelected = isSelected;
        this.isSupported = isSupported;
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
        this.isAiRecommended = isAiRecommended;
        this.aiConfidence = aiConfidence;
        this.aiReason = aiReason;
        this.source = source;
        this.rating = rating;
        this.format = format;
        this.type = type;
        this.onlineCandidate = onlineCandidate;
        this.isLoading = isLoading;
        this.info = info;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubtitleUiItem)) {
            return false;
        }
        SubtitleUiItem subtitleUiItem = (SubtitleUiItem) obj;
        if (!Intrinsics.areEqual(this.id, subtitleUiItem.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, subtitleUiItem.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.language, subtitleUiItem.language)) {
            return false;
        }
        if (this.isExternal != subtitleUiItem.isExternal) {
            return false;
        }
        // origin and type are compared by reference with !=, not with equals.
        if (this.origin != subtitleUiItem.origin) {
            return false;
        }
        if (this.isSelected != subtitleUiItem.isSelected) {
            return false;
        }
        if (this.isSupported != subtitleUiItem.isSupported) {
            return false;
        }
        if (this.groupIndex != subtitleUiItem.groupIndex) {
            return false;
        }
        if (this.trackIndex != subtitleUiItem.trackIndex) {
            return false;
        }
        if (this.isAiRecommended != subtitleUiItem.isAiRecommended) {
            return false;
        }
        // areEqual is used here, so two null confidences match.
        if (!Intrinsics.areEqual(this.aiConfidence, subtitleUiItem.aiConfidence)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.aiReason, subtitleUiItem.aiReason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, subtitleUiItem.source)) {
            return false;
        }
        // Float.compare treats two NaN ratings as equal and treats 0.0 and -0.0 as different,
        // unlike ==.
        if (Float.compare(this.rating, subtitleUiItem.rating) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.format, subtitleUiItem.format)) {
            return false;
        }
        if (this.type != subtitleUiItem.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onlineCandidate, subtitleUiItem.onlineCandidate)) {
            return false;
        }
        if (this.isLoading != subtitleUiItem.isLoading) {
            return false;
        }
        return Intrinsics.areEqual(this.info, subtitleUiItem.info);
    }

    @Override
    public final int hashCode() {
        int hash = uj.j_2.f(this.id.hashCode() * 31, this.label, 31);
        // Each nullable field adds 0 when it is null instead of calling hashCode: language,
        // aiConfidence, aiReason, source, onlineCandidate and info.
        String str = this.language;
        int withExternal = jk.b_2.f((hash + (str == null ? 0 : str.hashCode())) * 31, 31, this.isExternal);
        int withFlags = jk.b_2.f(jk.b_2.f((this.origin.hashCode() + withExternal) * 31, 31, this.isSelected), 31, this.isSupported);
        int withGroup = uj.j_2.e(this.groupIndex, withFlags, 31);
        int withAi = jk.b_2.f(uj.j_2.e(this.trackIndex, withGroup, 31), 31, this.isAiRecommended);
        Float confidence = this.aiConfidence;
        int withConfidence = (withAi + (confidence == null ? 0 : confidence.hashCode())) * 31;
        String str2 = this.aiReason;
        int withReason = (withConfidence + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.source;
        int withFormat = uj.j_2.f(jk.b_2.b(this.rating, (withReason + (str3 == null ? 0 : str3.hashCode())) * 31, 31), this.format, 31);
        int withType = (this.type.hashCode() + withFormat) * 31;
        Candidate candidate = this.onlineCandidate;
        int withLoading = jk.b_2.f((withType + (candidate == null ? 0 : candidate.hashCode())) * 31, 31, this.isLoading);
        SubtitleInfo subtitleInfo = this.info;
        // info is added last with no further multiply by 31, and the field order throughout
        // matches the order in which equals checks them.
        return withLoading + (subtitleInfo != null ? subtitleInfo.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text form lists every field by name in constructor order, for example
        // SubtitleUiItem(id=..., label=..., language=null, ...).
        StringBuilder builder = a4.c_2.p("SubtitleUiItem(id=", this.id, ", label=", this.label, ", language=");
        builder.append(this.language);
        builder.append(", isExternal=");
        builder.append(this.isExternal);
        builder.append(", origin=");
        builder.append(this.origin);
        builder.append(", isSelected=");
        builder.append(this.isSelected);
        builder.append(", isSupported=");
        builder.append(this.isSupported);
        builder.append(", groupIndex=");
        builder.append(this.groupIndex);
        builder.append(", trackIndex=");
        builder.append(this.trackIndex);
        builder.append(", isAiRecommended=");
        builder.append(this.isAiRecommended);
        builder.append(", aiConfidence=");
        builder.append(this.aiConfidence);
        builder.append(", aiReason=");
        builder.append(this.aiReason);
        builder.append(", source=");
        builder.append(this.source);
        builder.append(", rating=");
        builder.append(this.rating);
        builder.append(", format=");
        builder.append(this.format);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", onlineCandidate=");
        builder.append(this.onlineCandidate);
        builder.append(", isLoading=");
        builder.append(this.isLoading);
        builder.append(", info=");
        builder.append(this.info);
        builder.append(")");
        return builder.toString();
    }
}
