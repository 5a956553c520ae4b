/*
 * Value type for one audio choice in a list: a non-null id and label, an optional language, a
 * selection flag, and the group and track indices that locate the track. Equality, hashing and the
 * text form all cover the same six fields, so two entries that differ only in isSelected are
 * unequal.
 */
package app.player.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class AudioUiItem {
    public final int groupIndex;
    public final String id;
    public final boolean isSelected;
    public final String label;
    public final String language;
    public final int trackIndex;

    /**
     * Only id and label are null-checked, and a null in either throws before any field is set;
     * language may stay null.
     */
    public AudioUiItem(int groupIndex, int trackIndex, String id, String label, String language, boolean isSelected) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(label, "label");
        this.id = id;
        this.label = label;
        this.language = language;
        this.isSelected = isSelected;
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioUiItem)) {
            return false;
        }
        AudioUiItem audioUiItem = (AudioUiItem) obj;
        if (!Intrinsics.areEqual(this.id, audioUiItem.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, audioUiItem.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.language, audioUiItem.language)) {
            return false;
        }
        // Selection is part of equality, so flipping isSelected gives a value that no longer
        // equals the old one.
        if (this.isSelected != audioUiItem.isSelected) {
            return false;
        }
        if (this.groupIndex != audioUiItem.groupIndex) {
            return false;
        }
        return this.trackIndex == audioUiItem.trackIndex;
    }

    @Override
    public final int hashCode() {
        int hash = uj.j_2.f(this.id.hashCode() * 31, this.label, 31);
        // A null language adds 0 to the running hash instead of calling hashCode on it.
        String str = this.language;
        return Integer.hashCode(this.trackIndex) + uj.j_2.e(this.groupIndex, jk.b_2.f((hash + (str == null ? 0 : str.hashCode())) * 31, 31, this.isSelected), 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = a4.c_2.p("AudioUiItem(id=", this.id, ", label=", this.label, ", language=");
        builder.append(this.language);
        builder.append(", isSelected=");
        builder.append(this.isSelected);
        builder.append(", groupIndex=");
        builder.append(this.groupIndex);
        builder.append(", trackIndex=");
        builder.append(this.trackIndex);
        builder.append(")");
        return builder.toString();
    }
}
