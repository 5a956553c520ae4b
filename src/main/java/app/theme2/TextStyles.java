package app.theme2;

import app.mapping.MediaRowKind;
import app.style.ElevationHolder;
import app.util.AppUtils;

public abstract class TextStyles {
   public static final MediaRowKind baseStyle;
   public static final MediaRowKind bodyStyle;
   public static final MediaRowKind captionStyle;
   public static final MediaRowKind labelStyle;
   public static final MediaRowKind overlayStyle;
   public static final MediaRowKind titleStyle;

   static {
      // Every style derives from MediaRowKind.DEFAULT and layers only size, weight, letter spacing
      // and line height on top.
      MediaRowKind base = MediaRowKind.DEFAULT;
      baseStyle = base;
      // Size and line height pairs are: title 15/20, body 10/12, label 14/28, caption 11/14.
      // Overlay uses size 11 and passes 0L for line height.
      long size = AppUtils.packInt(15);
      long lineHeight = AppUtils.packInt(20);
      ElevationHolder bold = ElevationHolder.Bold;
      titleStyle = MediaRowKind.create(base, 0L, size, bold, null, 0L, lineHeight, 16646137);
      size = AppUtils.packInt(10);
      lineHeight = AppUtils.packInt(12);
      ElevationHolder normal = ElevationHolder.Normal;
      bodyStyle = MediaRowKind.create(base, 0L, size, normal, null, AppUtils.packDouble(0.65), lineHeight, 16646009);
      labelStyle = MediaRowKind.create(base, 0L, AppUtils.packInt(14), normal, null, 0L, AppUtils.packInt(28), 16646137);
      size = AppUtils.packInt(11);
      lineHeight = AppUtils.packInt(14);
      captionStyle = MediaRowKind.create(base, 0L, size, ElevationHolder.Medium, null, AppUtils.packDouble(0.1), lineHeight, 16646009);
      overlayStyle = MediaRowKind.create(base, 0L, AppUtils.packInt(11), bold, null, 0L, 0L, 16744441);
   }
}
