/*
 * A named render pass's share of load and the number of times it ran, with value equality.
 * toString formats it compactly for display.
 */
package app.player.mpv;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class RenderPassLoad {
    public final int count;
    public final String name;
    public final double percent;

    public RenderPassLoad(String name, double percent, int count) {
        this.name = name;
        this.percent = percent;
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RenderPassLoad)) {
            return false;
        }
        RenderPassLoad renderPassLoad = (RenderPassLoad) obj;
        // Double.compare is used for percent, so NaN equals NaN, and 0.0 and -0.0 count as
        // different.
        return Intrinsics.areEqual(this.name, renderPassLoad.name) && Double.compare(this.percent, renderPassLoad.percent) == 0 && this.count == renderPassLoad.count;
    }

    @Override
    public final int hashCode() {
        // This calls name.hashCode() directly, so a null name throws here even though equals
        // allows it.
        return Integer.hashCode(this.count) + (this.name.hashCode() * 31 + Double.hashCode(this.percent)) * 31;
    }

    @Override
    public final String toString() {
        Locale locale = Locale.ROOT;
        int passCount = this.count;
        // The repeat count is shown only when it is above 1. For example, name "main", percent
        // 42.4 and count 3 give "main3x=42%", and count 1 gives "main=42%".
        String countSuffix = passCount > 1 ? passCount + "x" : "";
        Double percentValue = Double.valueOf(this.percent);
        String str = this.name;
        // Locale.ROOT keeps the digits the same whatever the device locale is.
        return String.format(locale, "%s%s=%.0f%%", Arrays.copyOf(new Object[]{str, countSuffix, percentValue}, 3));
    }
}
