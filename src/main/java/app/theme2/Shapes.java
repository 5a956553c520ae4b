package app.theme2;

import shape.CornerShape;

import support.ObjectChecks;

/**
 * Holds the five corner shapes taken from DpTokens.
 */
public final class Shapes {
   public final CornerShape extraLarge;
   public final CornerShape extraSmall;
   public final CornerShape large;
   public final CornerShape medium;
   public final CornerShape small;

   /**
    * Takes no arguments. Every instance gets the same DpTokens objects, so any two instances hold
    * identical references.
    */
   public Shapes() {
      CornerShape extraSmall = DpTokens.extraSmall;
      CornerShape small = DpTokens.small;
      CornerShape medium = DpTokens.medium;
      CornerShape large = DpTokens.large;
      CornerShape extraLarge = DpTokens.extraLarge;
      // All five values are checked by name before any field is assigned.
      ObjectChecks.checkParameter("extraSmall", extraSmall);
      ObjectChecks.checkParameter("small", small);
      ObjectChecks.checkParameter("medium", medium);
      ObjectChecks.checkParameter("large", large);
      ObjectChecks.checkParameter("extraLarge", extraLarge);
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
         if(!ObjectChecks.areEqual(this.extraSmall, that.extraSmall)) {
            return false;
         }

         if(!ObjectChecks.areEqual(this.small, that.small)) {
            return false;
         }

         if(!ObjectChecks.areEqual(this.medium, that.medium)) {
            return false;
         }

         if(!ObjectChecks.areEqual(this.large, that.large)) {
            return false;
         }

         if(!ObjectChecks.areEqual(this.extraLarge, that.extraLarge)) {
            return false;
         }

         result = true;
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Folds in extraSmall, small, medium, large and extraLarge with multiplier 31, the same
      // order equals uses. extraLarge is added without a further multiply.
      return (((this.extraSmall.hashCode() * 31 + this.small.hashCode()) * 31 + this.medium.hashCode()) * 31 + this.large.hashCode()) * 31 + this.extraLarge.hashCode();
   }

   @Override
   public String toString() {
      // Prints from smallest to largest, not in the order the fields are declared.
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
