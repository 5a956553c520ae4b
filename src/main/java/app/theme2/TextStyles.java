/*
 * Five text styles defined as copies of the default TextStyle, each with fixed sp size, line
 * height, weight and letter spacing, built once when the class loads; baseStyle is the default
 * itself.
 */
package app.theme2;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

public abstract class TextStyles {
   public static final TextStyle baseStyle;
   public static final TextStyle bodyStyle;
   public static final TextStyle captionStyle;
   public static final TextStyle labelStyle;
   public static final TextStyle overlayStyle;
   public static final TextStyle titleStyle;

   static {
      TextStyle base = TextStyle.Companion.getDefault();
      baseStyle = base;
      long size = TextUnitKt.getSp(15);
      long lineHeight = TextUnitKt.getSp(20);
      FontWeight bold = FontWeight.Companion.getBold();
      // The trailing mask is 16646137 where letter spacing is 0L and 16646009 where it is given, a
      // difference of 128.
      titleStyle = app.compose.ComposeJava.copyTextStyle(base, 0L, size, bold, null, 0L, lineHeight, 16646137);
      size = TextUnitKt.getSp(10);
      lineHeight = TextUnitKt.getSp(12);
      FontWeight normal = FontWeight.Companion.getNormal();
      bodyStyle = app.compose.ComposeJava.copyTextStyle(base, 0L, size, normal, null, TextUnitKt.getSp(0.65), lineHeight, 16646009);
      labelStyle = app.compose.ComposeJava.copyTextStyle(base, 0L, TextUnitKt.getSp(14), normal, null, 0L, TextUnitKt.getSp(28), 16646137);
      size = TextUnitKt.getSp(11);
      lineHeight = TextUnitKt.getSp(14);
      captionStyle = app.compose.ComposeJava.copyTextStyle(base, 0L, size, FontWeight.Companion.getMedium(), null, TextUnitKt.getSp(0.1), lineHeight, 16646009);
      // overlayStyle passes 0L for line height, and its mask carries 98304 beyond the titleStyle
      // value.
      overlayStyle = app.compose.ComposeJava.copyTextStyle(base, 0L, TextUnitKt.getSp(11), bold, null, 0L, 0L, 16744441);
   }
}
