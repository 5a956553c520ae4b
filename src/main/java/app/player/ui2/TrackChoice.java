/*
 * Holds one selectable track's language, label, MIME type and ordinal as an immutable value.
 * Equality and hashing cover all four fields, so two choices built from the same data compare
 * equal.
 */
package app.player.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class TrackChoice {
    public final String label;
    public final String language;
    public final String mimeType;
    public final int ordinal;

    /**
     * The constructor takes ordinal first, unlike the field order, so callers must pass ordinal,
     * language, label, MIME type.
     */
    public TrackChoice(int ordinal, String language, String label, String mimeType) {
        this.language = language;
        this.label = label;
        this.mimeType = mimeType;
        this.ordinal = ordinal;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackChoice)) {
            return false;
        }
        TrackChoice trackChoice = (TrackChoice) obj;
        return Intrinsics.areEqual(this.language, trackChoice.language) && Intrinsics.areEqual(this.label, trackChoice.label) && Intrinsics.areEqual(this.mimeType, trackChoice.mimeType) && this.ordinal == trackChoice.ordinal;
    }

    @Override
    public final int hashCode() {
        // Null strings count as 0 in the 31-multiplier chain and the ordinal is added last. With
        // all strings null and ordinal 3, the hash is 3.
        int hash = (((((this.language == null ? 0 : this.language.hashCode()) * 31) + (this.label == null ? 0 : this.label.hashCode())) * 31) + (this.mimeType != null ? this.mimeType.hashCode() : 0)) * 31;
        return Integer.hashCode(this.ordinal) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = a4.c_2.p("BaiduTrackChoice(language=", this.language, ", label=", this.label, ", mime=");
        builder.append(this.mimeType);
        builder.append(", ordinal=");
        builder.append(this.ordinal);
        builder.append(")");
        return builder.toString();
    }
}
