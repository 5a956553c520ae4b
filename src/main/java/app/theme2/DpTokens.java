/*
 * Builds five shared rounded-corner shapes once, at class initialization, with radii 4, 8, 12, 16
 * and 28 from extraSmall to extraLarge; Shapes reads these same instances.
 */
package app.theme2;

import androidx.compose.foundation.shape.RoundedCornerShape;

import app.compose.ComposeJava;

public abstract class DpTokens {
   public static final RoundedCornerShape extraLarge;
   public static final RoundedCornerShape extraSmall;
   public static final RoundedCornerShape large;
   public static final RoundedCornerShape medium;
   public static final RoundedCornerShape small;

   static {
      // The literals are doubles narrowed to float.
      extraSmall = ComposeJava.roundedCornerShape((float)4.0D);
      small = ComposeJava.roundedCornerShape((float)8.0D);
      medium = ComposeJava.roundedCornerShape((float)12.0D);
      large = ComposeJava.roundedCornerShape((float)16.0D);
      extraLarge = ComposeJava.roundedCornerShape((float)28.0D);
   }
}
