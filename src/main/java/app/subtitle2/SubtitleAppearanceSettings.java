/*
 * Immutable subtitle style values: font scale, vertical offset, text and outline colors,
 * background and edge style. normalized() snaps the two numbers to fixed steps and passes them
 * with FONT_SCALE_RANGE and VERTICAL_OFFSET_RANGE. It builds the result through copyWith$default,
 * so the four style fields carry over unchanged. formatSummary renders every field as US-locale
 * text, and equals and hashCode cover all six fields.
 */
package app.subtitle2;

import androidx.media3.session.legacy.n_2;

import java.util.Arrays;
import java.util.Locale;

import descriptors.Utils;

import kotlin.jvm.internal.Intrinsics;

import mathutil.LazyProvider;

import ordering.FloatBounds;

/**
 * User-configurable subtitle styling values.
 *
 * @property fontScale text scale as a multiplier.
 * @property verticalOffsetPercent vertical offset in percent.
 * @property textColor glyph foreground color.
 * @property outlineColor outline color.
 * @property background background fill.
 * @property shadow edge style.
 */
public final class SubtitleAppearanceSettings {

    public final float fontScale;
    public final float verticalOffsetPercent;
    public final SubtitleColor textColor;
    public final SubtitleColor outlineColor;
    public final SubtitleBackground background;
    public final SubtitleEdge shadow;

    public SubtitleAppearanceSettings(float fontScale, float verticalOffsetPercent, SubtitleColor textColor, SubtitleColor outlineColor, SubtitleBackground background, SubtitleEdge shadow) {
        this.fontScale = fontScale;
        this.verticalOffsetPercent = verticalOffsetPercent;
        this.textColor = textColor;
        this.outlineColor = outlineColor;
        this.background = background;
        this.shadow = shadow;
    }

    /**
     * Each set bit in mask keeps that field from settings: 1 scale, 2 offset, 4 text color, 8
     * outline color, 16 background. The edge style always comes from settings. Null checks run
     * after the mask is applied, so a null argument is accepted when its bit is set.
     */
    public static SubtitleAppearanceSettings copyWith$default(
        SubtitleAppearanceSettings settings, 
        float fontScale, float verticalOffsetPercent, 
        SubtitleColor textColor, 
        SubtitleColor outlineColor, 
        SubtitleBackground background, int mask) {

      if((mask & 1) != 0) {
         fontScale = settings.fontScale;
      }

      if((mask & 2) != 0) {
         verticalOffsetPercent = settings.verticalOffsetPercent;
      }

      if((mask & 4) != 0) {
         textColor = settings.textColor;
      }

      if((mask & 8) != 0) {
         outlineColor = settings.outlineColor;
      }

      if((mask & 16) != 0) {
         background = settings.background;
      }

      SubtitleEdge shadow = settings.shadow;
      Intrinsics.checkNotNullParameter(textColor, "textColor");
      Intrinsics.checkNotNullParameter(outlineColor, "outlineColor");
      Intrinsics.checkNotNullParameter(background, "background");
      Intrinsics.checkNotNullParameter(shadow, "shadow");
      return new SubtitleAppearanceSettings(fontScale, verticalOffsetPercent, textColor, outlineColor, background, shadow);
   }

    /** Rounds the scale to steps of 0.05 and the offset to whole percents, clamping both to their ranges. */
    public final SubtitleAppearanceSettings normalized() {
      float scale = fontScale;
      // A finite scale is multiplied by 20, rounded, divided by 20 and then passed with the range;
      // NaN or infinity becomes 1.0. For example, 1.23 becomes 24.6, rounds to 25, and gives 1.25.
      float normalizedScale = Math.abs(scale) <= Float.MAX_VALUE
              ? ((Number)n_2.l(Float.valueOf(LazyProvider.roundToInt(scale * 20) / 20.0F), FONT_SCALE_RANGE)).floatValue() : 1.0F;
      float offset = verticalOffsetPercent;
      // The offset is rounded to a whole number, and a non-finite offset becomes 0.0. Mask 60
      // (4+8+16+32) keeps both colors and the background from this object, for example turning
      // 12.6 into 13.
      return copyWith$default(this, normalizedScale,
              Math.abs(offset) <= Float.MAX_VALUE ? ((Number)n_2.l(Float.valueOf(LazyProvider.roundToInt(offset)), VERTICAL_OFFSET_RANGE)).floatValue() : 0.0F,
              (SubtitleColor)null, (SubtitleColor)null, (SubtitleBackground)null, 60);
    }

    /**
     * Locale.US keeps the decimal separator a dot; the scale gets two decimals and the offset
     * none, e.g. fontScale=1.25, position=13.
     */
    public final String formatSummary() {
        Locale locale = Locale.US;
        Object[] values = new Object[]{fontScale, verticalOffsetPercent, textColor.hexColor, 
                outlineColor.hexColor, background.hexColor, shadow.hexColor};
        return String.format(locale, "fontScale=%.2f, position=%.0f, textColor=%s, outlineColor=%s, background=%s, shadow=%s",
            Arrays.copyOf(values, values.length));
    }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
          return true;
      } else if(!(other instanceof SubtitleAppearanceSettings)) {
          return false;
      } else {
          SubtitleAppearanceSettings settings = (SubtitleAppearanceSettings) other;

          if(Float.compare(fontScale, settings.fontScale) != 0) {
              return false;
          } else if(Float.compare(verticalOffsetPercent, settings.verticalOffsetPercent) != 0) {
              return false;
          } else if(textColor != settings.textColor) {
              return false;
          } else if(outlineColor != settings.outlineColor) {
              return false;
          } else if(background != settings.background) {
              return false;
          } else {
              return shadow == settings.shadow;
          }
      }
   }

   @Override
   public int hashCode() {
      // Each field is folded in declaration order with multiplier 31, starting from the scale's
      // hash.
      int scaleHash = Float.hashCode(fontScale);
      return this.shadow.hashCode() + (((this.background.hashCode() + (((this.outlineColor.hashCode() + (((this.textColor.hashCode() + Utils.hashFloatInt(verticalOffsetPercent, scaleHash * 31, 31)) * 31)) * 31)) * 31)) * 31));
   }

    @Override
    public String toString() {
        return "SubtitleAppearanceSettings(fontScale="
                + fontScale
                + ", verticalOffsetPercent="
                + verticalOffsetPercent
                + ", textColor="
                + textColor
                + ", outlineColor="
                + outlineColor
                + ", background="
                + background
                + ", shadow="
                + shadow
                + ")";
    }

    /**
     * Defaults are scale 1.0, offset 0, white text, black outline, transparent background and
     * simple edge; both numbers lie inside their ranges.
     */
    public SubtitleAppearanceSettings() {
        this(1.0f, 0.0f, SubtitleColor.WHITE,
                SubtitleColor.BLACK,
                SubtitleBackground.TRANSPARENT,
                SubtitleEdge.SIMPLE);
    }

    static {
        // Scale bounds are 0.5 to 2.0 and offset bounds are 0 to 30.
        FONT_SCALE_RANGE = new FloatBounds(0.5F, 2.0F);
        VERTICAL_OFFSET_RANGE = new FloatBounds(0.0F, 30.0F);
    }

    public static final FloatBounds FONT_SCALE_RANGE;

    public static final FloatBounds VERTICAL_OFFSET_RANGE;

}
