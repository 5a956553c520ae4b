/*
 * Groups five rounded-corner shapes, extraSmall to extraLarge, as one value. The no-argument
 * constructor fills every field from the shared DpTokens constants, so all instances hold the same
 * five objects and compare equal; equals, hashCode and toString work over those five fields.
 */
package app.theme2;

import androidx.compose.foundation.shape.RoundedCornerShape;

import kotlin.jvm.internal.Intrinsics;

public final class Shapes {
   public final RoundedCornerShape extraLarge;
   public final RoundedCornerShape extraSmall;
   public final RoundedCornerShape large;
   public final RoundedCornerShape medium;
   public final RoundedCornerShape small;

   public Shapes() {
      RoundedCornerShape extraSmall = DpTokens.extraSmall;
      RoundedCornerShape small = DpTokens.small;
      RoundedCornerShape medium = DpTokens.medium;
      RoundedCornerShape large = DpTokens.large;
      RoundedCornerShape extraLarge = DpTokens.extraLarge;
      // The non-null checks throw with the field's name if a DpTokens constant is null, and they
      // run before any field is assigned.
      Intrinsics.checkNotNullParameter(extraSmall, "extraSmall");
      Intrinsics.checkNotNullParameter(small, "small");
      Intrinsics.checkNotNullParameter(medium, "medium");
      Intrinsics.checkNotNullParameter(large, "large");
      Intrinsics.checkNotNullParameter(extraLarge, "extraLarge");
      this.extraSmall = extraSmall;
      this.small = small;
      this.medium = medium;
      this.large = large;
      this.extraLarge = extraLarge;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else {
         if(!(other instanceof Shapes)) {
            return false;
         }

         Shapes that = (Shapes)other;
         // Intrinsics.areEqual accepts nulls and otherwise calls equals on the first shape, so
         // distinct but equal shape objects still match.
         if(!Intrinsics.areEqual(this.extraSmall, that.extraSmall)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.small, that.small)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.medium, that.medium)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.large, that.large)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.extraLarge, that.extraLarge)) {
            return false;
         }

         result = true;
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Fields are folded in size order with multiplier 31, which is not the declaration order;
      // equals checks in the same size order.
      return (((this.extraSmall.hashCode() * 31 + this.small.hashCode()) * 31 + this.medium.hashCode()) * 31 + this.large.hashCode()) * 31 + this.extraLarge.hashCode();
   }

   @Override
   public String toString() {
      // The text lists the shapes in size order, using each shape's own toString.
      StringBuilder builder = new StringBuilder("Shapes(extraSmall=");
      builder.append(this.extraSmall);
      builder.append(", small=");
      builder.append(this.small);
      builder.append(", medium=");
      builder.append(this.medium);
      builder.append(", large=");
      builder.append(this.large);
      builder.append(", extraLarge=");
      builder.append(this.extraLarge);
      builder.append(")");
      return builder.toString();
   }
}
