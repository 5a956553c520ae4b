/*
 * Immutable value describing one selectable audio track, addressed by a group index and a track
 * index within that group, with an id, a display label, an optional language and a selected flag.
 * equals, hashCode and toString all use the same six fields, so two items are equal only when
 * every field matches, including isSelected. An item whose selection changes therefore no longer
 * equals its earlier copy.
 */
package app.player2;

import kotlin.jvm.internal.Intrinsics;

public final class AudioItem {
    public final String id;
    public final String label;
    public final String language;
    public final boolean isSelected;
    public final int groupIndex;
    public final int trackIndex;

    /**
     * id and label are checked non-null and throw at construction when null; language may be null.
     */
    public AudioItem(int groupIndex, int trackIndex, String id, String label, String language, boolean isSelected) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(label, "label");
        this.id = id;
        this.label = label;
        this.language = language;
        this.isSelected = isSelected;
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioItem)) {
            return false;
        }
        AudioItem audioItem = (AudioItem) obj;
        if (!Intrinsics.areEqual(this.id, audioItem.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, audioItem.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.language, audioItem.language)) {
            return false;
        }
        if (this.isSelected != audioItem.isSelected) {
            return false;
        }
        if (this.groupIndex != audioItem.groupIndex) {
            return false;
        }
        if (this.trackIndex != audioItem.trackIndex) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Fields are combined in declaration order with the multiplier 31, and a null language
        // contributes 0. For example, with groupIndex 2 and trackIndex 5 the last step is (prefix
        // + 2) * 31 + 5.
        int combine = (this.id.hashCode() * 31 + this.label.hashCode()) * 31;
        int hashCode = this.language == null ? 0 : this.language.hashCode();
        int combineBoolean = ((combine + hashCode) * 31 + Boolean.hashCode(this.isSelected)) * 31;
        int group = this.groupIndex;
        return Integer.hashCode(this.trackIndex) + (combineBoolean + group) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AudioUiItem(id=");
        sb.append(this.id);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", language=");
        sb.append(this.language);
        sb.append(", isSelected=");
        sb.append(this.isSelected);
        sb.append(", groupIndex=");
        sb.append(this.groupIndex);
        sb.append(", trackIndex=");
        sb.append(this.trackIndex);
        sb.append(")");
        return sb.toString();
    }
}
