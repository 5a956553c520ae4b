/*
 * Stores the arguments of one of two composable calls and repeats that call when invoked with a
 * composer, acting as a restart block. Kind 0 calls MiscUtils.render and any other kind calls
 * ItemContent.render. The four Object fields are cast to that call's parameter types, so their
 * order must match the constructor call that built the instance.
 */
package app.sheet;

import app.media.internal.AuthUiState;
import androidx.compose.runtime.Composer;

import core.FunctionType;
import core.Pair2;
import kotlin.Unit;

import functions.BoxConstraintsContent;
import kotlin.jvm.functions.Function2;

import graphics.EpisodeListState;

import images.ImageSource;

import items.ItemContent;

import pr.MiscUtils;

import ui.FileRecord;

/** Restart lambda shared by two composables; {@code kind} selects the one that is called again. */
public final class SheetContentLambda implements Function2 {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final FunctionType content;
   public final int changed;
   public final int defaultMask;


   public SheetContentLambda(Object first, Object second, Object third, Object fourth, FunctionType content, int changed, int defaultMask, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.content = content;
      this.changed = changed;
      this.defaultMask = defaultMask;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      switch(this.kind) {
      case 0:
         // Bit 0 is ORed into the stored changed flags before they go through updateChangedFlags;
         // defaultMask passes through unchanged, and either branch returns Unit.
         MiscUtils.render((FileRecord)this.first, (Function2)this.second, (Function2)this.third, (Function2)this.fourth, (Function2)this.content, (Composer)composer, AuthUiState.updateChangedFlags(this.changed | 1), this.defaultMask);
         break;
      default:
         ItemContent.render((ImageSource)this.first, (EpisodeListState)this.second, (String)this.third, (Pair2)this.fourth, (BoxConstraintsContent)this.content, (Composer)composer, AuthUiState.updateChangedFlags(this.changed | 1), this.defaultMask);
         break;
      }

      return Unit.INSTANCE;
   }
}
