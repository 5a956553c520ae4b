/*
 * An immutable row for the speed picker. Its equality covers speed, label and selected;
 * Float.compare makes NaN equal NaN and tells 0.0 from -0.0. hashCode uses the same fields, so
 * equal rows hash alike. label must not be null, so hashCode never meets a null label.
 */
package app.player2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Display row in the speed-picker side panel.
 */
public final class SpeedItem {
    public final boolean selected;
    public final float speed;
    public final String label;

    public SpeedItem(float speed, String label, boolean selected) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.speed = speed;
        this.label = label;
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SpeedItem)) return false;
        SpeedItem other = (SpeedItem) o;
        if (Float.compare(this.speed, other.speed) == 0 && Intrinsics.areEqual(this.label, other.label) && this.selected == other.selected) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.selected) + ((Float.hashCode(this.speed) * 31 + this.label.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "SpeedUiItem(speed=" + this.speed + ", label=" + this.label + ", isSelected=" + this.selected + ")";
    }
}
