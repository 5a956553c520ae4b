package app.theme2;

import shape.CornerShape;

import shape.CornerShapes;

/**
 * Five rounded corner shapes with radii 4, 8, 12, 16 and 28. They are created once at class load
 * and shared.
 */
public abstract class DpTokens {
   public static final CornerShape extraLarge;
   public static final CornerShape extraSmall;
   public static final CornerShape large;
   public static final CornerShape medium;
   public static final CornerShape small;

   static {
      // These double literals convert to float exactly.
      extraSmall = CornerShapes.rounded((float)4.0D);
      small = CornerShapes.rounded((float)8.0D);
      medium = CornerShapes.rounded((float)12.0D);
      large = CornerShapes.rounded((float)16.0D);
      extraLarge = CornerShapes.rounded((float)28.0D);
   }
}
