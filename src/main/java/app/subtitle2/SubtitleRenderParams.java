/*
 * Value object bundling three packed int colors and two fractional sizes for one subtitle render
 * pass. Besides the five fields, hashCode and toString also include two constants, 0 and 1, which
 * toString labels as window color and edge type. Those two values are the same for every instance,
 * so equals ignores them.
 */
package app.subtitle2;

import descriptors.Utils;

import intrinsics.HashUtil;

/**
 * Styling inputs for one subtitle render pass.
 *
 * @property foregroundColor foreground color.
 * @property backgroundColor background color.
 * @property edgeColor edge color.
 * @property textSizeFraction text size as a fraction.
 * @property bottomPaddingFraction bottom padding as a fraction.
 */
public final class SubtitleRenderParams {

    public final int foregroundColor;
    public final int backgroundColor;
    public final int edgeColor;
    public final float textSizeFraction;
    public final float bottomPaddingFraction;

    /**
     * Argument order differs from field order: the two fractions come first, then the foreground,
     * background and edge colors.
     */
    public SubtitleRenderParams(float textSizeFraction, float bottomPaddingFraction, int foregroundColor, int backgroundColor, int edgeColor) {
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.edgeColor = edgeColor;
        this.textSizeFraction = textSizeFraction;
        this.bottomPaddingFraction = bottomPaddingFraction;
    }

   @Override
   public int hashCode() {
      int foregroundHash = Integer.hashCode(this.foregroundColor) * 31;
      // Folds in the background, then the constants 0 and 1, each with multiplier 31, before the
      // edge color, text size and padding; any field change must be made in both equals and
      // hashCode.
      int constantsHash = HashUtil.combine(1, HashUtil.combine(0, HashUtil.combine(this.backgroundColor, foregroundHash, 31), 31), 31);
      int edgeHash = HashUtil.combine(this.edgeColor, constantsHash, 31);
      int textSizeHash = Utils.hashFloatInt(this.textSizeFraction, edgeHash, 31);
      return Float.hashCode(this.bottomPaddingFraction) + textSizeHash;
   }

   @Override
   public boolean equals(Object other) {
      label40: {
         if(this != other) {
            if(other instanceof SubtitleRenderParams) {
               SubtitleRenderParams params = (SubtitleRenderParams)other;
               // Floats are compared with Float.compare, so NaN equals NaN and 0.0 differs from
               // -0.0, consistent with Float.hashCode.
               if(this.foregroundColor == params.foregroundColor && this.backgroundColor == params.backgroundColor && this.edgeColor == params.edgeColor && Float.compare(this.textSizeFraction, params.textSizeFraction) == 0 && Float.compare(this.bottomPaddingFraction, params.bottomPaddingFraction) == 0) {
                  break label40;
               }

               return false;
            }

            return false;
         }
      }

      return true;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("SubtitleRenderParams(foregroundColor=");
      builder.append(this.foregroundColor);
      builder.append(", backgroundColor=");
      builder.append(this.backgroundColor);
      builder.append(", windowColor=");
      builder.append(0);
      builder.append(", edgeType=");
      builder.append(1);
      builder.append(", edgeColor=");
      builder.append(this.edgeColor);
      builder.append(", textSizeFraction=");
      builder.append(this.textSizeFraction);
      builder.append(", bottomPaddingFraction=");
      builder.append(this.bottomPaddingFraction);
      builder.append(")");
      return builder.toString();
   }
}
