/*
 * Text composables built on one shared composition local, fontCache, which carries the TextStyle
 * in effect. label merges a style onto the current fontCache value and provides the result to its
 * content. caption resolves its defaulted parameters, merges color, size, weight, font family,
 * letter spacing, alignment and line height into the style, and draws via ComposeJava.basicText.
 * Text forwards to caption. Both label and caption encode per-parameter change state in bit words
 * so unchanged calls can be skipped, and register a restart lambda so they can rerun alone.
 */
package app.theme2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.compose.runtime.LoadRootContinuation;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import app.emby.SwitchSupplier;
import app.font.FontFamilies;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.Modifier;
import app.compose.ComposeJava;
import app.player2.SwitchLambda;
import androidx.compose.ui.text.font.FontFamily;

public abstract class TextComponents {
   /**
    * Its default comes from SwitchSupplier(9). With structural equality, providing a TextStyle
    * equal to the current one does not recompose its readers.
    */
   public static final ProvidableCompositionLocal fontCache;

   static {
      SwitchSupplier supplier = new SwitchSupplier(9);
      fontCache = androidx.compose.runtime.CompositionLocalKt.compositionLocalOf(androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), supplier);
   }

   /**
    * Provides the merge of style onto the current fontCache value back through fontCache, so text
    * inside content inherits it. content is cast to a two-argument composable.
    */
   public static final void label(TextStyle style, ComposableLambda content, Composer composer, int changed) {
      androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(181301100);
      int dirty;
      // Bits 1–2 of changed hold what the caller already knows about style. Only when they are 0
      // (uncertain) is style compared, setting 4 for changed or 2 for same; content uses the next
      // slot, 48.
      if ((changed & 6) == 0) {
         dirty = (composerImpl.changed(style) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composerImpl.changedInstance(content) ? 32 : 16;
      }

      // The body runs unless both slots read "same" and the force bit 0 is clear. Mask 19 selects
      // bit 0 plus the low bit of each slot, and 18 is the value when both are same.
      if (composerImpl.shouldExecute((dirty & 19) != 18, dirty & 1)) {
         ProvidableCompositionLocal local = fontCache;
         TextStyle merged = ((TextStyle) composerImpl.consume(local)).merge(style);
         androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(local.provides(merged), (kotlin.jvm.functions.Function2) content, composerImpl, dirty & 112 | 8);
      } else {
         composerImpl.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         // Registers a rerun of label with the original changed word, so invalidation can
         // recompose just this call.
         scope.updateScope(new LoadRootContinuation(style, content, changed, 5));
      }

   }

   /** The same text composable under the name app/module/ScreenContent calls it by. */
   public static final void Text(String text, Modifier modifier, long color, long textSize, FontWeight weight, FontFamily fontFamily, long letterSpacing, TextAlign shape, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
      // Text starts no group of its own; it passes every argument, including both changed words
      // and the defaults mask, straight to caption.
      caption(text, modifier, color, textSize, weight, fontFamily, letterSpacing, shape, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
   }

   /**
    * dirty and dirty1 hold three bits per parameter across two words, and defaults holds one bit
    * per parameter for which the caller wants the default.
    */
   public static final void caption(String text, Modifier modifier, long color, long textSize, FontWeight weight, FontFamily fontFamily, long letterSpacing, TextAlign shape, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
      Intrinsics.checkNotNullParameter(text, "text");
      androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(-30264864);
      // Change-tracking bits per parameter, first word
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composerImpl.changed(text) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      // A defaulted parameter is marked static (both low slot bits, e.g. 48) without being
      // compared, since its value will come from the default.
      int modifierDefault = defaults & 2;
      Modifier currentModifier = modifier;
      if (modifierDefault != 0) {
         dirty |= 48;
      } else if ((changed & 48) == 0) {
         dirty |= composerImpl.changed(modifier) ? 32 : 16;
      }

      int colorDefault = defaults & 4;
      if (colorDefault != 0) {
         dirty |= 384;
      } else if ((changed & 384) == 0) {
         dirty |= composerImpl.changed(color) ? 256 : 128;
      }

      int textSizeDefault = defaults & 8;
      if (textSizeDefault != 0) {
         dirty |= 3072;
      } else if ((changed & 3072) == 0) {
         dirty |= composerImpl.changed(textSize) ? 2048 : 1024;
      }

      // Slot 4 of the first word (24576) is marked static unconditionally, with no parameter
      // compared for it, as is slot 8 further down (100663296).
      dirty |= 24576;
      int weightDefault = defaults & 32;
      FontWeight currentWeight = weight;
      if (weightDefault != 0) {
         dirty |= 196608;
      } else if ((changed & 196608) == 0) {
         dirty |= composerImpl.changed(weight) ? 131072 : 65536;
      }

      int fontFamilyDefault = defaults & 64;
      FontFamily currentFontFamily = fontFamily;
      if (fontFamilyDefault != 0) {
         dirty |= 1572864;
      } else if ((changed & 1572864) == 0) {
         dirty |= composerImpl.changed(fontFamily) ? 1048576 : 524288;
      }

      int letterSpacingDefault = defaults & 128;
      if (letterSpacingDefault != 0) {
         dirty |= 12582912;
      } else if ((changed & 12582912) == 0) {
         dirty |= composerImpl.changed(letterSpacing) ? 8388608 : 4194304;
      }

      dirty |= 100663296;
      int shapeDefault = defaults & 512;
      if (shapeDefault != 0) {
         dirty |= 805306368;
      } else if ((changed & 805306368) == 0) {
         dirty |= composerImpl.changed(shape) ? 536870912 : 268435456;
      }

      // Change-tracking bits per parameter, second word
      int lineHeightDefault = defaults & 1024;
      int dirty1;
      if (lineHeightDefault != 0) {
         // The second word restarts slot numbering, with lineHeight in slot 0 (mask 6).
         dirty1 = changed1 | 6;
      } else if ((changed1 & 6) == 0) {
         dirty1 = changed1 | (composerImpl.changed(lineHeight) ? 4 : 2);
      } else {
         dirty1 = changed1;
      }

      int overflowDefault = defaults & 2048;
      if (overflowDefault != 0) {
         dirty1 |= 48;
      } else if ((changed1 & 48) == 0) {
         dirty1 |= composerImpl.changed(overflow) ? 32 : 16;
      }

      dirty1 |= 384;
      int maxLinesDefault = defaults & 8192;
      if (maxLinesDefault != 0) {
         dirty1 |= 3072;
      } else if ((changed1 & 3072) == 0) {
         dirty1 |= composerImpl.changed(maxLines) ? 2048 : 1024;
      }

      // Slots 4 and 5 of the second word are marked static without any comparison.
      dirty1 |= 221184;
      if ((changed1 & 1572864) == 0) {
         // style is compared only when its default bit is clear. A defaulted style counts as same
         // (524288) for now, and its slot is reset once the defaults are resolved.
         dirty1 |= (defaults & 65536) == 0 && composerImpl.changed(style) ? 1048576 : 524288;
      }

      boolean currentSoftWrap = true;
      Function1 currentOnTextLayout;
      TextAlign currentShape;
      TextStyle currentStyle;
      // Skips the body only when every slot in both words has its low bit set (same or static) and
      // force bit 0 is clear. For example, a changed text sets bit 2 instead of bit 1, so the
      // first word no longer matches 306783378.
      if (composerImpl.shouldExecute((dirty & 306783379) != 306783378 || (dirty1 & 599187) != 599186, dirty & 1)) {
         composerImpl.startDefaults();
         // On a forced restart whose defaults are still valid, the passed values already went
         // through default handling, so they are kept as they are.
         if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
            composerImpl.skipToGroupEnd();
            currentShape = shape;
            currentSoftWrap = softWrap;
            currentOnTextLayout = onTextLayout;
            if ((defaults & 65536) != 0) {
               // When style is defaulted, its slot (mask 3670016) is cleared to uncertain here as
               // well.
               dirty1 &= -3670017;
            }
            currentStyle = style;
         } else {
            // Default values are Modifier.Companion; unspecified color, size, letter spacing and
            // line height; null weight and font family; and no alignment.
            if (modifierDefault != 0) {
               currentModifier = Modifier.Companion;
            }

            if (colorDefault != 0) {
               color = ComposeJava.colorUnspecified();
            }

            if (textSizeDefault != 0) {
               textSize = ComposeJava.textUnitUnspecified();
            }

            // currentShape stays null unless the caller supplied an alignment.
            currentShape = null;
            if (weightDefault != 0) {
               currentWeight = null;
            }

            if (fontFamilyDefault != 0) {
               currentFontFamily = null;
            }

            if (letterSpacingDefault != 0) {
               letterSpacing = ComposeJava.textUnitUnspecified();
            }

            if (shapeDefault == 0) {
               currentShape = shape;
            }

            if (lineHeightDefault != 0) {
               lineHeight = ComposeJava.textUnitUnspecified();
            }

            if (overflowDefault != 0) {
               overflow = 1;
            }

            if (maxLinesDefault != 0) {
               // Integer.MAX_VALUE places no limit on the number of lines.
               maxLines = Integer.MAX_VALUE;
            }

            Object remembered = composerImpl.rememberedValue();
            if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
               remembered = new SwitchLambda(24);
               composerImpl.updateRememberedValue(remembered);
            }

            currentOnTextLayout = (Function1) remembered;
            if ((defaults & 65536) != 0) {
               currentStyle = (TextStyle) composerImpl.consume(fontCache);
               // The style slot is cleared to uncertain because the value was read from fontCache
               // rather than passed by the caller.
               dirty1 &= -3670017;
               minLines = 1;
            } else {
               minLines = 1;
               currentStyle = style;
            }
         }

         composerImpl.endDefaults();
         // 16L marks an unspecified color
         long resolvedColor;
         if (color != 16L) {
            resolvedColor = color;
         } else {
            // Falls back to the style's own color, and to black when that is also unspecified.
            resolvedColor = ComposeJava.textStyleColor(currentStyle);
            if (resolvedColor == 16L) {
               resolvedColor = ComposeJava.colorBlack();
            }
         }

         int corner;
         if (currentShape != null) {
            // A null alignment is passed to the merge as 0.
            corner = ComposeJava.textAlignValue(currentShape);
         } else {
            corner = 0;
         }

         FontFamily resolvedFontFamily;
         // Distinct group keys for the two branches keep the slot table consistent when the font
         // family switches between null and set. The null branch reads
         // FontFamilies.primaryFontFamily from the composition.
         if (currentFontFamily == null) {
            composerImpl.startReplaceableGroup(980271111);
            resolvedFontFamily = (FontFamily) composerImpl.consume(FontFamilies.primaryFontFamily);
            composerImpl.endReplaceableGroup();
         } else {
            composerImpl.startReplaceableGroup(980270088);
            composerImpl.endReplaceableGroup();
            resolvedFontFamily = currentFontFamily;
         }

         TextStyle mergedStyle = ComposeJava.mergeTextStyle(currentStyle, resolvedColor, textSize, currentWeight, resolvedFontFamily, letterSpacing, corner, lineHeight);
         // The shift by 9 moves the overflow and maxLines states from second-word slots 1 and 3
         // into basicText slots 4 and 6, which masks 57344 and 3670016 select. The text and
         // modifier states pass through via dirty & 126, the style slot stays uncertain, and slots
         // 3, 5 and 7 are marked static.
         int shifted = dirty1 << 9;
         ComposeJava.basicText(text, currentModifier, mergedStyle, currentOnTextLayout, overflow, currentSoftWrap, maxLines, minLines, composerImpl, dirty & 126 | 3072 | shifted & 57344 | 196608 | shifted & 3670016 | 12582912);
      } else {
         // Nothing is drawn; the caller's values are kept so the restart lambda replays them.
         composerImpl.skipToGroupEnd();
         currentSoftWrap = softWrap;
         currentOnTextLayout = onTextLayout;
         currentStyle = style;
         currentShape = shape;
      }

      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         // Captures the values after default resolution together with the original changed words
         // and the defaults mask, so a rerun repeats the same default handling.
         scope.updateScope(new PanelComposable(text, currentModifier, color, textSize, currentWeight, currentFontFamily, letterSpacing, currentShape, lineHeight, overflow, currentSoftWrap, maxLines, minLines, currentOnTextLayout, currentStyle, changed, changed1, defaults));
      }

   }
}
