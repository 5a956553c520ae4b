/*
 * Immutable subtitle styling values: a font scale, a vertical offset percentage, text and outline
 * colors, a background and a shadow. normalized() turns raw input into values inside the two
 * published ranges, building the result through copy$default. Equality and hashing cover all six
 * fields. toLogString gives a compact, locale-independent summary built from each style's
 * storageKey.
 */
package app.nav;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;
public final class SubtitleAppearanceSettings {
    /**
     * Inclusive bounds that normalized() clamps verticalOffsetPercent to after rounding.
     */
    public static final ClosedFloatingPointRange verticalOffsetRange = RangesKt.rangeTo(0.0f, 30.0f);
    /**
     * Inclusive bounds for fontScale. normalized() rounds to steps of 0.05 first, so 0.5 and 2.0
     * are both reachable exactly.
     */
    public static final ClosedFloatingPointRange fontScaleRange = RangesKt.rangeTo(0.5f, 2.0f);
    public final float fontScale;
    public final float verticalOffsetPercent;
    public final SubtitleColor textColor;
    public final SubtitleColor outlineColor;
    public final SubtitleBackground background;
    public final SubtitleShadow shadow;

    public SubtitleAppearanceSettings(float fontScale, float verticalOffsetPercent, SubtitleColor textColor, SubtitleColor outlineColor, SubtitleBackground background, SubtitleShadow shadow) {
        this.fontScale = fontScale;
        this.verticalOffsetPercent = verticalOffsetPercent;
        this.textColor = textColor;
        this.outlineColor = outlineColor;
        this.background = background;
        this.shadow = shadow;
    }

    /**
     * Each bit of i keeps the current field instead of the argument: 1 fontScale, 2
     * verticalOffsetPercent, 4 textColor, 8 outlineColor, 16 background. shadow is always copied
     * from the source. A null color, background or shadow that remains after the mask is applied
     * makes checkNotNullParameter throw.
     */
    public static SubtitleAppearanceSettings copy$default(SubtitleAppearanceSettings subtitleAppearanceSettings, float f, float f2, SubtitleColor subtitleColor, SubtitleColor subtitleColor2, SubtitleBackground subtitleBackground, int i) {
        if ((i & 1) != 0) {
            f = subtitleAppearanceSettings.fontScale;
        }
        if ((i & 2) != 0) {
            f2 = subtitleAppearanceSettings.verticalOffsetPercent;
        }
        if ((i & 4) != 0) {
            subtitleColor = subtitleAppearanceSettings.textColor;
        }
        if ((i & 8) != 0) {
            subtitleColor2 = subtitleAppearanceSettings.outlineColor;
        }
        if ((i & 16) != 0) {
            subtitleBackground = subtitleAppearanceSettings.background;
        }
        SubtitleShadow subtitleShadow = subtitleAppearanceSettings.shadow;
        Intrinsics.checkNotNullParameter(subtitleColor, "textColor");
        Intrinsics.checkNotNullParameter(subtitleColor2, "outlineColor");
        Intrinsics.checkNotNullParameter(subtitleBackground, "background");
        Intrinsics.checkNotNullParameter(subtitleShadow, "shadow");
        return new SubtitleAppearanceSettings(f, f2, subtitleColor, subtitleColor2, subtitleBackground, subtitleShadow);
    }

    // Rounds the font scale to 0.05 steps and the offset to whole percent, clamped to their ranges;
    // non-finite values fall back to the defaults.
    public final SubtitleAppearanceSettings normalized() {
        float fontScale = this.fontScale;
        // Math.abs(x) <= Float.MAX_VALUE is false only for NaN and the infinities. Example: 1.23
        // becomes 1.23*20 = 24.6, which rounds to 25, giving 25/20 = 1.25. For 3.0, 60/20 = 3.0 is
        // then clamped to 2.0.
        float cleanFiniteOrDefault = Math.abs(fontScale) <= Float.MAX_VALUE
                ? ((Number) RangesKt.coerceIn(Float.valueOf(MathKt.roundToInt(fontScale * 20) / 20.0F), fontScaleRange)).floatValue() : 1.0F;
        float verticalOffsetPercent = this.verticalOffsetPercent;
        // Example: 12.6 rounds to 13. A value of -4 rounds to -4 and is then clamped up to 0.
        float cleanFiniteOrDefault2 = Math.abs(verticalOffsetPercent) <= Float.MAX_VALUE
                ? ((Number) RangesKt.coerceIn(Float.valueOf(MathKt.roundToInt(verticalOffsetPercent)), verticalOffsetRange)).floatValue()
                : 0.0F;
        // 60 sets bits 4, 8, 16 and 32, so the colors and background are kept and only the two
        // cleaned floats replace the old ones.
        return copy$default(this, cleanFiniteOrDefault, cleanFiniteOrDefault2, null, null, null, 60);
    }

    public final String toLogString() {
        // Locale.US keeps the decimal point as '.', whatever the device locale. The position is
        // printed with no decimals, so 12.6 logs as 13.
        return String.format(Locale.US,
                "fontScale=%.2f, position=%.0f, textColor=%s, outlineColor=%s, background=%s, shadow=%s",
                Arrays.copyOf(new Object[]{Float.valueOf(this.fontScale), Float.valueOf(this.verticalOffsetPercent), this.textColor.storageKey, this.outlineColor.storageKey, this.background.storageKey, this.shadow.storageKey}, 6));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubtitleAppearanceSettings)) {
            return false;
        }
        SubtitleAppearanceSettings subtitleAppearanceSettings = (SubtitleAppearanceSettings) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode. The style fields are compared by reference.
        if (Float.compare(this.fontScale, subtitleAppearanceSettings.fontScale) != 0 || Float.compare(this.verticalOffsetPercent, subtitleAppearanceSettings.verticalOffsetPercent) != 0 || this.textColor != subtitleAppearanceSettings.textColor || this.outlineColor != subtitleAppearanceSettings.outlineColor || this.background != subtitleAppearanceSettings.background || this.shadow != subtitleAppearanceSettings.shadow) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain in field order: fontScale, verticalOffsetPercent,
        // textColor, outlineColor, background, shadow.
        return this.shadow.hashCode() + ((this.background.hashCode() + ((this.outlineColor.hashCode() + ((this.textColor.hashCode() + (Float.hashCode(this.fontScale) * 31 + Float.hashCode(this.verticalOffsetPercent)) * 31) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "SubtitleAppearanceSettings(fontScale=" + this.fontScale + ", verticalOffsetPercent=" + this.verticalOffsetPercent + ", textColor=" + this.textColor + ", outlineColor=" + this.outlineColor + ", background=" + this.background + ", shadow=" + this.shadow + ")";
    }

    /**
     * These defaults match normalized()'s fallbacks for non-finite input: scale 1.0 and offset 0.
     */
    public SubtitleAppearanceSettings() {
        this(1.0F, 0.0F, SubtitleColor.WHITE, SubtitleColor.BLACK, SubtitleBackground.TRANSPARENT, SubtitleShadow.SIMPLE);
    }
}
