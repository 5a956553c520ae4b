package ui.content;

import app.compose.runtime.q0_2;

import app.compose.h_2;

public abstract class ContentSizes {
   public static final q0_2 sizeLarge;
   public static final q0_2 sizeSmall;

   static {
      // The two sizes get separate but identically built factories.
      h_2 factory = new h_2(25);
      sizeSmall = new q0_2(factory);
      factory = new h_2(25);
      sizeLarge = new q0_2(factory);
   }
}
