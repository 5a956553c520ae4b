/*
 * Immutable choice-list row holding a speed, its label and whether it is selected. equals and
 * hashCode cover all three fields, and toString prints the value as SpeedUiItem.
 */
package app.player.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class TrackItem {
    public final float speed;
    public final String label;
    public final boolean isSelected;

    public TrackItem(float f, String str, boolean z) {
        // label is rejected if null, so equals and hashCode can rely on it.
        Intrinsics.checkNotNullParameter(str, "label");
        this.speed = f;
        this.label = str;
        this.isSelected = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackItem)) {
            return false;
        }
        TrackItem trackItem = (TrackItem) obj;
        // Unlike ==, Float.compare treats NaN as equal to itself and treats 0.0f and -0.0f as
        // different.
        return Float.compare(this.speed, trackItem.speed) == 0 && Intrinsics.areEqual(this.label, trackItem.label) && this.isSelected == trackItem.isSelected;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isSelected) + uj.j_2.f(Float.hashCode(this.speed) * 31, this.label, 31);
    }

    public final String toString() {
        return "SpeedUiItem(speed=" + this.speed + ", label=" + this.label + ", isSelected=" + this.isSelected + ")";
    }
}
