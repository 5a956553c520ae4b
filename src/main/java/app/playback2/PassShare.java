/*
 * Immutable value pairing a pass name with a percentage share and a repeat count, and formatting
 * them compactly for display.
 */
package app.playback2;

import java.util.Arrays;
import java.util.Locale;

import uj.Checks;
import uj.HashUtil;

import a4.TextFormat;

public final class PassShare {
    public final int multiplier;
    public final String passName;
    public final double percent;

    public PassShare(String passName, double percent, int multiplier) {
        this.passName = passName;
        this.percent = percent;
        this.multiplier = multiplier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PassShare)) {
            return false;
        }
        PassShare other = (PassShare) obj;
        if (!Checks.areEqual(this.passName, other.passName)) {
            return false;
        }
        // Double.compare makes NaN equal to NaN and tells 0.0 from -0.0, keeping equals consistent
        // with hashCode.
        if (Double.compare(this.percent, other.percent) != 0) {
            return false;
        }
        return this.multiplier == other.multiplier;
    }

    @Override
    public final int hashCode() {
        int base = this.passName.hashCode() * 31;
        return Integer.hashCode(this.multiplier) + HashUtil.mixDouble(this.percent, base, 31);
    }

    @Override
    public final String toString() {
        Locale locale = Locale.ROOT;
        String suffix = "";
        int count = this.multiplier;
        // A count suffix is added only for counts above 1; a count of 1 or less prints just the
        // name.
        if (count > 1) {
            suffix = TextFormat.withPrefix(count, "x");
        }
        // Locale.ROOT keeps the number format independent of device settings, and %.0f rounds, so
        // ("main", 42.6, 1) gives "main=43%".
        return String.format(locale, "%s%s=%.0f%%", Arrays.copyOf(new Object[]{this.passName, suffix, Double.valueOf(this.percent)}, 3));
    }
}
